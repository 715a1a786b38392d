/*
 * Shows a list of CircleInfo rows, each with a Glide-loaded avatar, a name and a radio button, and
 * keeps exactly the tapped circle's name checked. A tap in a view holder goes to the adapter's
 * selectionListener. That listener rewrites the checked flag on every stored circle, redraws the
 * list and only then forwards the item to the constructor callback. The adapter owns its own copy
 * of the list, which only setCircles replaces.
 */
package publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixlalor.community.publisher.R
import app.model.CircleInfo
import app.publisher.binding.BaseCheckableItemBinding

class CircleInfoAdapter(
    private val context : Context,
    private val methodCallback: (CircleInfo) -> Unit
) : RecyclerView.Adapter<CircleInfoAdapter.CircleInfoViewHolder>() {

    private val circles: MutableList<CircleInfo> = mutableListOf()

    /**
     * Selection is matched by name, not by identity, so circles that share a name would all end up
     * checked together.
     */
    private val selectionListener = { clickedItem: CircleInfo ->
        for (circle in circles) {
            circle.checked = circle.name == clickedItem.name
        }
        notifyDataSetChanged()
        methodCallback(clickedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleInfoViewHolder {
        val binding: BaseCheckableItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_circle_info,
                parent,
                false
            )
        return CircleInfoViewHolder(binding)
    }

    /**
     * Holders are recycled, so bind sets the checked state and the click listener again on every
     * call rather than only on creation.
     */
    override fun onBindViewHolder(holder: CircleInfoViewHolder, position: Int) {
        val item = circles[position]
        holder.bind(context,item, selectionListener)
    }

    override fun getItemCount() = circles.size

    /**
     * A null or empty list is ignored rather than clearing the adapter, so the rows from the
     * previous call stay on screen.
     */
    fun setCircles(list: List<CircleInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        circles.clear()
        circles.addAll(list)
        notifyDataSetChanged()
    }

    class CircleInfoViewHolder(
        private val binding: BaseCheckableItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            circleInfoDTO: CircleInfo,
            methodCallback: (CircleInfo) -> Unit
        ) {
            Glide.with(binding.avatar)
                .load(circleInfoDTO.avatar)
                .into(binding.avatar)
            binding.nameText.text = circleInfoDTO.name
            binding.radioButton.isChecked = circleInfoDTO.checked
            binding.root.setOnClickListener { view -> onItemClicked(methodCallback, circleInfoDTO, view) }
        }

        private fun onItemClicked(
            methodCallback: (clickedItem: CircleInfo) -> Unit,
            circleInfoDTO: CircleInfo,
            view: View
        ) {
            methodCallback(circleInfoDTO)
        }
    }
}

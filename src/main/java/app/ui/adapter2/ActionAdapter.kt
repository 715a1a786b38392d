/*
 * Backs an AdapterView with one button per ActionBean. Each button shows that action's title, and
 * a tap sends the row's position to onAction.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import com.ixlalor.community.common.ui.R
import post.ActionBean

class ActionAdapter(private val context: Context, private val actions: List<ActionBean>, private var onAction: ((Int) -> Unit)?) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ViewHolder
        val view: View
        // A new row is inflated and tagged only when there is no recycled view. A recycled row
        // already carries its ViewHolder in its tag, so the button lookup runs once per row.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.adapter_action_item, parent, false)
            holder.button = view.findViewById(R.id.btn_action)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        holder.button?.text = actions[position].title

        // The listener is replaced on every call, so a recycled button reports the position it now
        // shows. While onAction is null, taps do nothing.
        holder.button?.setOnClickListener {
            onAction?.invoke(position)
        }

        return view
    }

    override fun getItem(position: Int): ActionBean = actions[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getCount(): Int = actions.size

    inner class ViewHolder{
        var button: Button? = null
    }

}

/*
 * Shows small banner items, each bound through data binding to the item, its position and this
 * adapter as presenter. Presenter callbacks go to ExploreCallbacks: banner clicks go to
 * onBannerClick, and stay durations go to onFollowerCountChanged. Margins are converted from dp on
 * the first holder creation. Each bind then sets start and end margins by position, so the first
 * and last cards get wider outer edges.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserItemBinding
import app.explore.ExploreCallbacks
import app.explore.listener.ExploreListener
import app.model.ExploreSmallBanner
import app.util.dpToPx
import com.ixlalor.community.common.ui.R

class ExploreSmallBannerAdapter(private var handler: ExploreCallbacks?): RecyclerView.Adapter<ExploreSmallBannerAdapter.ExploreSmallBannerViewHolder>(), ExploreListener {
    private val items: MutableList<ExploreSmallBanner> = mutableListOf()
    private var firstItemMargin = 0
    private var itemMargin = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ExploreSmallBanner>?) {
        // A null or empty list is ignored and the current banners stay shown.
        if (items.isNullOrEmpty()) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreSmallBannerViewHolder {

        // Zero means not yet converted, so the dp conversion runs only once. The gap here is 16 dp
        // rather than the popular list's 8 dp.
        if (firstItemMargin == 0) {
            firstItemMargin = parent.context.dpToPx(20f)
        }

        if (itemMargin == 0) {
            itemMargin = parent.context.dpToPx(16f)
        }

        val binding = DataBindingUtil.inflate<UserItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_explore_item_small_banner, parent, false)

        return ExploreSmallBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreSmallBannerViewHolder, position: Int) {
        // Margins are recomputed on each bind because a recycled holder may now be at a different
        // position.
        holder.applyMargins(position, items.size, firstItemMargin, itemMargin)
        holder.bind(items[position], position, this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The duration is passed on unchanged. It is dropped while handler is null.
     */
    override fun onStayDuration(duration: Long) {
        handler?.onFollowerCountChanged(duration)
    }

    /**
     * Reached through the binding's presenter variable set in bind.
     */
    override fun onSmallBannerClick(exploreSmallBanner: ExploreSmallBanner, position: Int) {
        handler?.onBannerClick(exploreSmallBanner, position)
    }

    inner class ExploreSmallBannerViewHolder(private val binding: UserItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExploreSmallBanner, position: Int, handler: ExploreListener) {
            binding.setPosition(position)
            binding.setItem(item)
            binding.setPresenter(handler)
        }

        /**
         * For three items: starts are 20, 16 and 16 dp, and only the last item gets a 20 dp end
         * margin. A single item gets only the start margin.
         */
        fun applyMargins(position: Int, itemSize: Int, firstItemMargin: Int, itemMargin: Int) {

            val layoutParams = (binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams)

            if (position == 0) {
                layoutParams.marginStart = firstItemMargin
                layoutParams.marginEnd = 0
            }  else {
                if (position == itemSize-1) {
                    layoutParams.marginStart = itemMargin
                    layoutParams.marginEnd = firstItemMargin
                } else {
                    layoutParams.marginStart = itemMargin
                    layoutParams.marginEnd = 0
                }
            }

            binding.rootLayout.layoutParams = layoutParams
        }
    }
}

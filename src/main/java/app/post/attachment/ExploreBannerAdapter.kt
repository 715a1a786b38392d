/*
 * Shows banners as a looping carousel. With two or more banners, the adapter reports Int.MAX_VALUE
 * positions, and each position maps back to a real banner by taking it modulo the banner count.
 * Callers scroll to getStartPosition so the user can swipe either way.
 */
package app.post.attachment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutExploreItemBannerBinding
import app.explore.listener.ExploreListener
import app.model.BannerItem
import com.ixlalor.community.common.ui.R

class ExploreBannerAdapter(
    val handlerI: ExploreListener
) : RecyclerView.Adapter<ExploreBannerAdapter.BannerViewHolder>() {

    companion object

    private val items = arrayListOf<BannerItem>()

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Maps the virtual position onto the real list; for example, with 3 banners, position 7
        // becomes banner 1, and that real index is passed to the binding.
        val realPosition = position % items.size
        holder.bind(items[realPosition], realPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = DataBindingUtil.inflate<LayoutExploreItemBannerBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_explore_item_banner, parent, false
        )

        return BannerViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBanners(list: List<BannerItem>?) {
        // A null or empty list is ignored, so the previous banners stay on screen.
        if (list == null || list.isEmpty()) return

        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }

    inner class BannerViewHolder(private val binding: LayoutExploreItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(exploreBannerDTO: BannerItem, i: Int) {
            binding.setPosition(i)
            binding.setItem(exploreBannerDTO)
            binding.setPresenter(handlerI)
        }
    }

    // Middle of the virtual range, aligned to the first banner.
    fun getStartPosition() =
        if (items.size < 2) 0 else (Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % items.size)

    fun getBannerAt(position: Int) = items.getOrNull(position % items.size)

    fun toRealPosition(index: Int) = index % items.size

    fun getBannerCount() = items.size

    /**
     * With fewer than two banners, the real count is reported, so a single banner does not loop.
     */
    override fun getItemCount() = if (items.size < 2) items.size else Int.MAX_VALUE

}

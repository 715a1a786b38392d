/*
 * Drives a home feed of HomeUiItem entries on top of BaseQuickAdapter with load-more support. Each
 * item's HomeUiModel layout id is mapped to a matching holder, and every holder receives the
 * shared ExploreCallbacks. List updates are diffed through DiffCallback. Changes to a single
 * article are found by articleKey and pushed either as a full rebind or as the "like" payload,
 * which convert handles by touching only the like button and count. Moment holders also receive
 * the LifecycleOwner.
 */
package app.circle.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import app.binding.AbstractCircleThreadBinding
import app.binding.CircleThreadContentBinding
import app.binding.ListItemBinding
import app.binding.ThreadBaseBinding
import app.card.ActiveRankViewHolder
import app.card.DeleteArticleViewHolder
import app.card.EmptyCirclesViewHolder
import app.card.EmptyViewHolder
import app.card.HomeBannerViewHolder
import app.card.HomeUiItem
import app.card.HomeUiModel
import app.card.CircleJoinedViewHolder
import app.card.InviteFriendViewHolder
import app.card.MomentSpecialViewHolder
import app.card.MomentViewHolder
import app.card.SmallBannerViewHolder
import app.card.ThreadArticleViewHolder
import app.card.TopCreatorViewHolder
import app.card.UserHeaderViewHolder
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import app.model.UserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Layout id 0 is passed because onCreateDefViewHolder builds every holder itself.
 */
abstract class FeedAdapter(private val actionHandler: ExploreCallbacks, private val lifecycleOwner:LifecycleOwner) :
    BaseQuickAdapter<HomeUiItem<*>, HandlerBindingViewHolder<*>>(0),
    LoadMoreModule {
    init {
        setDiffCallback(DiffCallback())
    }

    override fun convert(
        holder: HandlerBindingViewHolder<*>,
        item: HomeUiItem<*>,
        payloads: List<Any>,
    ) {
        // Empty payloads mean a full rebind through the two-argument convert; otherwise only the
        // first payload is examined.
        if (payloads.isEmpty())
            convert(holder, item)
        else when (payloads[0]) {
            "like" -> {
                // The like views sit in a differently named child binding for each layout, so each
                // binding type is matched separately; other binding types are left unchanged.
                when (val dataBind = holder.binding) {
                    is CircleThreadContentBinding -> {
                        dataBind.commentAndLike.actionButton.isActivated =
                            (item.data as CircleArticle).isLiked
                        dataBind.commentAndLike.countText.text =
                            (item.data as CircleArticle).threadStatCount.toString()
                    }

                    is ThreadBaseBinding -> {
                        dataBind.headerBinding.actionButton.isActivated =
                            (item.data as CircleArticle).isLiked
                        dataBind.headerBinding.countText.text =
                            (item.data as CircleArticle).threadStatCount.toString()
                    }

                    is AbstractCircleThreadBinding -> {
                        dataBind.header.actionButton.isActivated =
                            (item.data as CircleArticle).isLiked
                        dataBind.header.countText.text =
                            (item.data as CircleArticle).threadStatCount.toString()
                    }
                }
            }  "headerInfo" ->{
                val db = holder.binding
                if(db is ListItemBinding){
                    // the header item carries a Triple whose first element is the user info
                    db.footer.setUserInfo((item.data as Triple<*, *, *>).first as UserInfo)
                }
            }

        }
    }


    /**
     * Two items match only when both hold equal CircleArticle values or both hold equal UserInfo
     * values. Any other pair, such as two banners, counts as different, so such entries are
     * removed and reinserted on each diff.
     */
    class DiffCallback : DiffUtil.ItemCallback<HomeUiItem<*>>() {
        override fun areItemsTheSame(oldItem: HomeUiItem<*>, newItem: HomeUiItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            return when {
                oldData is CircleArticle && newData is CircleArticle -> oldData == newData
                oldData is UserInfo && newData is UserInfo -> oldData == newData
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: HomeUiItem<*>, newItem: HomeUiItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            return when {
                // Article contents are compared by articleKey alone, so a changed like state or
                // count on the same key does not count as a change here. UserInfo pairs always
                // count as unchanged.
                oldData is CircleArticle && newData is CircleArticle -> oldData.articleKey == newData.articleKey
                oldData is UserInfo && newData is UserInfo -> true
                else -> false
            }
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HandlerBindingViewHolder<*> {
       // The view type is the layout id returned by getDefItemViewType; an unknown id falls back
       // to the article holder.
       return when (viewType) {
            HomeUiModel.Banner.layoutId -> HomeBannerViewHolder(parent, actionHandler)
            HomeUiModel.Circle.layoutId -> CircleJoinedViewHolder(parent, actionHandler)
            HomeUiModel.UserHeader.layoutId -> UserHeaderViewHolder(parent, actionHandler)
            HomeUiModel.Article.layoutId -> ThreadArticleViewHolder(parent, actionHandler)
            HomeUiModel.Moment.layoutId -> MomentViewHolder(parent, actionHandler, lifecycleOwner)
            HomeUiModel.SmallBanner.layoutId -> SmallBannerViewHolder(parent, actionHandler)
            HomeUiModel.TopCreator.layoutId -> TopCreatorViewHolder(parent, actionHandler)
            HomeUiModel.ActiveRank.layoutId -> ActiveRankViewHolder(parent, actionHandler)
            HomeUiModel.DELETE.layoutId -> DeleteArticleViewHolder(parent, actionHandler)
            HomeUiModel.EMPTY_CIRCLES.layoutId -> EmptyCirclesViewHolder(parent, actionHandler)
            HomeUiModel.MomentSpecial.layoutId -> MomentSpecialViewHolder(parent, actionHandler, lifecycleOwner)
            HomeUiModel.INVITE.layoutId -> InviteFriendViewHolder(parent, actionHandler)
            HomeUiModel.EMPTY.layoutId -> EmptyViewHolder(parent, actionHandler)
            else -> ThreadArticleViewHolder(parent, actionHandler)
        }
    }

    /**
     * Removes the first item whose article has this key. The return inside forEachIndexed leaves
     * the whole method, so iteration stops right after the list changes. When nothing matches, the
     * method does nothing.
     */
    fun removeArticleById(articleKey: Long) {
        data.forEachIndexed { index, homeUiItem ->
            val item = homeUiItem.data
            if (item is CircleArticle&& item.articleKey == articleKey) {
                this.remove(data[index])
                return
            }
        }
    }

    /**
     * Stores newThreadId into commentCount of the first matching article and requests a full
     * rebind with a null payload.
     */
    fun updateCount(articleKey: Long, newThreadId: Long) {
        data.forEachIndexed { index, homeUiItem ->
            val item = homeUiItem.data
            if (item is CircleArticle && item.articleKey == articleKey) {
                item.commentCount = newThreadId
                notifyItemChangedSafely(index, null)
                return
            }
        }
    }

    /**
     * Sets the liked flag of the first matching article and sets threadCount one above or below
     * threadStatCount; for example, 10 becomes 11 on like and 9 on unlike. The "like" payload then
     * updates only the button state and the count text.
     */
    fun updateLikeState(articleKey: Long, liked: Boolean) {
        data.forEachIndexed { index, homeUiItem ->
            val item = homeUiItem.data
            if (item is CircleArticle && item.articleKey == articleKey) {
                val article = item as CircleArticle
                article.isLiked = liked
                val old = article.threadStatCount
                article.threadCount = if (liked) old + 1 else old - 1
                notifyItemChangedSafely(index, "like")
                return
            }
        }
    }

    /**
     * Ignores the not-found index -1; any other value goes straight to notifyItemChanged.
     */
    private fun notifyItemChangedSafely(index: Int, payload: String?) {
        if (index != -1) {
            notifyItemChanged(index, payload)
        }
    }

    /**
     * Returns the same layout id that onCreateDefViewHolder switches on.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].homeUiModel.layoutId
    }

}

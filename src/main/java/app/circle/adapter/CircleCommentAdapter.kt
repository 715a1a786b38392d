/*
 * Shows one comment as RichArticleItem rows: header (7), text (0), image (1), video (5), YouTube
 * (6), footer (8) and divider (9), with a title holder for any other type. On both full and
 * payload binds, every row gets a context menu for the handler's current comment, wired to both
 * view models, the article and the loading callback. setItems swaps in the list and redraws
 * everything. refreshPayloadItems then applies a like change by sending the header a "like"
 * payload and fully rebinding the footer.
 */
package app.circle.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.comment.input.bindContextMenu
import app.model.CircleArticle
import app.model.RichArticleItem
import app.util.getOrNull
import app.util.likeCountValueText
import app.video2.VideoPlayerCallback
import circle.adapter.ArticleBaseHolder
import circle.adapter.ArticleTitleHolder
import circle.adapter.CommentDividerHolder
import circle.adapter.CommentFooterHolder
import circle.adapter.CommentHeaderHolder
import circle.adapter.CommentImageHolder
import circle.adapter.CommentTextHolder
import circle.adapter.CommentVideoHolder
import circle.adapter.CommentYoutubeHolder
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.common.viewmodel.CommonViewModel

class CircleCommentAdapter(
    private val commonViewModel: CommonViewModel,
    private val circleCommonViewModel: CircleCommonViewModel,
    val handler: VideoPlayerCallback,
    val owner: LifecycleOwner,
    private val showLoading : ((Boolean) -> Unit)? = null,
    private val article: CircleArticle? = null
) : RecyclerView.Adapter<ArticleBaseHolder<*>>() {
    /**
     * Stays null until setItems runs; the count, view-type and bind paths all treat null as an
     * empty list.
     */
    private var items: MutableList<RichArticleItem>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: MutableList<RichArticleItem>) {
        // The caller's list is kept by reference, so later edits to it show up only after another
        // notify.
        this.items = data
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ArticleBaseHolder<*>,
        position: Int
    ) {
        // The context menu is bound from handler.getCurrentComment(), the same comment for every
        // row, on each full or partial bind.
        bindCommentClick(holder)
        // A position outside the list binds nothing instead of throwing.
        items?.getOrNull(position)?.let { holder.bind(it) }
    }

    private fun bindCommentClick(holder: ArticleBaseHolder<*>) {
        // Without a current comment no menu is bound, and any menu from an earlier bind stays on a
        // recycled view.
        val comment = handler.getCurrentComment()?:return
        bindContextMenu(
            owner = owner,
            anchorView = holder.itemView,
            comment = comment,
            circleCommonViewModel = circleCommonViewModel,
            commonViewModel = commonViewModel,
            circleArticle = article,
            showLoading = showLoading
        )
    }

    /**
     * Type 1 rows are the image rows (CommentImageHolder); with no items set this returns an empty
     * list.
     */
    fun getFilteredItems(): List<RichArticleItem> {
        return items?.filter { it.type == 1 }
            ?: mutableListOf()
    }

    // 当 payloads 的首项为 "like" 时，只局部更新点赞相关的 View
    override fun onBindViewHolder(
        holder: ArticleBaseHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindCommentClick(holder)
        // An empty payload list means a full bind, which falls through to super below.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "like") {
                // Only header and footer holders react to "like"; other holder types are left as
                // they are.
                when (holder) {
                    is CommentHeaderHolder -> {
                        holder.binding?.let { binding ->
                            val comment = handler.getCurrentComment()
                            if (comment != null) {
                                // The activated state of moreButton mirrors whether the current
                                // comment is praised.
                                binding.moreButton.isActivated = comment.isPraised()
                            }
                        }
                    }
                    is CommentFooterHolder -> {
                        holder.binding?.let { binding ->
                            val comment = handler.getCurrentComment()
                            if (comment != null) {
                                // With no commentStat the footer title keeps its previous text.
                                comment.commentStat?.let {
                                    binding.titleView.setText(
                                        it.likeCount.likeCountValueText()
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Any non-empty payload, "like" or not, stops here without a full bind.
            return
        }
        // The base adapter forwards this call to the two-argument onBindViewHolder above, which
        // binds the menu again and then binds the item.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleBaseHolder<*> {
        return when (viewType) {
            0 ->
                CommentTextHolder(parent, handler)
            1 ->
                CommentImageHolder(parent, handler)

            5 ->
                CommentVideoHolder(parent, handler, owner)

            6 ->
                CommentYoutubeHolder(parent, handler, owner)

            7 ->
                CommentHeaderHolder(parent, handler)

            8 ->
                CommentFooterHolder(parent, handler)

            9 ->
                CommentDividerHolder(parent, handler)

            else ->
                ArticleTitleHolder(parent, handler)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An unset list or an out-of-range position reports type 0, which creates a text holder.
        return items?.getOrNull(position)?.type ?: 0
    }
    fun refreshPayloadItems(){
        // indexOfFirst gives -1 when no row matches, so takeIf skips the notify. For types [7, 0,
        // 1, 8], this sends notifyItemChanged(0, "like") and then notifyItemChanged(3).
        items?.indexOfFirst { it.type == 7 }?.takeIf { it >= 0 }?.let { index ->
            notifyItemChanged(index,"like")
        }
        // No payload is passed here, so the footer row goes through the full bind path.
        items?.indexOfFirst { it.type == 8 }?.takeIf { it >= 0 }?.let { index ->
            notifyItemChanged(index)
        }
    }
}

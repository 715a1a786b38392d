/*
 * Models each comment-list row as one of three subclasses, each with a fixed layout. bind fills
 * that layout's binding with the shared view models and this row's data, and the variables it sets
 * depend on the subclass. isSameId and isSameItem let a list diff tell rows apart. The same
 * subclass and id mean the same row. Matching content, liked and stick mean the row is unchanged.
 */
package app.circle.adapter

import androidx.lifecycle.LifecycleOwner
import app.comment.input.InputDataUtils
import app.comment.input.bindContextMenu
import app.model.CommentDto
import app.model.UserIdCallback
import com.ixlalor.community.circle.BR
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.common.viewmodel.CommonViewModel

/**
 * One row of an article's comment list: a comment, one of its replies, or the button that opens all
 * replies of a hot comment. The view type is the row's layout id.
 */
sealed class CommentItem(val data: CommentDto) {
    abstract val layoutId: Int

    /**
     * Rows of different subclasses count as different rows even when their data.id is the same.
     */
    fun isSameId(other: CommentItem): Boolean = this::class == other::class && data.id == other.data.id

    /**
     * No other fields are compared, such as attachments, so a change in one of them alone does not
     * mark the row changed.
     */
    fun isSameItem(other: CommentItem): Boolean = isSameId(other) && data.content == other.data.content &&
            data.liked == other.data.liked && data.stick == other.data.stick

    fun bind(
        holder: DataBindingViewHolder,
        lifecycleOwner: LifecycleOwner,
        circleCommonViewModel: CircleCommonViewModel,
        circleArticleViewModel: CircleArticleViewModel,
        articleCommentViewModel: ArticleCommentViewModel,
        commonViewModel: CommonViewModel,
        commentId: Long?,
        showLoading: ((Boolean) -> Unit)?,
        entryTime: Long,
        actionMethod: UserIdCallback?
    ) {
        // The !! throws if the holder carries no binding.
        val binding = holder.getBinding<androidx.databinding.ViewDataBinding>()!!
        // These five variables are set for every subclass; a null commentId is bound as -1.
        binding.setVariable(BR.commentViewModel, articleCommentViewModel)
        binding.setVariable(BR.articleViewModel, circleArticleViewModel)
        binding.setVariable(BR.viewModel, circleArticleViewModel)
        binding.setVariable(BR.commentId, commentId ?: -1L)
        binding.setVariable(BR.itemId, data.id)
        // Item binds itself as articleHandler and its built content as commentItem. ReplyItem
        // binds itself as commentItem and its content as commentModel. So commentItem holds a
        // different type in each layout.
        when (this) {
            is Item -> {
                binding.setVariable(BR.articleHandler, this)
                binding.setVariable(BR.commentItem, InputDataUtils.buildContent(data.content.orEmpty(), data.attachments, data.isNormal, true, actionMethod))
            }
            is ReplyItem -> {
                binding.setVariable(BR.commentItem, this)
                // Reply text is formatted first with replyCid and the target user. The target's id
                // and nickname are null when toUserInfo is null.
                binding.setVariable(BR.commentModel, InputDataUtils.buildContent(
                    InputDataUtils.formatReplyHtml(data.replyCid, data.content, data.toUserInfo?.id, data.toUserInfo?.nicknameOrEmpty),
                    data.attachments, data.isNormal, true, actionMethod))
            }
            is ShowAllButtonItem -> binding.setVariable(BR.handler, this)
        }
        // Only comment and reply rows get the context menu and click handling. A layout without
        // R.id.comment_content gets neither.
        if (this !is ShowAllButtonItem) {
            binding.root.findViewById<android.view.View>(R.id.comment_content)?.let { anchor ->
                bindContextMenu(lifecycleOwner, anchor, data, circleCommonViewModel, commonViewModel,
                    articleCommentViewModel.article, showLoading)
                CommentClickHelper.bindClick(anchor, data, circleArticleViewModel)
            }
        }
        // set last: a started owner runs the bindings at once, which need the variables above
        binding.lifecycleOwner = lifecycleOwner
        // Applies the variables now instead of waiting for the next frame, so a recycled row does
        // not keep the previous item's values.
        binding.executePendingBindings()
    }

    class Item(data: CommentDto) : CommentItem(data) {
        override val layoutId: Int get() = R.layout.layout_comment_item
    }

    class ReplyItem(data: CommentDto) : CommentItem(data) {
        override val layoutId: Int get() = R.layout.layout_reply_item
    }

    class ShowAllButtonItem(data: CommentDto) : CommentItem(data) {
        override val layoutId: Int get() = R.layout.layout_to_all_replies
    }
}

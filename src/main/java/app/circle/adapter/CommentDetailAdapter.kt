/*
 * Lists the replies under one comment with BaseQuickAdapter and a single reply layout. Rows are
 * matched by id and compared by equality. A full bind attaches the context menu to the reply's
 * content area, binds the holder and, at most once per adapter, flashes a highlight behind the
 * reply whose id equals replyId. A "like" payload updates only the praise button and count; any
 * other payload, or none, runs the full bind. reloadReplies pushes the view model's current
 * replies through the diff.
 */
package app.circle.adapter

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding2.CommentDetailBinding
import app.comment.input.bindContextMenu
import app.model.CircleArticle
import app.model.CommentDto
import app.util.likeCountValueText
import app.util.expendTouchArea
import circle.adapter.CommentDetailBaseHolder
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CommentDetailAdapter(
    private val owner: LifecycleOwner,
    private val commentDetailViewModel: CommentDetailViewModel,
    private val circleCommonViewModel: CircleCommonViewModel,
    private val commonViewModel: CommonViewModel,
    private val circleArticle: CircleArticle?,
    private val replyId:Long?,
    private val showLoading: ((Boolean) -> Unit)?
) : BaseQuickAdapter<CommentDto, CommentDetailBaseHolder<CommentDetailBinding>>(0), LoadMoreModule {

    /** 入场时间，传给每个回复的 ViewHolder */
    private val entryTime: Long = System.currentTimeMillis()

    /** 一次性标记：replyId 对应的回复只高亮一次 */
    private var highlighted = false

    init{
        // With this callback, setDiffNewData rebinds only rows whose id matches but whose
        // CommentDto is no longer equal.
        setDiffCallback(CommentDiffCallback())
    }

    override fun convert(
        holder: CommentDetailBaseHolder<CommentDetailBinding>,
        item: CommentDto
    ) {
        // 为回复内容区域绑定评论操作
        val contentView = holder.itemView.findViewById<View>(R.id.comment_content)!!
        bindContextMenu(
            owner = owner,
            anchorView = contentView,
            comment = item,
            circleCommonViewModel = circleCommonViewModel,
            commonViewModel = commonViewModel,
            circleArticle = circleArticle,
            showLoading = showLoading
        )
        holder.bind(item)

        // The flag is set before the animation starts, so later binds skip the flash, including a
        // rebind of the same reply.
        if (replyId != null && item.id == replyId && !highlighted) {
            highlighted = true
            val binding = holder.binding
            binding?.let { b ->
                val itemView = b.root ?: return
                val blinkDrawable = ColorDrawable(itemView.context.getColor(R.color.comment_high_light_bg))
                // 动画：背景渐显再渐隐，持续 4 秒
                val anim = ObjectAnimator.ofInt(blinkDrawable, "alpha", 0, 255, 0)
                anim.duration = 4000
                anim.start()
                // The animator changes the drawable's alpha, so the flash appears once the
                // drawable becomes the view background.
                itemView.background = blinkDrawable
                val highlightRunnable = Runnable { clearHighlight(itemView) }
                // The delay matches the animation length, so the background is removed after the
                // fade has returned to 0.
                itemView.postDelayed(highlightRunnable, 4000)
            }
        }
    }

    // payload 局部更新：只更新点赞状态和数字
    override fun convert(
        holder: CommentDetailBaseHolder<CommentDetailBinding>,
        item: CommentDto,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "like") {
                val binding = holder.binding
                if (binding != null) {
                    binding.moreButton.isActivated = item.isPraised()
                    // With no commentStat, the like count text is set to null.
                    binding.likeCount.text = item.commentStat?.let { it.likeCount.likeCountValueText() }
                }
            } else {
                convert(holder, item)
            }
        } else {
            convert(holder, item)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommentDetailBaseHolder<CommentDetailBinding> {
        val holder = CommentDetailBaseHolder<CommentDetailBinding>(
            parent,
            R.layout.layout_comment_detial_reply_item,
            commentDetailViewModel,
            commonViewModel,
            entryTime
        )
        // Widens the tap target of the small more button by 30f.
        holder.binding?.moreButton?.expendTouchArea(30f)
        return holder
    }

    private fun clearHighlight(itemView: View) {
        itemView.background = null
    }

    override fun getDefItemViewType(position: Int): Int {
        // Every row uses the same reply layout, so only one holder type exists.
        return R.layout.layout_comment_detial_reply_item
    }

    fun reloadReplies() {
        // toMutableList hands the adapter a new list, separate from the view model's replies.
        setDiffNewData(commentDetailViewModel.replies.toMutableList())
    }

    private class CommentDiffCallback : DiffUtil.ItemCallback<CommentDto>() {
        /**
         * Rows are matched by comment id, so an edited reply updates in place instead of being
         * removed and re-added.
         */
        override fun areItemsTheSame(oldItem: CommentDto, newItem: CommentDto) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CommentDto, newItem: CommentDto) = oldItem == newItem
    }
}

package app.circle.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.model.CommentDto
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel

/**
 * 评论点击事件辅助类
 *
 * 职责：
 * - 为评论项绑定点击和长按事件
 * - 根据评论状态决定是否启用点击
 * - 提供 CommentItem 的 DiffUtil 比较器
 *
 * 使用示例：
 * ```
 * CommentClickHelper.bindClick(itemView, comment, circleArticleViewModel)
 * ```
 */
object CommentClickHelper {

    /**
     * 为评论项绑定点击事件
     *
     * 可交互时绑定点击（打开编辑器）与长按；否则移除点击并设为不可点击
     *
     * @param view 评论项视图
     * @param comment 评论数据
     * @param articleViewModel 文章视图模型（用于打开编辑器）
     */
    @JvmStatic
    fun bindClick(view: View, comment: CommentDto, articleViewModel: CircleArticleViewModel) {
        // Click and long-click listeners are attached only when isNormal() returns false.
        if (!comment.isNormal) {
            view.setOnClickListener { onCommentClick(articleViewModel, comment, it) }
            view.setOnLongClickListener {
                onCommentLongClick(it)
            }
        } else {
            view.setOnClickListener(null)
            // setOnClickListener makes a view clickable even with a null listener, so clickable
            // must be reset afterwards.
            view.setClickable(false)
        }
    }

    /**
     * 处理长按事件：不消费事件，返回 false
     */
    private fun onCommentLongClick(view: View): Boolean {
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling still runs.
        return false
    }

    /**
     * 处理评论项点击事件
     * 打开评论编辑器
     */
    private fun onCommentClick(
        articleViewModel: CircleArticleViewModel,
        comment: CommentDto,
        view: View
    ) {
        articleViewModel.openCommentEditor(comment)
    }

    /**
     * CommentItem 的 DiffUtil 比较器
     *
     * areItemsTheSame: 通过 isSameId() 判断是否是同一条评论
     * areContentsTheSame: 通过 isSameItem() 判断内容是否相同
     */
    val commentDiffCallback = object : DiffUtil.ItemCallback<CommentItem>() {
        // Identity uses isSameId() while content uses isSameItem(), so an edited comment keeps its
        // row and is rebound.
        override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
            return oldItem.isSameId(newItem)
        }

        override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
            return oldItem.isSameItem(newItem)
        }
    }
}

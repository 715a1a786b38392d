/*
 * Sets the minimum height of the rich-text editor row in the publisher's RecyclerView.
 * updateEditorHeight picks a rule from the adapter's state. In publish mode the minimum is either
 * fixed or zero. When the row sits at the position given by getPollOptionCount(), it gets a height
 * that fills the space left on screen. Otherwise the minimum is zero. The fill calculation reads
 * view holders from the first and last attached children and measures the rows scrolled above the
 * first one.
 */
package app.publisher.ui

import app.publisher.adapter.BaseArticleViewHolder
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView
import publish.adapter.PublishArticleAdapter
import app.util.dpToPx

object RichTextHeightUtils {

    /**
     * Shared by every call on this object; written at the start of each adjustEditorHeight call
     * and read only within that call, and -1 before the first one.
     */
    private var cachedRecyclerHeight: Int = -1

    /**
     * 根据RecyclerView和适配器状态动态调整编辑器高度
     */
    fun updateEditorHeight(
        articleRichRecyclerView: ArticleRichRecyclerView,
        articleAdapter: PublishArticleAdapter,
        position: Int,
        editText: ArticleRichEditText
    ) {
        when {
            articleAdapter.isPublishMode() -> {
                // 发布模式下根据是否有多个项目来设置高度
                editText.setMinHeightIfChanged(
                    if (articleAdapter.hasMultipleItemsOfType()) {
                        // With several items of that type the editor gets no minimum; with text
                        // alone it keeps at least 260 dp.
                        0
                    } else {
                        /*only text*/
                        editText.context.dpToPx(260f)
                    })
            }
            // 当前项是否为最后一项
            isLastPosition(position, articleAdapter.getPollOptionCount()) -> {
                adjustEditorHeight(articleRichRecyclerView, articleAdapter, editText)
            }
            // 重置高度为自适应
            else -> {
                editText.setMinHeightIfChanged(0)
            }
        }
    }

    /**
     * 调整可编辑文本框的最小高度，使其填充RecyclerView中剩余的可见高度
     */
    private fun adjustEditorHeight(
        articleRichRecyclerView: ArticleRichRecyclerView,
        articleAdapter: PublishArticleAdapter,
        editText: ArticleRichEditText
    ) {
        cachedRecyclerHeight = getRecyclerHeight(articleRichRecyclerView)
        // With exactly three adapter items the editor takes the whole recycler height as its
        // minimum, without measuring children.
        if (articleAdapter.itemCount == 3) {
            editText.setMinHeightIfChanged(cachedRecyclerHeight)
        } else {
            val firstChildVh = getChildTag(articleRichRecyclerView, 0)
            val lastChildVh = getChildTag(articleRichRecyclerView, articleRichRecyclerView.childCount - 1)
            // If either child is missing or is not a BaseArticleViewHolder, the minimum height is
            // left unchanged.
            if (firstChildVh != null && firstChildVh is BaseArticleViewHolder<*> && lastChildVh != null && lastChildVh is BaseArticleViewHolder<*>) {
                //计算第一个子项vh在列表中的位置
                val firstChildVhCurrentPosition = firstChildVh.absoluteAdapterPosition
                val EDIT_TEXT_POSITION = articleAdapter.getPollOptionCount()
                //第一个子项为编辑框时取最后一个子项的顶部，否则取其底部
                val calculatedLastChildHeight =
                    if (isLastPosition(firstChildVhCurrentPosition, EDIT_TEXT_POSITION)) {
                        lastChildVh.itemView.top
                    } else {
                        lastChildVh.itemView.bottom
                    }
                val calculatedFirstChildHeight =
                    if (firstChildVhCurrentPosition == 0) {
                        firstChildVh.itemView.bottom
                    } else {
                        firstChildVh.itemView.top
                    }
                // The span of the visible rows is subtracted from the recycler height; height 2000
                // with the first child's top at -100 and the last child's bottom at 1500 leaves
                // 2000 - 1600 = 400.
                val realTimeCurrentPageHeight =
                    cachedRecyclerHeight - (calculatedLastChildHeight - calculatedFirstChildHeight)
                if (realTimeCurrentPageHeight < 0) {
                    editText.setMinHeightIfChanged(0)
                    return
                }

                // Rows from firstChildVhCurrentPosition - 1 down to 1 are scrolled out above the
                // first child and still take space, so their measured heights come off the
                // remainder, while index 0 is not measured here. With the first child at position
                // 3 and rows 2 and 1 measuring 150 and 100, 150 remains; any step below zero sets
                // the minimum to 0.
                var offsetHeightLeft = realTimeCurrentPageHeight
                var offset = firstChildVhCurrentPosition - 1
                if (offset > 0) {
                    val start = 1
                    val end = offset
                    for (i in end downTo start) {
                        val itemHeight = articleAdapter.measureItemHeight(articleRichRecyclerView, i)
                        offsetHeightLeft -= itemHeight
                        if (offsetHeightLeft < 0) {
                            editText.setMinHeightIfChanged(0)
                            return
                        }
                    }
                }
                // 确保实际可见高度不小于0
                offset = offsetHeightLeft.coerceAtLeast(0)
                editText.setMinHeightIfChanged(offset)
            }
        }
    }

    private fun getRecyclerHeight(articleRichRecyclerView: ArticleRichRecyclerView) =
        articleRichRecyclerView.getHeight()

    private fun isLastPosition(position: Int, lastPosition: Int) =
        position == lastPosition

    private fun getChildTag(
        articleRichRecyclerView: ArticleRichRecyclerView,
        index: Int
    ): Any? {
        // Null when there is no child at index, as getChildAt returns for an out-of-range index;
        // otherwise whatever object is stored under tagViewHolder.
        return articleRichRecyclerView.getChildAt(index)?.getTag(tagViewHolder)
    }
}

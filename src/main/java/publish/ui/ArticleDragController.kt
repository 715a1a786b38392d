/*
 * Tracks the dragged adapter position in an article list and coordinates scrolling and holder
 * state around a drag. dragState.index is -1 when nothing is dragged. startDrag raises pending
 * and, after two layout passes, scrolls to that index and lowers pending again. finishDrag and the
 * methods built on it walk the visible children through their view-holder tags.
 */
package publish.ui

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.article.FocusInfo
import app.publisher.adapter.BaseArticleViewHolder
import app.publisher.adapter.ContentHolder
import app.publisher.ui.tagViewHolder
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView

/**
 * <p> 记录拖动条目的位置，并处理拖动前后的滚动与选中状态
 */
class ArticleDragController {
    /**
     * Index -1 means no dragged item; isDraggedPosition and scrollIfNeeded both compare against
     * it.
     */
    val dragState = FocusInfo(-1, 0, 0)
    private var pending = false
    val isPending get() = pending
    private var clearing = false
    val isClearing get() = clearing

    /**
     * 处理滑动
     */
    private fun ArticleRichRecyclerView.scrollIfNeeded(remove: Boolean, pos: Int) {
        val index = dragState.index
        // Scrolls only when the item stays, a drag index exists and pos is zero or negative,
        // putting the dragged item at the top edge.
        if (!remove && index != -1 && pos <= 0) {
            scrollToOffset(index, 0)
        }
    }

    /**
     * Visits visible children in layout order and returns true at the first holder the predicate
     * accepts; a predicate that always returns false visits every child.
     */
    private inline fun RecyclerView.anyChildMatches(predicate: (Any?) -> Boolean): Boolean {
        repeat(childCount) {
            if (predicate(getChildAt(it).getTag(tagViewHolder))) {
                return true
            }
        }
        return false
    }

    fun findEditor(rv: RecyclerView) = rv.run {
        var edit: ArticleRichEditText? = null
        // The predicate returns false, so every child is checked; if several match, the last one's
        // editor wins, and null comes back when none matches.
        anyChildMatches {
            if (it is ContentHolder && isDraggedPosition(it.absoluteAdapterPosition)) {
                edit = it.binding?.text
            }
            false
        }
        edit
    }

    /**
     * 开始拖动
     */
    fun startDrag(
        rv: ArticleRichRecyclerView,
        pos: Int,
        remove: Boolean,
        onStart: (() -> Unit)?,
        onEnd: (() -> Unit)?
    ) = rv.run {
        pending = true
        onStart?.invoke()
        // When remove is true or no index is set, no listener is added, so pending stays true and
        // onEnd is not called.
        if (!remove && dragState.index != -1) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        // Removed before scrolling so the layout caused by the scroll reaches only
                        // the second listener, which marks the drag settled one pass later.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        scrollIfNeeded(remove, pos)
                        viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (measuredWidth > 0 && measuredHeight > 0) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    pending = false
                                    onEnd?.invoke()
                                }
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * 重置所有可见条目，invalid为true时同时取消选中
     */
    fun finishDrag(rv: RecyclerView, invalid: Boolean) = rv.run {
        // Stays true for every onRecycled and onSelectionChanged call made in the loop below.
        clearing = true
        anyChildMatches {
            if (it is BaseArticleViewHolder<*>) {
                it.onRecycled()
                if (invalid) {
                    it.onSelectionChanged(false)
                }
            }
            false
        }
        clearing = false
    }

    /**
     * 更新滚动位置
     * @param index adapter position
     * @param offset 偏移量
     */
    fun updateDrag(rv: RecyclerView, index: Int, position: Int, offset: Int, clean: Boolean) {
        // The index is stored first so that the reset below already sees it through
        // isDraggedPosition.
        dragState.updateInfo(index, position, offset)
        finishDrag(rv, clean)
    }

    private fun ArticleRichRecyclerView.scrollToOffset(position: Int, offset: Int) {
        scrollToPositionWithOffset(position, offset)
    }

    fun restoreItems(rv: ArticleRichRecyclerView) {
        rv.anyChildMatches {
            if (it is ContentHolder) {
                // Each visible ContentHolder triggers a full reset; with holders at 4, 5 and 6,
                // finishDrag runs three times and dragState.index ends at 6.
                updateDrag(rv, it.absoluteAdapterPosition, 0, 0, true)
            }
            false
        }
    }

    fun isDraggedPosition(position: Int) = position == dragState.index

    fun setPending(b: Boolean) {
        pending = b
    }

    fun resetSelection(rv: RecyclerView) {
        rv.anyChildMatches {
            if (it is BaseArticleViewHolder<*>) {
                if (isDraggedPosition(it.absoluteAdapterPosition)) {
                    it.onSelectionChanged(false)
                    return@anyChildMatches true
                }
            }
            false
        }
    }
}

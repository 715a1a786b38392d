/*
 * Wraps ArticleDragController so editor code can read and set focus state. Each method forwards to
 * one controller call or to its dragState, and no state is kept here.
 */
package publish.ui

import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView

class PublisherFocusInfoHelper(private val focusHelper: ArticleDragController) {


    fun getEditText(recyclerView: RecyclerView): ArticleRichEditText? {
        return focusHelper.findEditor(recyclerView)
    }

    /**
     * Read through on every access rather than cached, so it exposes whatever dragState the
     * controller holds at that moment.
     */
    val focusInfo get() = focusHelper.dragState

    fun resetFocus(recyclerView: ArticleRichRecyclerView) {
        focusHelper.restoreItems(recyclerView)
    }

    fun isDragged(position: Int): Boolean {
        return focusHelper.isDraggedPosition(position)
    }

    fun isClearing(): Boolean {
        return focusHelper.isClearing
    }

    fun hasPendingFocus(): Boolean {
        return focusHelper.isPending
    }

    fun updateFocus(
        recyclerView: ArticleRichRecyclerView,
        focusPos: Int,
        resetRestoring: Boolean,
        doOnDown: (() -> Unit)? = null,
        doOnUp: (() -> Unit)? = null
    ) {
        // ArticleItemMerger calls this with focusPos 0 after deleting items.
        focusHelper.startDrag(recyclerView,focusPos,resetRestoring,doOnDown,doOnUp)
    }

    fun finishDrag(recyclerView: RecyclerView, enable: Boolean) {
        focusHelper.finishDrag(recyclerView, enable)
    }

    fun refreshFocus(recyclerView: RecyclerView) {
        focusHelper.resetSelection(recyclerView)
    }

    fun scrollToOffset(pos: Int, type: Int) {
        // This only writes the cursor position and type into dragState, and nothing scrolls here.
        focusHelper.dragState.updateCursorPos(pos, type)
    }

    fun updateFocusInfo(startIndex: Int, start: Int, end: Int) {
        // ArticleItemMerger passes the same value for start and end, recording a collapsed caret.
        focusHelper.dragState.updateInfo(startIndex, start, end)
    }

    fun scrollToPosition(
        recyclerView: RecyclerView,
        focusIndex: Int,
        start: Int,
        end: Int,
        doOnUp: Boolean
    ) {
        // doOnUp is a plain flag here, unlike the callback of the same name in updateFocus.
        focusHelper.updateDrag(recyclerView, focusIndex, start, end, doOnUp)
    }
}

/*
 * Connects an ArticleRichEditor's tool bar and an ArticleRichEditText, so style actions reach the
 * text and selection changes reach the tool bar. attach stores the editor and callback and
 * registers this controller as the tool bar's action listener. setEditText moves the edit text's
 * selection and paragraph-flush hooks onto this controller. Selection changes and format commits
 * both end in StyleToolbarUpdater.refresh. Paragraph flushes go through SpanStateRestorer, which
 * calls back into that same selection path. Format reset, cancel and refresh are passed to the
 * callback as edit start, edit end and edit update.
 */
package richtext.controller

import android.util.SparseBooleanArray
import com.ixlalor.richtext.editor.ArticleRichEditor
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import com.ixlalor.richtext.editor.view.ArticleRichToolBar
import com.ixlalor.richtext.editor.view.RichEditorCallback
import com.ixlalor.richtext.editor.view.StyleActionListener
import app.richtext2.CopyableSpan
import richtext.style.ArticleAlignmentStyle
import richtext.style.SpanStyle
import richtext.style.SpanStyleApplier
import app.editor.span.SpanStateRestorer
import app.editor.span.StyleToolbarUpdater

class ArticleStyleController : StyleActionListener {

    /**
     * Set only through attach, and read by StyleToolbarUpdater on each selection refresh.
     */
    var richEditor: ArticleRichEditor? = null
        private set
    var toolBar: ArticleRichToolBar? = null
        private set
    private var editText: ArticleRichEditText? = null
    private var listener: RichEditorCallback? = null

    private fun bindToolBar(newToolBar: ArticleRichToolBar?) {
        toolBar = newToolBar
        // Once registered, the tool bar calls back into this controller for each style action.
        toolBar?.setActionToolBarListener(this)
    }

    companion object {}

    override fun onFormatCommit() {
        // Re-reads the live selection so the tool bar shows the committed format; does nothing
        // before setEditText.
        editText?.let { onSelectionChanged(it, it.selectionStart, it.selectionEnd) }
    }

    override fun <V, C : CopyableSpan> applyStyle(style: SpanStyle<V, C>, value: V): Boolean {
        // With no edit text the result counts as success. A failed apply skips the refresh, but
        // true is returned on every path.
        val success = editText?.applyStyle(style, value) ?: true
        if (!success) return true

        // Trigger layout refresh for paragraph styles.
        if (style is SpanStyleApplier || style is ArticleAlignmentStyle) {
            editText?.let {
                // Selection notifications stay off while styles refresh and the saved selection is
                // restored, so the tool bar is not updated from intermediate states.
                it.setNotifySelectionChangeEnabled(false)
                val selStart = it.selectionStart
                val selEnd = it.selectionEnd
                it.refreshStyles()
                it.setSelection(selStart, selEnd)
                it.setNotifySelectionChangeEnabled(true)
            }

        }

        return true
    }

    fun onSelectionChanged(editText: ArticleRichEditText, selStart: Int, selEnd: Int) {
        StyleToolbarUpdater.refresh(richEditor, toolBar, editText.text, selStart, selEnd)
    }

    fun setEditText(newEditText: ArticleRichEditText?) {
        // The previous edit text's callbacks are detached first, so that view stops
        // refreshing this tool bar.
        editText?.onCustomSelectionChanged = null
        editText?.flushParagraphStyles = { _, _ -> }
        editText = newEditText
        editText?.onCustomSelectionChanged = { et, s, e -> onSelectionChanged(et, s, e) }
        editText?.flushParagraphStyles = { et, map -> flushParagraphStyles(et, map) }
    }

    fun attach(richEditor: ArticleRichEditor?, listener: RichEditorCallback?) {
        this.richEditor = richEditor
        this.listener = listener
        // A null editor also sets toolBar to null.
        bindToolBar(richEditor?.articleRichToolBar)
    }

    override fun onFormatReset() {
        listener?.onEditStart()
    }

    override fun onFormatCancel() {
        listener?.onEditEnd()
    }

    override fun onFormatRefresh() {
        listener?.onEditUpdate()
    }

    fun flushParagraphStyles(
        editText: ArticleRichEditText,
        deletedSpanCharArray: SparseBooleanArray
    ) {
        // After deleted paragraph spans are restored, the selection is reported back through
        // onSelectionChanged so the tool bar matches the rebuilt text.
        SpanStateRestorer.restoreSpans(
            editText,
            deletedSpanCharArray
        ) { et: ArticleRichEditText, selStart: Int, selEnd: Int ->
            this@ArticleStyleController.onSelectionChanged(et, selStart, selEnd)
        }
    }

}

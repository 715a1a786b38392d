/*
 * Keeps the cursor, selection, focus and length limit of the title and body rich editors in step
 * with the view model's rich text adapter. Both apply methods use the same branch test. While the
 * view model is editing, the id is -1 or the adapter does not report the id as dragged, the cursor
 * is hidden and an empty selection loses focus. Otherwise the adapter's focusInfo selection is
 * restored and focus is requested. If the adapter has pending focus, onEditTextFocus then resets
 * the spans. Only the body path also recomputes a max length from the text across all richItems.
 */
package publish.ui

import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.ixlalor.richtext.editor.ArticleRichEditor
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import app.publisher.ui.EditorBinder

/**
 * 管理文章发布界面中标题/正文编辑框的光标同步状态。
 */
class ArticleCursorController(
    private val viewModel: PublishArticleViewModel,
    private val richEditor: ArticleRichEditor? = null
) {

    /**
     * Adds up the lengths of the text items in richItems; non-text items and null or empty texts
     * add nothing, so an empty list gives 0.
     */
    private fun countTextLength(): Int {
        var length = 0
        viewModel.richItems.forEach { item ->
            if (item.isText && !item.text.isNullOrEmpty()) {
                length += item.text!!.length
            }
        }
        return length
    }

    /**
     * 正文/标题 EditText 获得或失去焦点时调用。
     * 获得焦点时取消工具栏字号选中态；可编辑或获得焦点时重置编辑框的样式状态。
     */
    fun onEditTextFocus(editText: ArticleRichEditText, hasFocus: Boolean) {
        if (hasFocus) {
            // Gaining focus clears the toolbar's font size selected state; with no rich editor
            // passed in, this step does nothing.
            richEditor?.articleRichToolBar?.setEditFontSizeSelectState(false)
        }
        // Spans are reset on every focus gain, and also on focus loss while the view model is
        // editable.
        if (viewModel.isEditable() || hasFocus) {
            editText.resetSpans()
        }
    }

    /**
     * 设置正文编辑框的光标、选区与最大长度。
     *
     * - 编辑状态、id == -1 或 id 无效：隐藏光标，选区为空时失焦，跳过 maxLength 设置
     * - 非编辑状态且 id 有效：重新展示光标到 focusInfo 位置，恢复焦点
     */
    fun applyContentSelection(
        isInReplyMode: Boolean,
        isReplying: Boolean,
        contentEditText: ArticleRichEditText,
        id: Int,
        fallbackLength: Int
    ) {
        val adapter = viewModel.richTextAdapter
        // The hide branch runs when any one condition holds; an id of -1 short-circuits before
        // isDragged is asked.
        if (viewModel.isEditing || id == -1 || !adapter.isDragged(id)) {
            contentEditText.setCursorVisible(false)
            // Focus is dropped only for a collapsed selection, so a ranged selection keeps focus.
            if (contentEditText.hasFocus()
                && contentEditText.selectionStart == contentEditText.selectionEnd
            ) {
                contentEditText.clearFocus()
            }
        } else {
            val maxLength = contentEditText.length()
            val selection = adapter.focusInfo
            // focusInfo is applied only when both ends fit the current text; e.g. a 10 character
            // field with start 4 and end 12 keeps its existing selection.
            if (selection.start <= maxLength && selection.end <= maxLength) {
                contentEditText.setSelection(selection.start, selection.end)
            }
            contentEditText.setCursorVisible(true)
            // Skipped while replying, so the field keeps whatever max length it already had.
            if (!isReplying) {
                // In reply mode the limit comes from EditorBinder; otherwise a fixed 30000
                // applies.
                val max = if (isInReplyMode) {
                    EditorBinder.contentMaxLength(true)
                } else {
                    30000
                }
                // The budget is the overall max minus all counted text, plus fallbackLength added
                // back; e.g. max 30000, counted text 1200 and fallbackLength 200 give 29000. A
                // negative result falls back to fallbackLength alone.
                val contentLength = max - countTextLength() + fallbackLength
                contentEditText.setMaxLength(if (contentLength >= 0) contentLength else fallbackLength)
            }
            if (!contentEditText.hasFocus()) {
                contentEditText.requestFocus()
            }
            // With focus pending on the adapter, the focus handler runs with hasFocus false, which
            // resets spans only when the view model is editable.
            if (adapter.hasPendingFocus()) {
                onEditTextFocus(contentEditText, false)
            }
        }
    }

    /**
     * 设置标题编辑框的光标与选区。
     *
     * - 编辑状态、id == -1 或 id 无效：隐藏光标，选区为空时失焦
     * - 非编辑状态且 id 有效：重新展示光标到 focusInfo 位置，恢复焦点
     */
    fun applyTitleSelection(titleEditText: ArticleRichEditText, id: Int) {
        val adapter = viewModel.richTextAdapter
        if (viewModel.isEditing || id == -1 || !adapter.isDragged(id)) {
            titleEditText.setCursorVisible(false)
            if (titleEditText.hasFocus()
                && titleEditText.selectionStart == titleEditText.selectionEnd
            ) {
                titleEditText.clearFocus()
            }
        } else {
            // Same restore steps as the body path, but the title's max length is left untouched.
            val selection = adapter.focusInfo
            val maxLength = titleEditText.length()
            if (selection.start <= maxLength && selection.end <= maxLength) {
                titleEditText.setSelection(selection.start, selection.end)
            }
            titleEditText.setCursorVisible(true)
            if (!titleEditText.hasFocus()) {
                titleEditText.requestFocus()
            }
            if (adapter.hasPendingFocus()) {
                onEditTextFocus(titleEditText, false)
            }
        }
    }
}

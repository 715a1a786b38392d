/*
 * Sets a ColorStyle holding an Int value on the selection through the base apply. After each
 * apply, and on refresh, it calls LineHighlightSpan.resetSpan over the editor text; clear calls
 * LineHighlightSpan.clear instead.
 */
package richtext.style

import editor.state.StyleCommand
import app.richtext2.CopyableSpan
import app.span.ColorStyle
import app.span.LineHighlightSpan
import com.ixlalor.richtext.editor.view.RichEditText

class IntegerSpanFormat : SpanStyleFormat<Int, ColorStyle>() {

    override fun createSpan(value: Any): CopyableSpan? {
       // 0 yields no span, so applying 0 only removes or splits the existing color spans.
       if (value is Int && value != 0) {
           return ColorStyle(value)
       }
        return null
    }

    override fun apply(editor: RichEditText, value: Int, command: StyleCommand?): Boolean {
        // The base result is ignored; this method returns true.
        super.apply(editor, value, command)
        val editable = editor.getText();
        if (editable != null) {
            LineHighlightSpan.resetSpan(editable);
        }
        return true;
    }

    fun refresh(editor: RichEditText) {
        editor.text?.let { LineHighlightSpan.resetSpan(it) }
    }

    fun clear(editor: RichEditText) {
        val editable = editor.getText();
        if (editable != null) {
            LineHighlightSpan.clear(editable);
        }
    }
}

/*
 * Sets a ProportionSpan size on the selection, or on the surrounding line range when the selection
 * is collapsed. apply keeps a copy of the original selection, widens a collapsed one, and passes
 * both to applyStyle. applyStyle replaces each span findSpans returns: parts outside the selection
 * keep their old size, unless the old value equals the new one, in which case the selection grows
 * to absorb them. A new span is then set over the range, the text is laid out again, and a
 * non-collapsed original selection is restored.
 */
package richtext.style

import android.text.Editable
import android.text.Spannable
import app.editor.span.SelectionRange
import richtext.processor.SpanConstants
import app.richtext2.CopyableSpan
import app.richtext2.ProportionSpan
import app.richtext3.SpanTextUtil
import com.ixlalor.richtext.editor.view.ArticleRichEditText

class RelativeSizeFormat : SpanStyleApplier<Float, ProportionSpan>() {

    companion object {}

    override fun createSpan(value: Any): ProportionSpan? {
        if (value is Float) {
            return ProportionSpan(value)
        }
        return null
    }

    override fun apply(editor: ArticleRichEditText, value: Float): Boolean {
        val editable = editor.text ?: return true
        val selection = this.createSelection(editor)
        // Copy taken before widening; applyStyle mutates the other object, and this copy restores
        // the user's range at the end.
        val originalSelection = SelectionRange(selection.start, selection.end)
        this.applyStyle(value, this.expandToWordBounds(selection, editable), originalSelection, editable, editor)
        return true
    }

    private fun applyStyle(
        value: Float?,
        selection: SelectionRange,
        originalSelection: SelectionRange,
        editable: Editable,
        editor: ArticleRichEditText
    ) {
        var applied = false
        // Collapsed ranges use INCLUSIVE_INCLUSIVE, so text typed at either edge takes the size;
        // others use EXCLUSIVE_INCLUSIVE.
        var flags = spanFlagsFor(selection)

        for (span in findSpans(editable, selection, SpanConstants.SPAN_FLAGS)) {
            applied = true
            // Equal size: the outer parts merge into the selection. Example: old span 2..10 at
            // 1.5, selection 5..8, new 1.5 gives one span over 2..10; new 2.0 leaves 1.5 on 2..5
            // and 8..10 and sets 2.0 on 5..8.
            val shouldToggleOff = span.value == value
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            // Handles the part before the selection start and may switch the flags;
            // extendSpanStart then handles the part after the end.
            flags = extendSpan(start, selection, shouldToggleOff, flags, span, end, editable)
            extendSpanStart(end, selection, shouldToggleOff, span, editable)
            // Removed only after both outer parts are handled, since they read its start and end.
            editable.removeSpan(span)
        }

        if (value != null) {
            applySpan(value, editable, selection, flags)
            applied = true
        }

        if (applied) {
            forceRedraw(editor, editable)
        }

        restoreSelection(originalSelection, editor)
    }

    private fun extendSpan(
        spanStart: Int,
        selection: SelectionRange,
        shouldToggleOff: Boolean,
        flags: Int,
        span: CopyableSpan,
        spanEnd: Int,
        editable: Editable
    ): Int {
        var updatedFlags = flags
        if (spanStart < selection.start) {
            if (shouldToggleOff) {
                selection.expand(selection.start - spanStart, 0)
                updatedFlags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            } else {
                editable.setSpan(
                    createSpan(span.value),
                    spanStart,
                    selection.start,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return updatedFlags
    }

    private fun applySpan(value: Float?, editable: Editable, selection: SelectionRange, flags: Int) {
        // A null value falls back to 1.0f.
        val span = createSpan(floatValueOrDefault(value))
        if (span != null) {
            editable.setSpan(
                span,
                selection.start,
                selection.end,
                flags
            )
        }
    }

    private fun extendSpanStart(
        spanEnd: Int,
        selection: SelectionRange,
        shouldToggleOff: Boolean,
        span: CopyableSpan,
        editable: Editable
    ) {
        if (spanEnd > selection.end) {
            if (shouldToggleOff) {
                selection.expand(0, spanEnd - selection.end)
            } else {
                editable.setSpan(
                    createSpan(span.value),
                    selection.end,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    private fun expandToWordBounds(selection: SelectionRange, editable: Editable): SelectionRange {
        // A collapsed selection widens to the range between SpanTextUtil.prevLineStart and
        // nextLineEnd; a non-collapsed one is returned as the same object.
        if (selection.isCollapsed) {
            var start = SpanTextUtil.prevLineStart(editable.toString(), selection.start)
            var end = SpanTextUtil.nextLineEnd(editable.toString(), selection.end)
            return SelectionRange(start, end)
        }
        return selection
    }

    private fun spanFlagsFor(selection: SelectionRange): Int {
        return if (selection.isCollapsed) Spannable.SPAN_INCLUSIVE_INCLUSIVE else Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    }

    private fun floatValueOrDefault(value: Float?): Float {
        return value ?: 1.0f
    }

    private fun forceRedraw(editor: ArticleRichEditText, editable: Editable) {
        // inserting and removing a zero-width space makes the text lay out again
        val anchor = editor.getSelectionEnd()
        editable.insert(anchor, "\u200B")
        editable.delete(anchor, anchor + 1)
    }

    private fun restoreSelection(selection: SelectionRange, editor: ArticleRichEditText) {
        // A collapsed selection is left where the edits put the cursor.
        if (!selection.isCollapsed) {
            editor.setSelection(selection.start, selection.end)
        }
    }
}

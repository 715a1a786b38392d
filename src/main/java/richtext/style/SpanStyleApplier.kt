/*
 * A base for character styles that are stored as one span per value. apply removes every span of
 * the style overlapping the selection. A span with the same value is absorbed by widening the
 * selection, while a span with a different value keeps its parts outside the selection as new
 * spans. One new span for the value is then laid over the possibly widened selection. Subclasses
 * supply createSpan, where null means nothing is added, and may react to a cut at the cursor
 * through onRangeCleared.
 */
package richtext.style

import android.text.Spannable
import app.editor.span.SelectionRange
import app.richtext2.CopyableSpan
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import richtext.processor.SpanConstants
import richtext.processor.SpanFactory
import richtext.processor.SpanTypeFactory

abstract class SpanStyleApplier<V, C : CopyableSpan> : SpanStyle<V, C>() {

    // called after an outer span was cut at a collapsed selection
    protected open fun onRangeCleared(totalSpannable: Spannable, start: Int, end: Int) {}

    /**
     * At a collapsed selection the INCLUSIVE_INCLUSIVE flag lets text typed at the cursor join the
     * new span; otherwise EXCLUSIVE_INCLUSIVE is used. The method returns true in every case, even
     * when the editor has no text.
     */
    override fun apply(editor: ArticleRichEditText, value: V): Boolean {
        val selection = createSelection(editor)
        val end = if (selection.isCollapsed) Spannable.SPAN_INCLUSIVE_INCLUSIVE
        else Spannable.SPAN_EXCLUSIVE_INCLUSIVE

        val spannable = editor.text ?: return true
        // May widen the selection, and returns EXCLUSIVE_INCLUSIVE when a same-value span started
        // before the selection.
        val flags = applySpanChanges(spannable, selection, value, end)

        addSpan(value, spannable, selection, flags)

        return true
    }

    protected open fun createSelection(editor: ArticleRichEditText): SelectionRange = SelectionRange(editor)

    /**
     * Each overlapping span has its outer parts handled first and is then removed, so the old span
     * never remains alongside the new one.
     */
    private fun applySpanChanges(spannable: Spannable, selection: SelectionRange, value: V, flags1: Int): Int {
        val spans = findSpans(spannable, selection, SpanConstants.SPAN_FLAGS)
        var flags = flags1
        spans.forEach { span ->
            val sameSpan = span.value == value

            flags = adjustSpanStart(spannable, span, selection, sameSpan, flags)
            adjustSpanEnd(spannable, span, selection, sameSpan)

            spannable.removeSpan(span)
        }
        return flags
    }

    /**
     * A null value, or a value for which createSpan returns null, adds nothing, so applying an off
     * value only trims the existing spans.
     */
    private fun addSpan(value: V?, spannable: Spannable, selection: SelectionRange, flags: Int) {
        val span = value?.let { createSpan(it) }
        if (span != null) {
            spannable.setSpan(span, selection.start, selection.end, flags)
        }
    }

    /**
     * The case applies only when the span starts before the selection. For example, with a span
     * over [2,10) and a selection of [5,8): a different value re-creates [2,5) with the old value,
     * and the same value widens the selection to [2,8).
     */
    private fun adjustSpanStart(
        totalSpannable: Spannable,
        span: CopyableSpan,
        selection: SelectionRange,
        sameSpan: Boolean,
        flags: Int
    ): Int {
        val spanStart = totalSpannable.getSpanStart(span)
        return if (spanStart < selection.start) {
            if (sameSpan) {
                selection.expand(selection.start - spanStart, 0)
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            } else {
                totalSpannable.setSpan(createSpan(span.value), spanStart, selection.start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The hook fires only when the selection is a cursor, with the range of the part
                // that was cut off.
                if (selection.start == selection.end) onRangeCleared(totalSpannable, spanStart, selection.start)
                flags
            }
        } else flags
    }

    /**
     * The case applies only when the span ends after the selection. A same-value span widens the
     * selection to its end, and a different value re-creates [selection end, span end) with the
     * old value.
     */
    private fun adjustSpanEnd(spannable: Spannable, span: CopyableSpan, selection: SelectionRange, sameSpan: Boolean) {
        val spanEnd = spannable.getSpanEnd(span)
        if (spanEnd > selection.end) {
            if (sameSpan) {
                selection.expand(0, spanEnd - selection.end)
            } else {
                spannable.setSpan(createSpan(span.value), selection.end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * Returns the span for a value, or null when the value should produce no span.
     */
    protected abstract fun createSpan(value: Any): CopyableSpan?

    override fun createProcessor(spanClazz: Class<out CopyableSpan>): SpanFactory = SpanTypeFactory(spanClazz)

}

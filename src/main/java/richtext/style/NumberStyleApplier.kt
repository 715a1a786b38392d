/*
 * A character style that builds a ColorTextSpan from a pair of an Int and a Boolean. When the base
 * class cuts a span of a different value at a collapsed selection, onRangeCleared replaces each
 * UrlLinkSpan and UserClickSpan overlapping the cut-off part with a clone over the same bounds.
 */
package richtext.style

import android.text.Spannable
import app.richtext2.ColorTextSpan
import app.richtext2.CopyableSpan
import app.richtext2.UrlLinkSpan
import app.richtext2.UserClickSpan

class NumberStyleApplier : SpanStyleApplier<Pair<Int, Boolean>, ColorTextSpan>() {
    override fun createSpan(value: Any): CopyableSpan? {
        // A value that is not a Pair yields null, so no span is added. The casts throw if the
        // pair's elements are not an Int and a Boolean.
        return if (value is Pair<*, *> && value != 0) {
            val first = value.first as Int
            val second: Boolean = value.second as Boolean
            ColorTextSpan(first, second)
        } else null
    }

    /**
     * Called by SpanStyleApplier.adjustSpanStart with the range from the cut span's start to the
     * cursor.
     */
    override fun onRangeCleared(totalSpannable: Spannable, start: Int, end: Int) {

        reapplyNumberSpans(totalSpannable, start, end)
        reapplyBulletSpans(totalSpannable, start, end)
    }


    /**
     * getSpans returns every UserClickSpan overlapping the range, including spans that extend past
     * it, and each clone keeps the original's full bounds.
     */
    private fun reapplyBulletSpans(spannable: Spannable, start: Int, end: Int) {
        // 用副本替换区域内的每个span
        val spans = spannable.getSpans(start, end, UserClickSpan::class.java)
        spans?.forEach { span ->
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            // The clone is set with SPAN_EXCLUSIVE_EXCLUSIVE before the original is removed, so
            // text typed at either edge of the clone does not extend it.
            spannable.setSpan(span.clone(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.removeSpan(span)
        }

    }


    private fun reapplyNumberSpans(spannable: Spannable, start: Int, end: Int) {
        // 用副本替换区域内的每个span
        val spans = spannable.getSpans(start, end, UrlLinkSpan::class.java)
        // Same replacement as for UserClickSpan, applied to the UrlLinkSpan instances that overlap
        // the range.
        spans?.forEach { span ->
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            spannable.setSpan(span.clone(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.removeSpan(span)
        }

    }

}

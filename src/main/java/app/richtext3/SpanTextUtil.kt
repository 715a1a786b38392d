/*
 * Index helpers for walking lines of text and for reading the size span in a range while skipping
 * zero-width characters.
 */
package app.richtext3

import android.text.Spanned
import app.richtext2.ProportionSpan

internal object SpanTextUtil {
    fun isZeroWidth(c: Char): Boolean {
        return c == '\u200B' || c == '\u200D' || c == '\u200E' || c == '\u200C'
    }

    /**
     * Returns the first visible index from start until end, or -1 if the range is empty or all
     * zero-width.
     */
    private fun skipZeroWidth(src: Spanned, start: Int, end: Int): Int {
        for (i in start until end) if (!isZeroWidth(src[i])) return i
        return -1
    }

    fun nextLineEnd(s: String, start: Int): Int {
        if (start >= s.length) return s.length
        val idx = s.indexOf('\n', startIndex = start)
        return if (idx >= 0) idx else s.length
    }

    /**
     * In "ab\ncd", an end of 5 finds the newline at 2 and returns 3; with no newline, -1 + 1 gives
     * 0.
     */
    fun prevLineStart(s: String, end: Int): Int {
        if (end == 0) return 0
        val idx = s.lastIndexOf('\n', startIndex = end - 1, ignoreCase = false)
        return idx + 1
    }

    fun getSizeChangeAt(spanned: Spanned, start: Int, end: Int, defaultValue: Float): Float {
        val index = skipZeroWidth(spanned, start, end)
        if (index >= 0) {
            val spans = spanned.getSpans(index, index, ProportionSpan::class.java)
            if (!spans.isNullOrEmpty()) {
                return spans[spans.size - 1].sizeChange
            }
        } else if (end - start == 1) {
            val spans = spanned.getSpans(start, start, ProportionSpan::class.java)
            if (!spans.isNullOrEmpty()) {
                return spans[spans.size - 1].sizeChange
            }
        }
        return defaultValue
    }
}

/*
 * Expands an editable text selection to the bounds of user, URL, topic and file link spans that
 * overlap a given range, so the returned selection never cuts one of those spans partway.
 */
package text.spans

import android.text.Editable
import app.richtext2.FileLinkSpan
import app.richtext2.TopicClickSpan
import app.richtext2.UrlLinkSpan
import app.richtext2.UserClickSpan

object SpanRangeUtils {

    // Widens the selection so it fully covers every span found in the range; null when nothing changes.
    @JvmStatic
    fun computeSpanRange(
        text: Editable,
        rangeStart: Int,
        rangeEnd: Int,
        selectionStart: Int,
        selectionEnd: Int
    ): Pair<Int, Int>? {
        // getSpans returns spans that overlap rangeStart..rangeEnd, including ones that only start
        // or end inside it; the four kinds are then handled identically.
        val atPeopleSpans = text.getSpans(rangeStart, rangeEnd, UserClickSpan::class.java)
        val urlSpans = text.getSpans(rangeStart, rangeEnd, UrlLinkSpan::class.java)
        val topicSpans = text.getSpans(rangeStart, rangeEnd, TopicClickSpan::class.java)
        val fileSpans = text.getSpans(rangeStart, rangeEnd, FileLinkSpan::class.java)
        var newStart = selectionStart
        var newEnd = selectionEnd
        if (atPeopleSpans.isNotEmpty()) {
            for (span in atPeopleSpans) {
                val spanEnd = text.getSpanEnd(span)
                val spanStart = text.getSpanStart(span)
                // The bounds only ever widen: with selection 5..8 and a span at 3..10, newStart
                // becomes 3 and newEnd 10, while a span at 6..7 leaves them unchanged.
                newEnd = spanEnd.coerceAtLeast(newEnd)
                newStart = spanStart.coerceAtMost(newStart)
            }
        }
        if (urlSpans.isNotEmpty()) {
            for (span in urlSpans) {
                val spanEnd = text.getSpanEnd(span)
                val spanStart = text.getSpanStart(span)
                newEnd = spanEnd.coerceAtLeast(newEnd)
                newStart = spanStart.coerceAtMost(newStart)
            }
        }
        if (topicSpans.isNotEmpty()) {
            for (span in topicSpans) {
                val spanEnd = text.getSpanEnd(span)
                val spanStart = text.getSpanStart(span)
                newEnd = spanEnd.coerceAtLeast(newEnd)
                newStart = spanStart.coerceAtMost(newStart)
            }
        }
        if (fileSpans.isNotEmpty()) {
            for (span in fileSpans) {
                val spanEnd = text.getSpanEnd(span)
                val spanStart = text.getSpanStart(span)
                newEnd = spanEnd.coerceAtLeast(newEnd)
                newStart = spanStart.coerceAtMost(newStart)
            }
        }
        // Null tells callers no adjustment is needed, for example when no spans were found or
        // every span already lies inside the selection.
        if (newEnd == selectionEnd && newStart == selectionStart) {
            return null
        }
        return Pair(newStart, newEnd)
    }
}

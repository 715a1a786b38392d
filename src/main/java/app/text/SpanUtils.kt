package app.text

import android.text.Spanned

/**
 * Obtain last instance of type in span.
 */
private fun <T> findLastSpan(text: Spanned, kind: Class<T>): T? {
    val spans = text.getSpans(0, text.length, kind)
    return if (spans.isEmpty()) null else spans[spans.size - 1]
}

fun <T> getSpan(spanned: Spanned, kind: Class<T>): T? {
    return findLastSpan(spanned, kind)
}

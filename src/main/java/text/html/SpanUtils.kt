package text.html

import android.text.Spanned

/**
 * Find last match spans inside text
 *
 * @param text source text
 * @param kind span kind
 * @param <T>  type
 * @return span instance or null
 */
fun <T> findLastSpan(text: Spanned, kind: Class<T>): T? {
    val spans = text.getSpans(0, text.length, kind)
    var span: T? = null
    // Returns the last span in getSpans order, or null when none exist.
    if (spans.isNotEmpty()) {
        span = spans.get(spans.size - 1)
    }
    return span
}

/*
 * Returns the last span of a given type found across the whole text, or null when none exists.
 */
package com.oplus.reward.ui.checkin

import android.text.Spanned

object SpanUtils {

    @JvmStatic
    fun <T> getLastSpan(spanned: Spanned, kind: Class<T>): T? {
        return findLastSpan(spanned, kind)
    }

    private fun <T> findLastSpan(text: Spanned, kind: Class<T>): T? {
        val spans = text.getSpans(0, text.length, kind)
        // The last element of getSpans is chosen.
        return if (spans.isEmpty()) null else spans[spans.size - 1]
    }
}

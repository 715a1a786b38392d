/*
 * Caps the visible length of editor text as an Android InputFilter. Characters removed by
 * stripInvisibleChars are not counted in the existing text. filter works out how much room is left
 * once the replaced range is gone. It accepts the input unchanged when it fits or starts with a
 * zero-width character. Otherwise it cuts the input to fit, or drops it entirely, and shows the
 * messageResId toast.
 */
package com.ixlalor.richtext.editor.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import app.richtext3.RichUiHelper
import app.richtext3.SpanTextUtil
import app.util.AppLogger

internal class LengthLimitFilter(private val context: Context, maxLength: Int, messageResId: Int) : InputFilter {
    companion object

    private val maxLength: Int
    private val messageResId: Int

    /**
     * Removes the listed characters so they take up no capacity when the existing text is
     * measured.
     */
    private fun stripInvisibleChars(str: String): String {
        return str.replace("\u200c", "")
            .replace("\u200b", "")
            .replace("\u200d", "")
            .replace("\u200e", "")
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var end = end
        // A null destination counts as empty.
        val destLen = if (dest != null) stripInvisibleChars(dest.toString()).length else 0
        // i is the room left: the limit minus the destination length that survives the
        // replacement. Example: maxLength 10, visible dest length 8, replacing 2 characters gives
        // 10 - (8 - 2) = 4.
        val i = maxLength - (destLen - (dend - dstart))
        var first: Char? = null
        if (source != null && source.isNotEmpty()) {
            first = source[start]
            // Only when nothing of the destination survives (i equals maxLength) and end exceeds
            // the limit is end replaced by the stripped source length, which then drives the
            // checks below.
            if (i == maxLength && end > maxLength) {
                val substring = stripInvisibleChars(source.toString())
                AppLogger.debugWithTag(
                    "LocalLengthFilter",
                    "keep=$i,start=$start,end=$end, tmpEnd=${substring.length}"
                )
                end = substring.length
            }
        }
        // Returning null tells the framework to keep the source as typed, so input that starts
        // with a zero-width character skips the limit altogether.
        if (first != null && SpanTextUtil.isZeroWidth(first)) {
            AppLogger.debugWithTag("LocalLengthFilter", "is invisible char, keep original")
            return null
        } else if (source == null) {
            return null
        } else if (i <= 0) {
            AppLogger.debugWithTag("LocalLengthFilter", "LocalLengthFilter: ReachTextLimit 1.")
            RichUiHelper.showToast(context, messageResId)
            return ""
        } else if (i >= end - start) {
            return null
        } else {
            // Partial fit: keep i characters from start. With i 4 and start 0, j is 4. If
            // source[3] is a high surrogate, keeping it would split a pair, so j steps back to 3.
            // If that lands on start, nothing is kept.
            var j = i + start
            return if (Character.isHighSurrogate(source[j - 1]) && (--j == start)) {
                AppLogger.debugWithTag("LocalLengthFilter", "LocalLengthFilter: ReachTextLimit 2.")
                RichUiHelper.showToast(context, messageResId)
                ""
            } else {
                AppLogger.debugWithTag("LocalLengthFilter", "LocalLengthFilter: ReachTextLimit 3.")
                RichUiHelper.showToast(context, messageResId)
                source.subSequence(start, j)
            }
        }
    }

    init {
        this.maxLength = maxLength
        this.messageResId = messageResId
    }
}

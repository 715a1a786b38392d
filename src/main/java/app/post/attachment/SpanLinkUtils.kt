/*
 * Links the first occurrence of target in a SpannableString to url, with a WebLinkSpan covering
 * exactly that text.
 */
package app.post.attachment

import android.text.SpannableString
import android.text.Spanned
import community.widget.WebLinkSpan

object SpanLinkUtils {

    fun applyUrlSpan(ss: SpannableString, target: String, url: String) {
        // target must occur in ss, since a -1 start makes setSpan throw.
        val start = ss.indexOf(target)
        ss.setSpan(
            WebLinkSpan(url),
            start,
            start + target.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

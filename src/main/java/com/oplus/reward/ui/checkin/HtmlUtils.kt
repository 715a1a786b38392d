/*
 * Turns an HTML string into styled text, sending custom tags to RedCoinsTagHandler.
 */
package com.oplus.reward.ui.checkin

import android.text.Html
import android.text.Spanned

object HtmlUtils {
    @JvmStatic
    fun parseHtml(source: String): Spanned {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, RedCoinsTagHandler)
    }
}

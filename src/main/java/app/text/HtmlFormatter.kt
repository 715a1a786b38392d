/*
 * Parses HTML in legacy mode, turning terms tags into links that open the given URL.
 */
package app.text

import android.text.Html
import android.text.Spanned

internal object HtmlFormatter {
    @JvmStatic
    fun formatTermsHtml(source: String, url: String): Spanned {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, TermsTagHandler(url))
    }
}

package text.html

import android.text.Html
import android.text.Spanned

/**
 * Html utils
 */
object HtmlUtils {
    /**
     * Convert string to Spanned
     *
     * @param source source string
     * @return Spanned
     */
    @JvmStatic
    fun toSpanned(source: String): Spanned {
        // Legacy mode. The policy and agreement tags become links through AgreementTagHandler.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, AgreementTagHandler)
    }
}

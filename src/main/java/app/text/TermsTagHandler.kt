/*
 * Marks where a terms tag opens with a zero-length TermsSpan. On the closing tag, it swaps that
 * marker for a UrlClickableSpan over the enclosed text.
 */
package app.text

import android.text.Editable
import android.text.Html
import android.text.Spanned
import org.xml.sax.XMLReader

internal class TermsTagHandler(val url: String) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val len: Int = output.length
        if (tag.equals("terms", ignoreCase = true)) {
            if (opening) {
                output.setSpan(TermsSpan, len, len, Spanned.SPAN_MARK_MARK)
            } else {
                getSpan(output, TermsSpan::class.java)
                    ?.let { f ->
                        val where = output.getSpanStart(f)
                        output.removeSpan(f)
                        // An empty terms element leaves where equal to len, so no link is added.
                        // In the text "Read terms", a tag opening at 5 and closing at 10 links
                        // characters 5 to 9.
                        if (where != len) {
                            output.setSpan(UrlClickableSpan(url), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
            }
        }
    }
}

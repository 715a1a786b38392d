/*
 * Turns custom policy and agreement tags met during Html.fromHtml into clickable web link spans.
 * An opening tag drops a zero-width marker span at the current output length. The closing tag
 * finds the last marker of that kind, removes it, and links the text written in between.
 */
package text.html

import android.text.Editable
import android.text.Html
import android.text.Spannable
import community.widget.WebLinkSpan
import org.xml.sax.XMLReader

/**
 * Html tag handler for link support
 */
internal object AgreementTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val len = output.length
        // Tag names match ignoring case, and any other unknown tag is left alone.
        if (tag.equals("policy", ignoreCase = true)) {
            if (opening) {
                output.setSpan(PolicySpan(), len, len, Spannable.SPAN_MARK_MARK)
            } else {
                val policySpan = findLastSpan(output, PolicySpan::class.java)
                if (policySpan != null) {
                    val where = output.getSpanStart(policySpan)
                    output.removeSpan(policySpan)
                    // For example, an opening tag at length 10 and a closing tag at length 17 link
                    // characters 10 to 17; an empty tag pair, where the start equals len, gets no
                    // link.
                    if (where != len) {
                        // Privacy link
                        val privacyLink = WebLinkSpan("https://community.example/wap/privacy-policy?hideHeader=true")
                        output.setSpan(privacyLink, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } else if (tag.equals("agreement", ignoreCase = true)) {
            if (opening) {
                output.setSpan(AgreementSpan(), len, len, Spannable.SPAN_MARK_MARK)
            } else {
                val agreementSpan = findLastSpan(output, AgreementSpan::class.java)
                if (agreementSpan != null) {
                    val where = output.getSpanStart(agreementSpan)
                    output.removeSpan(agreementSpan)
                    if (where != len) {
                        // User agreement link
                        val agreementLink = WebLinkSpan("https://community.example/wap/userAgreement?hideHeader=true")
                        output.setSpan(agreementLink, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }
}

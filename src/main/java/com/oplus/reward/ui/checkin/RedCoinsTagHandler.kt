/*
 * Colors text wrapped in a redcoins tag with the app's primary color while Html.fromHtml builds
 * the output; other tags are ignored.
 */
package com.oplus.reward.ui.checkin

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.oplus.reward.R
import app.base.BaseApp
import org.xml.sax.XMLReader

object RedCoinsTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val len = output.length
        if (tag.equals("redcoins", ignoreCase = true)) {
            if (opening) {
                // A zero-length marker at the current end records where the colored text begins.
                output.setSpan(RedCoinsSpan(), len, len, Spanned.SPAN_MARK_MARK)
            } else {
                // The latest marker found is treated as the matching opening tag; a closing tag
                // with no marker does nothing.
                val span = SpanUtils.getLastSpan(output, RedCoinsSpan::class.java)
                span?.let{
                    val where = output.getSpanStart(it)
                    output.removeSpan(it)
                    // Empty content is left uncolored: a marker at 5 closed at 5 adds nothing,
                    // while one closed at 12 colors 5 to 12.
                    if (where != len) {
                        output.setSpan(
                            ForegroundColorSpan(BaseApp.instance.getColor(R.color.color_primary)),
                            where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }
}

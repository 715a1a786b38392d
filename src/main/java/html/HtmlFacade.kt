/*
 * Bridges HTML and spanned rich text: parsing feeds Jsoup's body nodes through one
 * HtmlSpanVisitor, and serializing delegates to HtmlSerializer.
 */
package html

import android.text.Spanned
import app.richtext.RichTextEntity
import org.jsoup.Jsoup
import org.jsoup.select.NodeTraversor

object HtmlFacade : SpannedHtmlSerializer {
    fun fromHtml(
        source: String,
        isParseBlank: Boolean,
        isAddLineBreak: Boolean,
        isAddLineBreakForDivFlag: Boolean,
    ): RichTextEntity {
        val document = Jsoup.parse(source)
        val visitor = HtmlSpanVisitor(isParseBlank, isAddLineBreak, isAddLineBreakForDivFlag)
        // One visitor is shared by all top-level nodes, so its text and spans build up in document
        // order.
        document.body().childNodes().forEach { NodeTraversor.traverse(visitor, it) }
        return RichTextEntity(visitor.text, visitor.spansSortedByOffset)
    }

    override fun serialize(spanned: Spanned, isHandleLiTag: Boolean): String =
        HtmlSerializer.serialize(spanned, isHandleLiTag)
}

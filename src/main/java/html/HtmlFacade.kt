package html

import android.text.Spanned
import app.richtext.RichTextEntity

object HtmlFacade : SpannedHtmlSerializer {
    fun fromHtml(
        source: String,
        isParseBlank: Boolean,
        isAddLineBreak: Boolean,
        isAddLineBreakForDivFlag: Boolean,
    ): RichTextEntity {
        val document = up.a_2.a(source)
        val visitor = HtmlSpanVisitor(isParseBlank, isAddLineBreak, isAddLineBreakForDivFlag)
        zp.f_2.c(visitor, document.R0().k0())
        // toList copies the visitor's spans, so later changes to its collection do not reach the
        // returned entity.
        return RichTextEntity(visitor.text, visitor.spans.toList())
    }

    override fun toHtml(spanned: Spanned, isHandleLiTag: Boolean): String =
        HtmlSerializer.serialize(spanned, isHandleLiTag)
}

/*
 * Sends spanned text through HtmlFacade.serialize and back through fromHtml. The parsed formats
 * are then applied one by one with RichTextSpanApplier onto a fresh builder built from the parsed
 * text, and the tests check the text and span offsets that come out. The other tests parse
 * hand-written HTML to check image attributes and line breaks from divs.
 */
package html

import android.text.SpannableStringBuilder
import android.text.Spanned
import app.richtext.ImageFormat
import app.richtext2.BoldSpan
import app.richtext2.ItalicSpan
import app.richtext2.RichTextSpanApplier
import app.richtext2.UrlLinkSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlRoundTripTest {

    @Test
    fun boldAndItalicSurviveSendingAsHtmlAndShowingAgain() {
        val sent = SpannableStringBuilder("Hello bold and italic")
        // Offsets 6 to 10 cover "bold", and 15 to 21 cover "italic", in "Hello bold and italic".
        sent.setSpan(BoldSpan(), 6, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        sent.setSpan(ItalicSpan(), 15, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val parsed = HtmlFacade.fromHtml(HtmlFacade.serialize(sent, true), false, false, false)
        val shown = SpannableStringBuilder(parsed.text)
        parsed.formats.forEach { RichTextSpanApplier.applySpan(shown, it) }

        // Trimmed, since the parsed text may carry line breaks around the content.
        assertEquals("Hello bold and italic", shown.toString().trim())
        val bold = shown.getSpans(0, shown.length, BoldSpan::class.java).single()
        assertEquals(6 to 10, shown.getSpanStart(bold) to shown.getSpanEnd(bold))
        val italic = shown.getSpans(0, shown.length, ItalicSpan::class.java).single()
        assertEquals(15 to 21, shown.getSpanStart(italic) to shown.getSpanEnd(italic))
    }

    @Test
    fun aLinkToAQuotedSearchKeepsItsWholeAddress() {
        // The address holds double quotes and a space, which must survive being written into an
        // attribute and read back.
        val address = "https://www.google.com/search?q=\"rich text\" editor"
        val sent = SpannableStringBuilder("Read the results here")
        // Offsets 17 to 21 cover "here".
        sent.setSpan(UrlLinkSpan(address), 17, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val parsed = HtmlFacade.fromHtml(HtmlFacade.serialize(sent, true), false, false, false)
        val shown = SpannableStringBuilder(parsed.text)
        parsed.formats.forEach { RichTextSpanApplier.applySpan(shown, it) }

        assertEquals("Read the results here", shown.toString().trim())
        assertEquals(address, shown.getSpans(0, shown.length, UrlLinkSpan::class.java).single().url)
    }

    @Test
    fun anImageSizedWithAFractionOrAUnitKeepsTheRestOfTheArticle() {
        val parsed = HtmlFacade.fromHtml(
            "<div>Sky</div><img attach-id=\"7\" src=\"https://example.com/sky.png\" width=\"320.5\" height=\"240px\"><div>Stars</div>",
            false, false, false
        )
        // The text still ending in "Stars" shows that parsing went on past the image.
        assertTrue(parsed.text, parsed.text.endsWith("Stars"))
        val image = parsed.formats.filterIsInstance<ImageFormat>().single().attachmentInfoCompat!!
        // A width of 320.5 is expected back as 320.
        assertEquals(7L to 320, image.attachId to image.width)
    }

    @Test
    fun divsParsedWithTheirLineBreakFlagEachEndALine() {
        // With these flags, each div ends its line, the last one included, so the text ends in a
        // newline.
        val parsed = HtmlFacade.fromHtml("<div>Tripod</div><div>Wide lens</div>", false, true, true)
        assertEquals("Tripod\nWide lens\n", parsed.text)
    }
}

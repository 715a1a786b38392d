/*
 * Turns a Spanned into HTML inside one div. serialize copies the text without anything matching
 * the tag pattern, links bare web URLs in that copy, then runs three nested loops: structural span
 * boundaries open list tags, leading span boundaries open block tags inside them, and priority
 * span boundaries open inline tags around escaped text with zero-width characters removed.
 */
package html

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan

import java.util.regex.Pattern
import org.jsoup.nodes.Entities

import androidx.core.util.PatternsCompat

import app.richtext2.BulletSpan
import app.richtext2.LeadingSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.PrioritySpan
import app.richtext2.StructuralSpan
import app.richtext2.UrlLinkSpan
import app.richtext2.UserClickSpan

import app.richtext3.HtmlConverter
import app.richtext3.RichTextConfig

object HtmlSerializer {

    /**
     * Matches one tag from < to >, letting quoted attribute values contain >; e.g. a<b
     * title="x>y">c strips to ac.
     */
    private val TAG_PATTERN: Pattern = Pattern.compile("<(?:\"[^\"]*\"['\"]*|'[^']*'['\"]*|[^'\">])+>")

    /**
     * Finds web addresses with the AndroidX autolink pattern and links each bare match, passing
     * the matched text for both UrlLinkSpan arguments.
     */
    private fun addUrlSpans(spanned: Spanned) {
        val matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(spanned)
        while (matcher.find()) {
            val endIndex = matcher.end()
            val startIndex = matcher.start()
            val url: String = matcher.group()
            val spans: Array<URLSpan> = spanned.getSpans(
                startIndex,
                endIndex,
                URLSpan::class.java
            )
            val savedSpans =
                spanned.getSpans<UserClickSpan>(startIndex, endIndex, UserClickSpan::class.java)
            // A match overlapping any URLSpan or UserClickSpan is left alone, and non-Spannable
            // input gets no spans; exclusive-inclusive lets text typed at the link's end join it.
            if (spans.isEmpty() && savedSpans.isEmpty()) {
                (spanned as? Spannable)?.setSpan(
                    UrlLinkSpan(url, url),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    private fun stripHtmlTags(spanned: Spanned): Spanned {
        val cleaned = SpannableStringBuilder()
        val matcher = TAG_PATTERN.matcher(spanned)
        var start = 0
        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            if (start < startIndex) {
                cleaned.append(spanned.subSequence(start, startIndex))
            }
            start = endIndex
        }
        if (start < spanned.length) {
            cleaned.append(spanned.subSequence(start, spanned.length))
        }

        val cleanedText = cleaned.toString()
        // When the input is nothing but tags, e.g. "<b>", the copy would be empty, so the original
        // characters are kept instead, as plain text without spans.
        if (cleanedText.isEmpty() && spanned.toString().isNotEmpty()) {
            cleaned.append(spanned.toString())
        }
        return cleaned
    }

    /**
     * Returns true when the range overlaps any OrderedNumberSpan or BulletSpan, and false for text
     * that is not Spanned.
     */
    private fun isNotInList(text: CharSequence, start: Int, end: Int): Boolean {
        if (text !is Spanned) return false
        val numbers = text.getSpans(start, end, OrderedNumberSpan::class.java)
        val bullets = text.getSpans(start, end, BulletSpan::class.java)
        return numbers.isNotEmpty() || bullets.isNotEmpty()
    }

    /**
     * Outer loop: splits where any StructuralSpan starts or ends, e.g. a list span over 3..8 in 10
     * characters gives runs 0..3, 3..8 and 8..10, each wrapped in list tags.
     */
    private fun appendParagraphs(
        builder: StringBuilder,
        spanned: Spanned,
        isHandleLiTag: Boolean,
    ) {
        var index = 0
        while (index < spanned.length) {
            val end = spanned.nextSpanTransition(index, spanned.length, StructuralSpan::class.java)
            val structuralSpans: Array<StructuralSpan> =
                spanned.getSpans(index, end, StructuralSpan::class.java)
            HtmlConverter.openListTags(builder, structuralSpans)
            appendInlineSpans(builder, spanned, index, end, isHandleLiTag)
            HtmlConverter.closeListTags(builder, structuralSpans)
            index = end
        }
    }

    /**
     * Middle loop: within one structural run, splits again at LeadingSpan boundaries, so block
     * tags always sit inside list tags.
     */
    private fun appendInlineSpans(
        builder: StringBuilder,
        spanned: Spanned,
        start: Int,
        end: Int,
        isHandleLiTag: Boolean,
    ) {
        var index = start
        while (index < end) {
            val nextEnd =
                spanned.nextSpanTransition(index, end, LeadingSpan::class.java)
            val leadingSpans: Array<LeadingSpan> =
                spanned.getSpans(index, nextEnd, LeadingSpan::class.java)
            HtmlConverter.openBlockTags(builder, leadingSpans)
            appendTextRuns(builder, spanned, index, nextEnd, isHandleLiTag)
            HtmlConverter.closeBlockTags(builder, leadingSpans)
            index = nextEnd
        }
    }

    /**
     * Inner loop: splits at PrioritySpan boundaries; each run gets its inline tags, then a styled
     * span with the collected class and style, then the text, closed in reverse order.
     */
    private fun appendTextRuns(
        builder: StringBuilder,
        spanned: Spanned,
        start: Int,
        end: Int,
        isHandleLiTag: Boolean,
    ) {
        var index = start
        while (index < end) {
            val nextEnd = spanned.nextSpanTransition(index, end, PrioritySpan::class.java)
            val textRun = spanned.subSequence(index, nextEnd).filterZeroWidth()
            // Runs made only of zero-width characters produce no tags.
            if (textRun.isEmpty()) {
                index = nextEnd
                continue
            }
            val prioritySpans = spanned.getSpans(index, nextEnd, PrioritySpan::class.java)
            // Ascending priority fixes the opening order, e.g. priorities 3 and 1 are passed as 1,
            // 3.
            prioritySpans.sortWith { a, b -> a.comparePriority(b) }
            val (classes, styleBuilder) = HtmlConverter.openInlineTags(builder, prioritySpans, spanned)
            // Blank class or style strings become null, so an attribute is written only with
            // content.
            val classAttr = classes.trim().takeIf { it.isNotEmpty() }
            val style = styleBuilder.toString().trim().takeIf { it.isNotEmpty() }
            HtmlConverter.openStyledSpan(classAttr, style, builder)
            appendText(builder, spanned, index, nextEnd, isHandleLiTag)
            HtmlConverter.closeStyledSpan(classAttr, style, builder)
            HtmlConverter.closeInlineTags(builder, prioritySpans, spanned)
            index = nextEnd
        }
    }

    private fun CharSequence.filterZeroWidth(): String = buildString {
        this@filterZeroWidth.forEach { char ->
            if (char !in RichTextConfig.zeroWidthChars) {
                append(char)
            }
        }
    }

    private fun PrioritySpan.comparePriority(other: PrioritySpan): Int = priority - other.priority

    private fun appendText(
        builder: StringBuilder,
        spanned: CharSequence,
        start: Int,
        end: Int,
        isHandleLiTag: Boolean,
    ) {
        // The two-hair-space form is removed before the one-hair-space form is replaced; otherwise
        // its last two characters would match the second replacement and leave a stray hair space.
        val content = spanned.subSequence(start, end).toString()
            .replace("\u200A\u200A\n", "", ignoreCase = true)
            .replace("\u200A\n", "<br>", ignoreCase = true)

        val filteredContent = content.filterZeroWidth()

        val escaped = Entities.escape(filteredContent)
        // With isHandleLiTag, newlines are dropped inside numbered or bulleted ranges and become
        // <br> elsewhere; without it they stay as newlines.
        builder.append(
            if (isHandleLiTag) {
                if (isNotInList(spanned, start, end)) {
                    escaped.replace("\n", "", ignoreCase = true)
                } else {
                    escaped.replace("\n", "<br>", ignoreCase = true)
                }
            } else {
                escaped
            },
        )
    }

    fun serialize(spanned: Spanned, isHandleLiTag: Boolean): String {
        val plainText = stripHtmlTags(spanned)
        // Links go on the stripped copy, so the caller's Spanned is not altered.
        addUrlSpans(plainText)
        val builder = StringBuilder()
        builder.append("<div>")
        appendParagraphs(builder, plainText, isHandleLiTag)

        builder.append("</div>")
        return builder.toString()
    }
}

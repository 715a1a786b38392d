/*
 * Turns one parsed RichTextFormat into spans on a SpannableStringBuilder, picking the span class
 * by the format's runtime type. List formats add one span over the whole list plus one per item.
 * Formats missing a required field, and align or decoration types outside the known names, add
 * nothing. Most spans use SPAN_EXCLUSIVE_INCLUSIVE, so text typed right after a range joins it
 * while text typed right before does not; foreground colors use SPAN_EXCLUSIVE_EXCLUSIVE instead.
 */
package app.richtext2

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import app.richtext.AlignFormat
import app.richtext.AtPeopleFormat
import app.richtext.BoldFormat
import app.richtext.FileFormat
import app.richtext.HighlightFormat
import app.richtext.HyperLinkFormat
import app.richtext.ItalicFormat
import app.richtext.OrderedListFormat
import app.richtext.RichTextFormat
import app.richtext.TextDecorationFormat
import app.richtext.TextHighlightFormat
import app.richtext.TextSizeRelativeFormat
import app.richtext.TodoListFormat
import app.richtext.TopicFormat
import app.richtext.UnorderedListFormat
import app.richtext.UnrecognizedFormat
import app.richtext3.RichUiHelper
import app.span.ColorStyle
import app.span.LineHighlightSpan
import checkbox.CheckBoxSpan

object RichTextSpanApplier {

    fun applySpan(ssb: SpannableStringBuilder, richTextFormat: RichTextFormat) {
        // Offsets past the text are cut to its length. For example, start 8 and end 15 on 10
        // characters become 8 and 10.
        val start = richTextFormat.start.clampTo(ssb.length)
        val end = richTextFormat.end.clampTo(ssb.length)
        when (richTextFormat) {
            is BoldFormat -> ssb.setSpan(BoldSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            is ItalicFormat -> ssb.setSpan(ItalicSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            is TextDecorationFormat -> when (richTextFormat.type) {
                "text-decoration-underline" -> ssb.setSpan(UnderlineTextSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                "text-decoration-line-through" -> ssb.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            is TextHighlightFormat -> applyForegroundColor(ssb, richTextFormat)
            is HighlightFormat -> {
                ssb.setSpan(ColorStyle(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Runs over the whole builder after the new ColorStyle is set, not only over this
                // range.
                LineHighlightSpan.replaceSpan(ssb)
            }
            is TextSizeRelativeFormat -> ssb.setSpan(ProportionSpan(richTextFormat.size), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            is OrderedListFormat -> {
                ssb.setSpan(OrderedListSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Item spans use each item's own offsets rather than the clamped ones. Numbering
                // follows list order, so three items get 1, 2 and 3.
                richTextFormat.items.forEachIndexed { index, listItemFormat ->
                    val number = index + 1
                    ssb.setSpan(OrderedNumberSpan(number), listItemFormat.start, listItemFormat.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            is UnorderedListFormat -> {
                ssb.setSpan(UnorderedListSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                richTextFormat.items.forEach { listItemFormat ->
                    ssb.setSpan(BulletSpan(), listItemFormat.start, listItemFormat.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            is TodoListFormat -> {
                ssb.setSpan(BlockQuoteSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                richTextFormat.items.forEach { todoItemFormat ->
                    ssb.setSpan(CheckBoxSpan(null, todoItemFormat.checked), todoItemFormat.start, todoItemFormat.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            is AlignFormat -> {
                // An unknown type returns from applySpan without adding a span.
                val alignment = when (richTextFormat.type) {
                    "left", "align-start" -> Layout.Alignment.ALIGN_NORMAL
                    "center", "align-center" -> Layout.Alignment.ALIGN_CENTER
                    "right", "align-end" -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> return
                }
                ssb.setSpan(AlignmentTextSpan(alignment), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            is HyperLinkFormat -> {
                // A null url skips the link, while a null name is passed on as is.
                val url = richTextFormat.url ?: return
                ssb.setSpan(UrlLinkSpan(url, richTextFormat.name), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            is UnrecognizedFormat -> ssb.setSpan(FormatSpan(richTextFormat), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            is AtPeopleFormat ->
                RichUiHelper.addUserSpan(ssb, start, end, richTextFormat.userId, richTextFormat.userName)
            is TopicFormat -> {
                // Topic and file spans use the format's raw offsets. A null id or url skips them,
                // and a null name becomes an empty string.
                val topicId = richTextFormat.topic ?: return
                val topicName = richTextFormat.topicName ?: ""
                ssb.setSpan(TopicClickSpan(topicId, topicName), richTextFormat.start, richTextFormat.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            is FileFormat -> {
                val fileUrl = richTextFormat.fileUrl ?: return
                val fileName = richTextFormat.fileName ?: ""
                ssb.setSpan(FileLinkSpan(fileUrl, fileName), richTextFormat.start, richTextFormat.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            else -> Unit
        }
    }

    /**
     * Uses the format's own offsets. isNormal picks ColorTextSpan; otherwise a plain
     * ForegroundColorSpan is set.
     */
    fun applyForegroundColor(ssb: SpannableStringBuilder,
                             format: TextHighlightFormat) {
        if (format.isNormal) {
            ssb.setSpan(ColorTextSpan(format.color), format.start, format.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ssb.setSpan(ForegroundColorSpan(format.color), format.start, format.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Only caps the upper bound; a negative value passes through unchanged.
     */
    private fun Int.clampTo(max: Int) : Int = if (this > max) max else this

}

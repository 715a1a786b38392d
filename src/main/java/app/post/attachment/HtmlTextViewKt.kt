@file:JvmName("HtmlTextViewKt")

package app.post.attachment

import android.text.SpannableStringBuilder
import android.widget.TextView
import app.richtext.TextHighlightFormat
import app.richtext2.RichTextSpanApplier
import app.util.buildPollTitle

/**
 * Sets the text built by [buildPollTitle] on the TextView.
 *
 * When [titlePrefix] is set, the input is first wrapped in `<div>` tags and
 * parsed, and its [TextHighlightFormat] spans are applied to the resulting
 * [SpannableStringBuilder].
 *
 * If text is null, null is passed on.
 */
fun setHtmlText(textView: TextView, text: String?, hasMedal: Boolean, titlePrefix: Boolean) {
    val context = textView.context
    // Only non-null text with titlePrefix is parsed; all other text reaches buildPollTitle
    // unchanged.
    val data = if (text == null) {
        text
    } else if (titlePrefix) {
        parseHtml(text)
    } else {
        text
    }

    textView.setText(buildPollTitle(context, hasMedal, data))
}

private fun parseHtml(data: String): CharSequence {
    val html = "<div>$data</div>"
    val parsedData = RichArticleParseUtils.parseRichContent(
        content = html,
        isParseBlank = true
    )
    return SpannableStringBuilder(parsedData.text).apply {
        // Only TextHighlightFormat spans are applied, as foreground colors; other parsed formats
        // are dropped and only their text is kept.
        parsedData.formats.filterIsInstance<TextHighlightFormat>().forEach { format ->
            RichTextSpanApplier.applyForegroundColor(this, format)
        }
    }
}

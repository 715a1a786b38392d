/*
 * Emits HTML fragments for the rich-text span types while a caller walks a Spanned. Each open
 * method has a close method that visits the same spans in reverse, so the tags nest.
 * openInlineTags writes element tags straight into the output. Class names and CSS it only
 * collects and returns, so the caller can wrap the text through openStyledSpan and
 * closeStyledSpan. Each open and close pair must get the same span array to stay balanced.
 */
package app.richtext3

import android.text.Layout
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import app.richtext2.AlignmentTextSpan
import app.richtext2.BlockQuoteSpan
import app.richtext2.BoldSpan
import app.richtext2.BulletSpan
import app.richtext2.ColorTextSpan
import app.richtext2.FileLinkSpan
import app.richtext2.FormatSpan
import app.richtext2.ItalicSpan
import app.richtext2.LeadingSpan
import app.richtext2.NoopLeadingSpan
import app.richtext2.OrderedListSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.PlainLeadingSpan
import app.richtext2.PrioritySpan
import app.richtext2.ProportionSpan
import app.richtext2.StructuralSpan
import app.richtext2.TopicClickSpan
import app.richtext2.UnderlineTextSpan
import app.richtext2.UnorderedListSpan
import app.richtext2.UserClickSpan
import app.span.ColorStyle
import checkbox.CheckBoxSpan

internal object HtmlConverter {
    /**
     * Writes a tag only if class or style is non-empty. A null attribute is left out, but an empty
     * one is still written, so ("", "color:red;") gives <span class="" style="color:red;">. Values
     * go in unescaped, and closeStyledSpan applies the same test.
     */
    fun openStyledSpan(clazz: String?, style: String?, out: StringBuilder) {
        if (!clazz.isNullOrEmpty() || !style.isNullOrEmpty()) {
            out.append("<span")
            if (clazz != null) {
                out.append(" class=\"" + clazz + "\"")
            }
            if (style != null) {
                out.append(" style=\"" + style + "\"")
            }
            out.append(">")
        }
    }

    fun closeStyledSpan(clazz: String?, style: String?, out: StringBuilder) {
        if (!clazz.isNullOrEmpty() || !style.isNullOrEmpty()) {
            out.append("</span>")
        }
    }

    fun openInlineTags(out: StringBuilder, spans: Array<PrioritySpan>, spanned: Spanned): Pair<String, StringBuilder> {
        var textAttrClass = ""
        val textDecorationCss = StringBuilder()

        // Merges all decorations into one property. 16 is the length of "text-decoration:", so
        // underline followed by line-through yields "text-decoration:line-through underline;".
        fun appendTextDecoration(name: String) {
            val idx = textDecorationCss.indexOf("text-decoration:")
            if (idx == -1) {
                textDecorationCss.append("text-decoration:$name;")
            } else {
                textDecorationCss.insert(idx + 16, "$name ")
            }
        }

        for (span in spans) {
            // Collapsed spans produce no markup.
            if (spanned.getSpanStart(span) == spanned.getSpanEnd(span)) continue
            // Class names build up with a trailing space after each, and the returned string keeps
            // that last space.
            if (span is FormatSpan) textAttrClass += span.format.let { it.values + " " } ?: ""
            if (span is BoldSpan) out.append("<strong>")
            if (span is ItalicSpan) out.append("<i>")
            if (span is UnderlineTextSpan) appendTextDecoration("underline")
            if (span is StrikethroughSpan) appendTextDecoration("line-through")
            if (span is ColorTextSpan && !span.isNormal) span.getColorHex()?.let { textDecorationCss.append("color:$it;") }
            // Size multiples map through FontScale, so 1.125 becomes "font-size:24px;".
            if (span is ProportionSpan) textDecorationCss.append("font-size:" + FontScale.toPixelSize(span.value) + "px;")
            // 颜色 span 会在 class 上加一个固定值
            if (span is ColorStyle && !textAttrClass.contains("text-highlight-active")) textAttrClass += "text-highlight-active "

            // Link-like spans become anchors with their kind in data-type and their escaped target
            // in data-value.
            if (span is URLSpan) out.append("<a data-type=\"link\" data-value =\"" + escapeAttr(span.url) + "\">")
            if (span is UserClickSpan) out.append("<a data-type=\"@\" data-value =\"" + escapeAttr(span.getUserId()) + "\">")
            if (span is TopicClickSpan) out.append("<a data-type=\"topic\" data-value =\"" + escapeAttr(span.topic) + "\">")
            if (span is FileLinkSpan) out.append("<a data-type=\"file\" data-value =\"" + escapeAttr(span.getFileUrl()) + "\">")
        }

        return textAttrClass to textDecorationCss
    }

    /**
     * & is replaced first so the entities added after it are not escaped again. a"b<c becomes
     * a&quot;b&lt;c, and null becomes the text null.
     */
    private fun escapeAttr(value: Any?): String =
        value.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Only anchors, strong and i are closed here, since decorations, color, size and classes live
     * in the returned CSS and class string.
     */
    fun closeInlineTags(out: StringBuilder, spans: Array<PrioritySpan>, spanned: Spanned) {
        for (span in spans.reversed()) {
            // Zero-length spans were not opened.
            if (spanned.getSpanStart(span) == spanned.getSpanEnd(span)) continue
            // <a>
            if(span is UserClickSpan) out.append("</a>")
            else if(span is URLSpan) out.append("</a>")
            // <strong>、<i>...
            else if(span is BoldSpan) out.append("</strong>")
            else if(span is ItalicSpan) out.append("</i>")
            else if(span is TopicClickSpan) out.append("</a>")
            else if(span is FileLinkSpan) out.append("</a>")
        }
    }

    /**
     * Checkbox lines become <li> with a checked or unchecked class. Alignment becomes a div with
     * text-align, and ALIGN_OPPOSITE maps to right.
     */
    fun openBlockTags(out: StringBuilder, spans: Array<LeadingSpan>) {
        for (span in spans) {
            if (span is PlainLeadingSpan) {
                // 把每一行用 <div></div> 包起来
                out.append("<div>")
            }
            if (span is NoopLeadingSpan) {
                // 把每一行用 <p></p> 包起来
                out.append("<p>")
            }
            if (span is CheckBoxSpan) {
                val checked = if (span.isChecked) "checked" else "unchecked"
                out.append("<li class=\"$checked\">")
            }
            if (span is OrderedNumberSpan) {
                out.append("<li>")
            }
            if (span is BulletSpan) {
                out.append("<li>")
            }
            if (span is AlignmentTextSpan) {
                when (span.alignment) {
                    Layout.Alignment.ALIGN_CENTER -> out.append("<div style=\"text-align: center\">")
                    Layout.Alignment.ALIGN_OPPOSITE -> out.append("<div style=\"text-align: right\">")
                    Layout.Alignment.ALIGN_NORMAL -> out.append("<div style=\"text-align: left\">")
                    else -> Unit
                }
            }
        }
    }

    fun closeBlockTags(out: StringBuilder, spans: Array<LeadingSpan>) {
        for (span in spans.reversed()) {
            if (span is PlainLeadingSpan) {
                out.append("</div>")
            }
            if (span is NoopLeadingSpan) {
                out.append("</p>")
            }
            if (span is AlignmentTextSpan) {
                out.append("</div>")
            }
            if (span is CheckBoxSpan) {
                out.append("</li>")
            }
            if (span is OrderedNumberSpan) {
                out.append("</li>")
            }
            if (span is BulletSpan) {
                out.append("</li>")
            }
        }
    }

    /**
     * Block quotes are written as <ul>, the same as unordered lists.
     */
    fun openListTags(out: StringBuilder, spans: Array<StructuralSpan>) {
        for (span in spans) {
            if (span is BlockQuoteSpan) {
                out.append("<ul>")
            }
            if (span is OrderedListSpan) {
                out.append("<ol>")
            }
            if (span is UnorderedListSpan) {
                out.append("<ul>")
            }
        }
    }

    fun closeListTags(out: StringBuilder, spans: Array<StructuralSpan>) {
        for (span in spans.reversed()) {
            if (span is BlockQuoteSpan) {
                out.append("</ul>")
            }
            if (span is OrderedListSpan) {
                out.append("</ol>")
            }
            if (span is UnorderedListSpan) {
                out.append("</ul>")
            }
        }
    }
}

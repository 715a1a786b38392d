/*
 * Highlight span with an Int color and an isNormal flag.
 */
package app.richtext

data class TextHighlightFormat(val isNormal: Boolean, val color: Int, override val start: Int, override val end: Int):
    RichTextFormat(start, end)

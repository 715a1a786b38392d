/*
 * Module-internal span carrying a relative text size as a Float.
 */
package app.richtext

internal data class TextSizeRelativeFormat(val size: Float, override val start: Int, override val end: Int):
    RichTextFormat(start, end)

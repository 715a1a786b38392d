/*
 * Span keeping its values as one string with start and end.
 */
package app.richtext

data class UnrecognizedFormat(val values: String, override val start: Int, override val end: Int):
    RichTextFormat(start, end)

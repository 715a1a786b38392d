/*
 * Module-internal span marking a paragraph between start and end offsets.
 */
package app.richtext

internal data class ParagraphFormat(override val start: Int, override val end: Int): RichTextFormat(start, end)

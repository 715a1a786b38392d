/*
 * Module-internal span applying a decoration named by a type string.
 */
package app.richtext

internal data class TextDecorationFormat(val type: String, override val start: Int, override val end: Int): RichTextFormat(start, end)

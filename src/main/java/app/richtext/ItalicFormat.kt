/*
 * Italic span whose start and end both default to 0.
 */
package app.richtext

data class ItalicFormat(override val start: Int = 0, override val end: Int = 0): RichTextFormat(start, end)

/*
 * Module-internal span marking one list item from start to end.
 */
package app.richtext

internal data class ListItemFormat(override val start: Int, override val end: Int): RichTextFormat(start, end)

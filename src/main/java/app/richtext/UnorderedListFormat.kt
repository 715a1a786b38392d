/*
 * Module-internal unordered list span holding its list item spans.
 */
package app.richtext

internal data class UnorderedListFormat(val items: List<ListItemFormat>, override val start: Int, override val end: Int):
    RichTextFormat(start, end)

/*
 * Span for one to-do item, recording whether it is checked.
 */
package app.richtext

data class TodoItemFormat(val checked: Boolean, override val start: Int, override val end: Int): RichTextFormat(start, end)

package app.richtext

/**
 * checked is part of equality together with both offsets.
 */
data class TodoItemFormat(private val checked: Boolean, override val start: Int, override val end: Int): RichTextFormat(start, end) {
    val checked2: Boolean
        get() = checked
}

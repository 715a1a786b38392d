package app.richtext

// 待办列表格式
data class TodoListFormat(private val items: List<TodoItemFormat>, override val start: Int, override val end: Int): RichTextFormat(start, end) {
    /**
     * Returns the constructor's list itself, so callers share that instance.
     */
    val items2: List<TodoItemFormat>
        get() = items
}

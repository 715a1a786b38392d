package app.richtext

// 待办列表格式
data class TodoListFormat(val items: List<TodoItemFormat>, override val start: Int, override val end: Int): RichTextFormat(start, end)

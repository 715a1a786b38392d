package app.richtext

/**
 * 文本对齐格式
 *
 * 用于设置文本的对齐方式（左对齐、居中、右对齐等）
 *
 * @param type 对齐方式（如 "align-start", "align-center", "align-end"）
 * @param start 开始位置
 * @param end 结束位置
 */
data class AlignFormat(
    val type: String,
    override val start: Int,
    override val end: Int
) : RichTextFormat(start, end)

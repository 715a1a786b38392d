package app.richtext

/**
 * 高亮格式
 *
 * 用于设置文本的高亮/背景色
 *
 * @param start 开始位置
 * @param end 结束位置
 */
data class HighlightFormat(
    override val start: Int,
    override val end: Int
) : RichTextFormat(start, end)

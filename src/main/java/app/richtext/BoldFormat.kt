package app.richtext

/**
 * 粗体格式
 *
 * 用于设置文本的字体粗细
 *
 * @param start 开始位置
 * @param end 结束位置
 */
data class BoldFormat(
    override val start: Int = 0,
    override val end: Int = 0
) : RichTextFormat(start, end)

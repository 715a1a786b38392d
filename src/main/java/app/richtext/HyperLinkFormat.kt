package app.richtext

/**
 * 超链接格式
 *
 * 用于标识文本中的超链接
 *
 * @param url 链接URL
 * @param name 链接显示名称
 * @param start 开始位置
 * @param end 结束位置
 */
data class HyperLinkFormat(
    val url: String?,
    val name: String?,
    override val start: Int,
    override val end: Int
) : RichTextFormat(start, end)

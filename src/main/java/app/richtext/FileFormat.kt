package app.richtext

/**
 * 文件格式
 *
 * 用于标识文本中的文件附件
 *
 * @param fileUrl 文件URL地址
 * @param fileName 文件名称
 * @param start 开始位置
 * @param end 结束位置
 */
data class FileFormat(
    val fileUrl: String?,
    val fileName: String?,
    override val start: Int,
    override val end: Int
) : RichTextFormat(start, end)

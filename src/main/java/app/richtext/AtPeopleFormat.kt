package app.richtext

/**
 * @人格式
 *
 * 用于标识文本中的@用户提及
 *
 * @param userId 用户ID
 * @param userName 用户名称
 * @param start 开始位置
 * @param end 结束位置
 */
data class AtPeopleFormat(
    val userId: Long?,
    val userName: String?,
    override val start: Int,
    override val end: Int
) : RichTextFormat(start, end)

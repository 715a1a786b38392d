package app.reward

/**
 * 任务分类信息。
 */
data class CategoryInfo(
    /**
     * 分类ID。
     */
    @fa.c_2("id")
    val id: Long,
    /**
     * 分类名称。
     */
    @fa.c_2("name")
    val name: String,
)

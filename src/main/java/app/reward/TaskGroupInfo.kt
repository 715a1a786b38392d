package app.reward

/**
 * 相关的任务列表 - 任务的分组列表，下面是具体的任务集合。
 */
data class TaskGroupInfo(
    /**
     * 分组信息
     */
    @fa.c_2("categoryInfo") val category: CategoryInfo,
    /**
     * 具体的任务列表
     */
    @fa.c_2("taskList") val tasks: List<TaskInfo>,
) {
    /**
     * 获取分类信息
     */
    val categoryInfo: CategoryInfo
        get() = category
}

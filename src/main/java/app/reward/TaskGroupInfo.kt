package app.reward

import com.google.gson.annotations.SerializedName

/**
 * 相关的任务列表 - 任务的分组列表，下面是具体的任务集合。
 */
data class TaskGroupInfo(
    /**
     * 分组信息
     */
    @SerializedName("categoryInfo") val category: CategoryInfo,
    /**
     * 具体的任务列表
     */
    @SerializedName("taskList") val tasks: List<TaskInfo>,
) {
    /**
     * 获取分类信息
     */
    val categoryInfo: CategoryInfo
        get() = category
}

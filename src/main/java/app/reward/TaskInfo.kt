/*
 * Holds one reward task parsed by Gson from JSON, mapping server fields such as taskCompletedCount
 * and minTimes onto progress counts, a deep link and an optional award list.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class TaskInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("taskCompletedCount") val completeTimes: Int,
    @SerializedName("minTimes") val totalTimes: Int,
    @SerializedName("jumpUrlApp") val deepLink: String,
    @SerializedName("taskAwards") val awardList: List<TaskAward>?,
)

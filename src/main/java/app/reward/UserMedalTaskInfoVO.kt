/*
 * Holds one medal task's progress from JSON: its id, description, required count and count done,
 * each of which may be null.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class UserMedalTaskInfoVO(
    @SerializedName("taskId") val taskId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("limitCount") val limitCount: Int?,
    @SerializedName("doneNum") val doneNum: Int?,
)

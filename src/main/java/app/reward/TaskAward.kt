package app.reward

import com.google.gson.annotations.SerializedName

/**
 * One award of a task: the points it gives.
 */
data class TaskAward(
    @SerializedName("amount") val amount: Int,
    @SerializedName("type") val type: Int?,
)

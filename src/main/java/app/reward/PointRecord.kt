/*
 * Gson-mapped points history entry; JSON uid fills id, and createTimeTimestamp fills timestamp.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class PointRecord(
    @SerializedName("uid") val id: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("description") val description: String,
    @SerializedName("createTimeTimestamp") val timestamp: Long,
)

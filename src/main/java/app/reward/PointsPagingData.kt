/*
 * Gson-mapped page of point records; JSON next tells whether another page follows.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class PointsPagingData(
    @SerializedName("next") val hasMore: Boolean,
    @SerializedName("rows") val data: List<PointRecord>?,
)

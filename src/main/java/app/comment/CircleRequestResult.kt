/*
 * One page of list items with its page size and a last-page flag, filled in by Gson.
 */
package app.comment

import com.google.gson.annotations.SerializedName

data class CircleRequestResult(
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("lastPage") val isLastPage: Boolean,
    @SerializedName("list") val requests: List<CircleListItem>
)

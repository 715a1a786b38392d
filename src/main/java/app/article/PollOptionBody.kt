/*
 * Gson body for one poll option; sort is private and changes only through setSort.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class PollOptionBody(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("attachments")
    val attachments: Long? = null,
    @SerializedName("sort")
    private var sort: Int = 0
) {

    fun setSort(s: Int) {
        sort = s
    }
}

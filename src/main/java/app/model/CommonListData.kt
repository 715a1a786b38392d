package app.model

import com.google.gson.annotations.SerializedName

class CommonListData<T>(
    @SerializedName(value = "total")
    var total: Int,
    @SerializedName(value = "rows")
    val rows: List<T>,
    @SerializedName(value = "page")
    var page: Int,
) {
    /**
     * Starts false whatever the data, and only updateLastPage changes it. It is not part of equals
     * or hashCode.
     */
    var isLastPage: Boolean = false
        private set

    // Stores the given page, if any, and reports whether all rows fit into the pages so far
    fun updateLastPage(page: Int? = null, limit: Int = 20): Boolean {
        // A null page keeps the current one.
        page?.let {
            this.page = page
        }
        // For example, with total 45 and limit 20, page 2 covers 40 rows so it is not the last
        // page, while page 3 covers 60 so it is. A total of 0 is last at any page from 0 upward.
        isLastPage = total <= limit * this.page
        return isLastPage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonListData<*>) return false

        if (total != other.total) return false
        if (rows != other.rows) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total
        result = 31 * result + rows.hashCode()
        result = 31 * result + page
        return result
    }

    override fun toString(): String {
        return "CommonListData(total=$total, rows=$rows, page=$page)"
    }
}

/*
 * A saved search term with its creation time, which Gson reads under either the full key or the
 * single-letter key.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

/**
 * 搜索记录实体类
 *
 * @param timestamp 时间戳
 * @param value 搜索值
 */
data class SearchRecord(
        @SerializedName(value = "timestamp", alternate = ["a"])
        val timestamp: Long,
        @SerializedName(value = "value", alternate = ["b"])
        override val value: String) : SearchKeyword {
    companion object {
        fun create(value: String): SearchRecord {
            // Stamps the record with the current wall-clock time in milliseconds.
            return SearchRecord(System.currentTimeMillis(), value)
        }
    }
}

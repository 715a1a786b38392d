/*
 * A trending search topic filled by Gson, exposing its content as the keyword value and compared
 * by id, content and rank.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

/**
 * 热搜话题
 */
class HotTopic : SearchKeyword {
    /**
     * Both lateinit fields must be set, normally by Gson, before toString, equals or hashCode run,
     * or reading them throws.
     */
    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("content")
    private lateinit var content: String

    /**
     * 排名
     */
    @SerializedName("rank")
    var rank: Long = 0
        /**
         * Because the setter is private, callers can read rank but cannot assign it.
         */
        private set

    override val value: String
        get() = content

    override fun toString(): String {
        return "HotTopic(id=$id, value=$value, rank=$rank)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as HotTopic

        if (id != other.id) return false
        if (value != other.value) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + rank.hashCode()
        return result
    }
}

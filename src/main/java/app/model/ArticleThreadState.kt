/*
 * Holds a thread's id and counters, read by Gson and passed as a Parcelable; only commentCount and
 * praiseCount are mutable.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 帖子状态数据
 */
@Parcelize
data class ArticleThreadState(
    @SerializedName("id") val id: Long = -1L,//帖子id
    @SerializedName("commentCount") var commentCount: Long = 0L,//评论数
    @SerializedName("praiseCount") var praiseCount: Int = 0,//点赞数
    @SerializedName("shareCount") val shareCount: Int = 0,//分享数
    @SerializedName("viewCount") val viewCount: Int = 0,//观看数
) : Parcelable {
    /**
     * Replaces the data-class default string with a DTO-suffixed label.
     */
    override fun toString(): String {
        return "ArticleThreadStateDTO(id=$id, commentCount=$commentCount, praiseCount=$praiseCount, shareCount=$shareCount, viewCount=$viewCount)"
    }
}

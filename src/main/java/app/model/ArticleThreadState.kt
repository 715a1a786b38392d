package app.model

import android.os.Parcelable
import fa.c_2
import kotlinx.parcelize.Parcelize

/**
 * 帖子状态数据
 */
@Parcelize
data class ArticleThreadState(
    @c_2("id") val id: Long = -1L,//帖子id
    @c_2("commentCount") var commentCount: Long = 0L,//评论数
    @c_2("praiseCount") var praiseCount: Int = 0,//点赞数
    @c_2("shareCount") val shareCount: Int = 0,//分享数
    @c_2("viewCount") val viewCount: Int = 0,//观看数
) : Parcelable {
    /**
     * The log text says ArticleThreadStateDTO rather than the class name, so search logs for that
     * label.
     */
    override fun toString(): String {
        return "ArticleThreadStateDTO(id=$id, commentCount=$commentCount, praiseCount=$praiseCount, shareCount=$shareCount, viewCount=$viewCount)"
    }
}

/*
 * Gson-mapped explore-page small banner for one thread, holding counts, author, thumbnail, in-app
 * link, circle and a type code. Author fields are combined into a SlimUserInfo on each read of
 * authorInfo. Titles are styled by passing the raw title and the video flag (type 4) to
 * buildPollTitle. equals and hashCode cover every field, so two banners match only when all
 * seventeen values agree.
 */
package app.model

import android.content.Context
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import app.util.buildPollTitle

//探索页小型banner信息进行封装
class ExploreSmallBanner {
    /**
     * Banner record id, separate from threadId; both are compared in equals.
     */
    @SerializedName("id")
    private var id: Long = 0L

    //帖子id
    @SerializedName("threadId")
    private var threadId: Long = 0L

    /**
     * 帖子标题
     */
    @SerializedName("title")
    private var title: String? = null

    //浏览数量
    @SerializedName("viewCount")
    private var viewCount = 0

    //点赞数量
    @SerializedName("praiseCount")
    private var praiseCount = 0

    //评论数量
    @SerializedName("commentCount")
    private var commentCount = 0

    /**
     *帖子发布用户 id
     */
    @SerializedName("authorId")
    var authorId: Long = 0L

    /**
     * 帖子发布用户
     */
    @SerializedName("authorName")
    var authorName: String? = null

    /**
     * 作者头像
     */
    @SerializedName("authorAvatar")
    private var authorAvatar: String? = null

    /**
     * Passed unchanged to SlimUserInfo and so may stay null there, unlike name and avatar, which
     * get empty-string fallbacks.
     */
    @SerializedName("authorIcon")
    private var authorIcon: String? = null

    @SerializedName("threadCtime")
    var threadCtime: Long = 0L

    //缩略图地址
    @SerializedName("imageWap")
    var imageWap: String? = null

    //帖子跳转链接 app内跳转
    @SerializedName("appLink")
    var appLink: String? = null

    //圈子信息实体封装
    @SerializedName("circleInfo")
    private var circleInfo: CircleInfo? = null

    /**
     * Type code; the only value checked here is 4, which isVideoType treats as video.
     */
    @SerializedName("type")
    private var type = 0

    /**
     * Private with no getter, so it is read only by equals, hashCode and toString.
     */
    @SerializedName("remainTime")
    private var remainTime = 0L

    /**
     * Like remainTime, read only by equals, hashCode and toString, where it prints as totalVotes.
     */
    @SerializedName("vote")
    private var vote = 0


    /**
     * Builds a new SlimUserInfo on every access, replacing a null name or avatar with an empty
     * string.
     */
    val authorInfo: SlimUserInfo
        get() = SlimUserInfo(authorId, authorName ?: "", authorAvatar ?: "", authorIcon)

    /**
     * Shorthand for buildStyledTitle with bigStyle left false.
     */
    fun buildTitle(context: Context): SpannableStringBuilder {
        return buildStyledTitle(context)
    }

    /**
     * Forwards the title, which may be null, the video flag and bigStyle unchanged to
     * buildPollTitle.
     */
    fun buildStyledTitle(context: Context, bigStyle: Boolean = false): SpannableStringBuilder {
        return buildPollTitle(context, isVideoType, title, bigStyle)
    }

    val isVideoType: Boolean
        get() = type == 4

    /**
     * Compares all seventeen properties one by one; any field added to equals must also be added
     * to hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExploreSmallBanner) return false

        if (id != other.id) return false
        if (threadId != other.threadId) return false
        if (title != other.title) return false
        if (viewCount != other.viewCount) return false
        if (praiseCount != other.praiseCount) return false
        if (commentCount != other.commentCount) return false
        if (authorId != other.authorId) return false
        if (authorName != other.authorName) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorIcon != other.authorIcon) return false
        if (threadCtime != other.threadCtime) return false
        if (imageWap != other.imageWap) return false
        if (appLink != other.appLink) return false
        if (circleInfo != other.circleInfo) return false
        if (type != other.type) return false
        if (remainTime != other.remainTime) return false
        if (vote != other.vote) return false

        return true
    }

    /**
     * Hashes the same fields as equals with multiplier 31; the nullable fields use Kotlin's
     * null-safe hashCode, which gives 0 for null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + threadId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + praiseCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + authorIcon.hashCode()
        result = 31 * result + threadCtime.hashCode()
        result = 31 * result + imageWap.hashCode()
        result = 31 * result + appLink.hashCode()
        result = 31 * result + circleInfo.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + remainTime.hashCode()
        result = 31 * result + vote.hashCode()
        return result
    }

    /**
     * Prints remainTime as remainingTime and vote as totalVotes, so the log labels differ from the
     * property names.
     */
    override fun toString(): String {
        return "ExploreSmallBannerDTO(id=$id, threadId=$threadId, title=$title, viewCount=$viewCount, praiseCount=$praiseCount, commentCount=$commentCount, authorId=$authorId, authorName=$authorName, authorAvatar=$authorAvatar, authorIcon=$authorIcon, threadCtime=$threadCtime, imageWap=$imageWap, appLink=$appLink, circleInfo=$circleInfo, type=$type, remainingTime=$remainTime, totalVotes=$vote)"
    }
}

/*
 * Models a circle post as Gson deserializes it and carries it between components as a Parcelable.
 * The parcel constructor and writeToParcel must read and write fields in one fixed order. Each
 * nullable object or list is preceded by an int flag, and each list's elements by their size. Like
 * state and praise count are mirrored into data-binding observables once initObservables has run,
 * and the isLiked and praiseCount setters keep both sides in step. Image and video attachments are
 * split once by getMediaGroups and cached for the display properties built on them.
 */
package app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import app.util.buildPollTitle
import app.util.getPollRemainingText
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * 圈子帖子
 */
data class CircleArticle(
        @SerializedName("id") val id: Long,
        @SerializedName("type") val type: Int,
        @SerializedName("publishUserInfo") val userInfo: UserInfo?, // 有些情况下为null
        @SerializedName("subject") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("source") private val source: String?,
        @SerializedName("model") private val model: String?,                // 有些情况下为null
        @SerializedName("site") private val site: String?,                  // 有些情况下为null
        @SerializedName(value = "attachmentList", alternate = ["attachments"]) val attachmentList: List<AttachmentInfo>?,// 可能为null
        @SerializedName("ctime") val dateline: Long,
        @SerializedName("mtime") val mTime: Long,
        @SerializedName("status") val status: Int,
        @SerializedName(value = "circleBasicInfo", alternate = ["circleInfo"]) val circle: CircleInfo?,    // 有可能为null
        @SerializedName("praised") var like: Boolean,
        @SerializedName("threadStat") private val threadStat: ArticleThreadState?,
        @SerializedName("feedbackThreadVO") private val feedbackThreadVO: FeedbackThread?,    // 线程信息
        @SerializedName("stamp") private val stamp: String?,
        @SerializedName("latestVersion") private val latestVersion: String?,
        @SerializedName("stick") var stick: Boolean,        // 是否置顶了的
        @SerializedName("buff") private val buff: Int,
        @SerializedName("loginIdentityType") val loginIdentityType: Int,
        @SerializedName(value = "ext", alternate = ["extList"]) val mediaList: List<ExternalMedia>?,
        @SerializedName("remainTime") val remainingTime: Long, // 小于等于0表示过期
        @SerializedName("polled") val voted: Int,
        @SerializedName("vote") val totalVotes: Int,
        @SerializedName("options") val pollOptions: List<PollOption>?
) : Parcelable {
    // Stays null until initObservables runs; the isLiked setter pushes new values into it only
    // when it exists.
    var likeObservable: ObservableBoolean? = null
        private set
    // Mirrors the praise count, not the comment count; praiseCount and its delegates update it.
    var threadStatObservable: ObservableLong? = null
        private set

    var ready: Boolean = false

    // 用来缓存用图片和用小视频数据，避免重复遍历
    private var attachmentGroups: Pair<List<AttachmentInfo>, List<AttachmentInfo>>? = null

    // Rebuilds the article from a parcel in exactly the order writeToParcel wrote it. An int of 0
    // before an object or list means null, and for lists a size follows the flag. The observables,
    // ready and the cached media groups are not parceled, so a restored article starts with them
    // unset.
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<AttachmentInfo>(size).apply {
                    // Reads size records in a row, so the count must match what was written or
                    // every later field shifts.
                    repeat(size) { add(AttachmentInfo.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else CircleInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<ArticleThreadState>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FeedbackThread.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<ExternalMedia>(size).apply {
                    repeat(size) { add(ExternalMedia.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<PollOption>(size).apply {
                    repeat(size) { add(PollOption.CREATOR.createFromParcel(parcel)) }
                }
            }
    ) {

    }

    // Any field added, removed or moved here must change the parcel constructor the same way,
    // since the reader has no field names to go by.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeInt(type)
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo.writeToParcel(this, flags)
            }
            writeString(title)
            writeString(content)
            writeString(source)
            writeString(model)
            writeString(site)
            if (attachmentList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For two attachments this writes 1, then 2, then the two attachment records.
                writeInt(attachmentList.size)
                attachmentList.forEach { it.writeToParcel(this, flags) }
            }
            writeLong(dateline)
            writeLong(mTime)
            writeInt(status)
            if (circle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                circle.writeToParcel(this, flags)
            }
            // Booleans go in as 1 or 0 and are read back as not equal to 0.
            writeInt(if (like) 1 else 0)
            if (threadStat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                threadStat.writeToParcel(this, flags)
            }
            if (feedbackThreadVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                feedbackThreadVO.writeToParcel(this, flags)
            }
            writeString(stamp)
            writeString(latestVersion)
            writeInt(if (stick) 1 else 0)
            writeInt(buff)
            writeInt(loginIdentityType)
            if (mediaList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mediaList.size)
                mediaList.forEach { it.writeToParcel(this, flags) }
            }
            writeLong(remainingTime)
            writeInt(voted)
            writeInt(totalVotes)
            if (pollOptions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pollOptions.size)
                pollOptions.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleArticle> {
        override fun createFromParcel(parcel: Parcel): CircleArticle {
            return CircleArticle(parcel)
        }

        override fun newArray(size: Int): Array<CircleArticle?> {
            return arrayOfNulls(size)
        }
    }

    // 修改点赞状态，同时更新绑定的可观察值
    var isLiked: Boolean
        get() = like
        set(value) {
            // The field changes first so the getter and the binding agree after the call.
            like = value
            likeObservable?.set(value)
        }

    // 修改点赞数，同时更新绑定的可观察值
    var praiseCount: Long
        get() = threadStat?.praiseCount?.toLong() ?: 0L
        set(value) {
            // The count is stored as an Int, so values outside Int range are truncated by toInt.
            // When threadStat is null nothing is stored: the getter keeps returning 0 while the
            // observable still receives the value.
            threadStat?.praiseCount = value.toInt()
            threadStatObservable?.set(value)
        }

    var commentCount: Long
        get() = threadStat?.commentCount ?: 0L
        set(value) {
            // No observable mirrors this count, so bound views do not see the change; nothing is
            // stored when threadStat is null.
            threadStat?.commentCount = value
        }

    // 第一个图片或视频附件
    val firstMedia: AttachmentInfo?
        get() {
            // Walks attachments in order and returns the first one that is either an image or a
            // video; null when the list is null or has neither.
            if (attachmentList != null) {
                for (attachment in attachmentList) {
                    if (attachment.isImage()) {
                        return attachment
                    }
                    if (attachment.isVideo()) {
                        return attachment
                    }
                }
            }
            return null
        }

    // 超出三张的图片数量
    val moreImageCount: Int
        get() = getMediaGroups()?.first?.let { (it.size - 3).coerceAtLeast(0) } ?: 0

    // 类型为2且只有两张图片时按类型3显示
    val displayType: Int
        get() {
            // Only exactly two images turn type 2 into 3: three images keep type 2, and any other
            // type passes through unchanged.
            if (type == 2 && getMediaGroups()?.first?.size == 2) {
                return 3
            }
            return type
        }

    // 把附件分成图片和视频两组，附件为null时不缓存
    fun getMediaGroups(): Pair<List<AttachmentInfo>, List<AttachmentInfo>>? {
        // The cache is filled only when attachmentList is non-null; for a null list the result
        // stays null and the check repeats on each call. An attachment that is both image and
        // video goes into both lists.
        if (attachmentGroups == null) {
            val images = ArrayList<AttachmentInfo>()
            val videos = ArrayList<AttachmentInfo>()
            if (attachmentList != null) {
                for (attachment in attachmentList) {
                    if (attachment.isImage()) {
                        images.add(attachment)
                    }
                    if (attachment.isVideo()) {
                        videos.add(attachment)
                    }
                }
                attachmentGroups = Pair(images, videos)
            }
        }
        return attachmentGroups
    }

    // Each call creates fresh observables seeded from the current fields, so views bound to
    // earlier instances stop receiving updates. Call it before binding, and again after
    // unparceling, since the observables are not parceled.
    fun initObservables() {
        likeObservable = ObservableBoolean(like)
        threadStatObservable = ObservableLong(threadStat?.praiseCount?.toLong() ?: 0L)
    }

    val isPoll: Boolean
        get() = type == 4

    val isPending: Boolean
        get() = status == 2

    // With a null userInfo the left side is null, so only a null userId matches.
    fun isPublishedBy(userId: Long?): Boolean = userInfo?.id == userId

    // An mTime of 0 counts as never edited; otherwise any difference from the creation time
    // counts, whichever value is larger.
    val isEdited: Boolean
        get() = mTime > 0L && mTime != dateline

    // 只检查已缓存的分组，不会触发分组
    val hasCachedImages: Boolean
        get() = !attachmentGroups?.first.isNullOrEmpty()

    // True from four images up, as moreImageCount is the image count minus three, floored at 0;
    // five images give 2.
    val hasMoreImages: Boolean
        get() = moreImageCount > 0

    val circleId: Long
        get() = circle?.id ?: 0L

    val articleKey: Long get() = id
    val isLikedState: Boolean get() = isLiked
    // Both delegate to praiseCount, so writing either also updates threadStatObservable.
    var threadStatCount: Long by this::praiseCount
    var threadCount: Long by this::praiseCount
    val attachments: List<AttachmentInfo>? get() = attachmentList

    // Exact, case-sensitive match on the source field.
    val isFromPc: Boolean
        get() = source == "PC"

    // getOrNull yields null when there are fewer images; with two images, thirdImage is null.
    val firstImage: AttachmentInfo?
        get() = getMediaGroups()?.first?.getOrNull(0)

    val secondImage: AttachmentInfo?
        get() = getMediaGroups()?.first?.getOrNull(1)

    val thirdImage: AttachmentInfo?
        get() = getMediaGroups()?.first?.getOrNull(2)

    val pollRemainingText
        get() = getPollRemainingText()

    val imageCount: Int
        get() = getMediaGroups()?.first?.size ?: 0

    // buff 不是1、2、3中的任何一个
    val hasNoBuff: Boolean
        get() = buff != 1 && buff != 2 && buff != 3

    val isObservableReady: Boolean
        get() = likeObservable != null && threadStatObservable != null

    // Scans the list through firstMedia on each read rather than using the cached groups.
    val hasMedia: Boolean
        get() = firstMedia != null

    val hasImages: Boolean
        get() = !getMediaGroups()?.first.isNullOrEmpty()

    val isNormal: Boolean
        get() = status == 0

    // Any status but normal (deleted, pending) shows as an unavailable card.
    val isDraft: Boolean
        get() = !isNormal

    val isMoment: Boolean
        get() = type == 2

    // Zero counts as expired, as does any negative remaining time.
    val isPollExpired: Boolean
        get() = remainingTime <= 0L

    // bigStyle defaults to false; isPoll is passed along with the raw, possibly null title.
    fun buildTitle(context: Context, bigStyle: Boolean = false): SpannableStringBuilder =
            buildPollTitle(context, isPoll, title, bigStyle)

    fun buildTitleText(context: Context): SpannableStringBuilder = buildTitle(context)
}

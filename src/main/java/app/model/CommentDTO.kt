/*
 * Holds one comment or reply, filled by Gson from the JSON keys in the annotations and passed
 * between Android components as a Parcelable. The like and reply methods change liked and the
 * activityCount stats in place, and create a CircleAuthor when the stats are null, so the screen
 * can update before the server answers. writeToParcel and CommentCreator.createFromParcel must
 * handle the same fields in the same order, each nullable one led by a 0/1 presence int, or every
 * later field is read from the wrong offset. The two factory methods build locally created entries
 * with status 1 and identityType 3.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.util.UserInfoUtils
import com.google.gson.annotations.SerializedName

/**
 * Model class used to store a comment or reply.
 */
data class CommentDto(
        /**
         * comment or reply unique identifier
         */
        @SerializedName("id")
        val id: Long = -1,
        @SerializedName("tid")
        val articleId: Long = -1,
        /**
         * one of [TYPE_COMMENT], [TYPE_REPLY_COMMENT]
         */
        @SerializedName("type")
        val type: Int = -1,
        /**
         * publisher, author, comment maker, reply sayer, they are all the synonym
         */
        @SerializedName("fromUserBasicInfo")
        val author: CircleUser? = null,
        @SerializedName("toUserBasicInfo")
        val receiver: CircleUser? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("parentCid")
        val parentCid: Long? = null,
        @SerializedName("model")
        val model: String? = null,
        @SerializedName("status")
        var status: Int = -1,
        @SerializedName(value = "attachments", alternate = ["attachmentList"])
        var attachmentList: List<AttachmentInfo>? = null,
        /**
         * list of all member whom mentioned by this comment
         */
        @SerializedName("atUserBasicInfoList")
        val atUserBasicInfoList: List<CircleUser>? = null,
        @SerializedName("ctime")
        val createTime: Long = 0L,
        /**
         * it's data may be updated by like-click
         */
        @SerializedName("commentStat")
        var activityCount: CircleAuthor? = null,
        /**
         * indicates is this comment(or reply) has been liked
         */
        @SerializedName("praised")
        var liked: Boolean = false,
        @SerializedName("stick")
        var stick: Boolean = false,
        /**
         * permission flags, parsed with [CirclePermission.of]
         */
        @SerializedName("identityType")
        val identityType: Int = -1,
        @SerializedName("replyPage")
        var replyList: ReplyPage<CommentDto>? = null,
        @SerializedName("buff")
        val buff: Int = 0,
        @SerializedName("replyCid")
        val replyCid: Long = -1
) : Parcelable {

    /**
     * True only for type 0, so an object left at the default type -1 counts as neither a root
     * comment nor a reply.
     */
    val isRootComment: Boolean
        get() = type == TYPE_COMMENT

    val isReply: Boolean
        get() = type == TYPE_REPLY_COMMENT

    /**
     * Read-only aliases and property delegates that expose the Gson-mapped fields under other
     * names, so both names read and write the same backing value.
     */
    val commentId: Long get() = id
    val fromUserInfo: CircleUser? get() = author
    val toUserInfo: CircleUser? get() = receiver
    var attachments: List<AttachmentInfo>? by this::attachmentList
    var commentStat: CircleAuthor? by this::activityCount
    fun isPraised(): Boolean = liked
    fun setPraised(praised: Boolean) { liked = praised }

    // permission flag 128, or the current user is the author
    val isAuthorValid: Boolean
        get() = CommentPermissions.forCircleIdentity(identityType).hasPermission(128L)
                || UserInfoUtils.isCurrentUser(author?.id)

    /**
     * Entries built by createComment or createReply have status 1, so both isNormal and isHidden
     * are false for them.
     */
    val isNormal: Boolean
        get() = status == STATUS_NORMAL

    val isHidden: Boolean
        get() = status == STATUS_HIDDEN

    /**
     * Taken from the stats object rather than from replyList, so it can differ from the number of
     * replies actually loaded; null stats give 0.
     */
    val replyCount: Int
        get() = activityCount?.commentCount ?: 0

    /**
     * Strictly more than three: a replyCount of 4 is hot, 3 is not.
     */
    val isHot: Boolean
        get() = replyCount > 3

    /**
     * Only buff values 1, 2 and 3 make this false; the default 0 and any other value count as
     * valid.
     */
    val isBuffValid: Boolean
        get() = !(buff == 1 || buff == 2 || buff == 3)

    /**
     * Appends a reply locally and keeps two counters in step, the page's total and the stats'
     * commentCount, creating each holder on first use; with null stats the count starts at 1.
     */
    fun addReply(reply: CommentDto) {
        if (null == replyList) {
            replyList = ReplyPage(0, ArrayList(), 0)
        }
        replyList?.run {
            rows.add(reply)
            total++
        }
        if (null == activityCount) {
            activityCount = CircleAuthor(commentCount = 1)
        } else {
            activityCount!!.commentCount++
        }

    }

    /**
     * Marks the entry as liked and raises praiseCount by one, or creates stats with praiseCount 1
     * when none exist.
     */
    fun praise() {
        liked = true
        if (null == activityCount) {
            activityCount = CircleAuthor(praiseCount = 1)
        } else {
            activityCount!!.praiseCount++
        }
    }

    /**
     * Lowers only commentCount, clamped at zero so 0 stays 0; replyList and its total are not
     * touched. Null stats are replaced by a default CircleAuthor.
     */
    fun removeReply() {
        if (null == activityCount) {
            activityCount = CircleAuthor()
        } else {
            activityCount!!.commentCount = Math.max(0, activityCount!!.commentCount - 1)
        }
    }

    /**
     * Clears the like flag and lowers praiseCount, never below zero; null stats are replaced by a
     * default CircleAuthor.
     */
    fun unpraise() {
        liked = false
        if (null == activityCount) {
            activityCount = CircleAuthor()
        } else {
            activityCount!!.praiseCount = Math.max(0, activityCount!!.praiseCount - 1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDto> = CommentCreator()

        const val STATUS_NORMAL = 0
        const val STATUS_HIDDEN = 2

        const val TYPE_COMMENT = 0
        const val TYPE_REPLY_COMMENT = 1
        /**
         * Builds a root comment with no parentCid, status 1 and identityType 3.
         */
        fun createComment(
                commentId: Long,
                articleId: Long,
                fromAuthor: CircleUser,
                toAuthor: CircleUser,
                createTime: Long,
                content: String,
                replyCid: Long,
                attachmentList: List<AttachmentInfo>?
        ): CommentDto {
            return CommentDto(
                    commentId,
                    articleId,
                    TYPE_COMMENT,
                    fromAuthor,
                    toAuthor,
                    content,
                    status = 1,
                    attachmentList = attachmentList,
                    createTime = createTime,
                    identityType = 3,
                    replyCid = replyCid
            )
        }

        /**
         * The commentId argument lands in parentCid, the seventh constructor parameter, which
         * links the reply to its root comment.
         */
        fun createReply(
                replyId: Long,
                commentId: Long,
                articleId: Long,
                fromAuthor: CircleUser,
                toAuthor: CircleUser,
                createTime: Long,
                content: String,
                replyCid: Long,
                attachmentList: List<AttachmentInfo>?
        ): CommentDto {
            return CommentDto(
                    replyId,
                    articleId,
                    TYPE_REPLY_COMMENT,
                    fromAuthor,
                    toAuthor,
                    content,
                    commentId,
                    status = 1,
                    attachmentList = attachmentList,
                    createTime = createTime,
                    identityType = 3,
                    replyCid = replyCid
            )
        }
    }

    class CommentCreator : Parcelable.Creator<CommentDto> {
        /**
         * Arguments are evaluated left to right, so their order reproduces the write order in
         * writeToParcel; each presence int equal to 0 yields null without consuming any more data.
         */
        override fun createFromParcel(parcel: Parcel) = CommentDto(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else CircleUser.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CircleUser.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The element count comes before the elements, so it presizes the list and
                    // bounds the loop; a count of 0 gives an empty, non-null list.
                    val attachmentCount = parcel.readInt()
                    val attachmentList = ArrayList<AttachmentInfo>(attachmentCount)
                    for (i in 0 until attachmentCount) {
                        attachmentList.add(AttachmentInfo.CREATOR.createFromParcel(parcel))
                    }
                    attachmentList
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val userCount = parcel.readInt()
                    val userList = ArrayList<CircleUser>(userCount)
                    for (i in 0 until userCount) {
                        userList.add(CircleUser.createFromParcel(parcel))
                    }
                    userList
                },
                parcel.readLong(),
                if (parcel.readInt() == 0) null else CircleAuthor.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readValue(CommentDto::class.java.classLoader) as ReplyPage<CommentDto>?,
                parcel.readInt(),
                parcel.readLong()
        )

        /**
         * Android uses this to build typed arrays when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<CommentDto?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; any field added here must be read back at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(articleId)
        out.writeInt(type)
        // Presence flag 1 is followed by the user's own parcel data, which
        // CircleUser.createFromParcel reads back.
        if (author == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            author.writeToParcel(out, flags)
        }
        if (receiver == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            receiver.writeToParcel(out, flags)
        }
        out.writeString(content)
        if (parentCid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(parentCid)
        }
        out.writeString(model)
        out.writeInt(status)
        // attachmentList is a var, so Kotlin cannot smart-cast it after the null check, which is
        // why !! is needed below.
        if (null == attachmentList) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val attachmentCount = attachmentList!!.size
            out.writeInt(attachmentCount)
            for (attachment in attachmentList!!) {
                attachment.writeToParcel(out, flags)
            }
        }
        if (null == atUserBasicInfoList) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val userCount = atUserBasicInfoList.size
            out.writeInt(userCount)
            for (user in atUserBasicInfoList) {
                user.writeToParcel(out, flags)
            }
        }
        out.writeLong(createTime)
        if (activityCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activityCount!!.writeToParcel(out, flags)
        }
        out.writeInt(if (liked) 1 else 0)
        out.writeInt(if (stick) 1 else 0)
        out.writeInt(identityType)
        // writeValue records the value's kind along with the data, and this is paired with
        // readValue and the class's own class loader when the object is read back.
        out.writeValue(replyList)
        out.writeInt(buff)
        out.writeLong(replyCid)
    }

}

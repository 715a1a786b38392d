/*
 * Models a user profile that is read from JSON through SerializedName keys and passed between
 * Android components as a Parcelable. Constructor arguments are copied into annotated properties,
 * several of which can only be set from inside the class. Derived views sit on top of that data:
 * Avatar turns the avatar URL into density-scaled sized variants, ProfileSummary copies a few
 * fields into non-null form, and profile builds a FollowStateManager from relation on first use
 * and keeps it. writeToParcel and CREATOR.createFromParcel must keep one shared field order, with
 * an int flag of 0 or 1 written before each nullable object, relation and the label list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseApp
import app.util.appendImageResize
import com.google.gson.annotations.SerializedName
import com.ixlalor.community.common.R
import kotlin.math.roundToInt

/**
 * 用户信息
 */
class UserInfo(
    @SerializedName("uid")
    override val id: Long,
    _nickname: String?,
    _avatar: String?, // 头像
    maxRenameCount: Int,
    signature: String?, // 签名
    userIcon: UserIcon?,
    userTag: UserTagVO?, // 用户标签
    status: Int,
    createTime: Long, // 创建时间
    lastActiveTime: Long, // 上次活跃时间
    relation: Int?,
    permission: Long,
    userStatVO: UserStatistics?,
    userLabels: List<CircleLabel>?,
    tag: String?, // user tag
    medalIcon: String?,
    identityType: Int,
    identityIcon: String?
) : User {
    /**
     * Filled from the JSON key nickname, or from username when the data uses that name instead.
     */
    @SerializedName("nickname", alternate = ["username"])
    val nickname: String? = _nickname

    /**
     * Can be changed only from inside UserInfo. Both circle and ProfileSummary.create read this
     * value.
     */
    @SerializedName("avatar")
    var avatar: String? = _avatar
        private set

    @SerializedName("nicknameMaxChanged")
    val maxRenameCount: Int = maxRenameCount

    @SerializedName("signature")
    val signature: String? = signature

    /**
     * When this icon has a link, that link takes priority over identityIcon in identityIconTag.
     */
    @SerializedName(value = "userIconVO")
    val userIcon: UserIcon? = userIcon

    @SerializedName("userTagVO")
    val userTag: UserTagVO? = userTag

    @SerializedName("status")
    val status: Int = status

    @SerializedName("ctime")
    val createTime: Long = createTime

    @SerializedName("lastActiveTime")
    val lastActiveTime: Long = lastActiveTime

    /**
     * Null is kept apart from 0 across the parcel by a presence flag. The profile property treats
     * null as 0 before converting it to a follow state.
     */
    @SerializedName("relation")
    val relation: Int? = relation

    @SerializedName("perms")
    val permission: Long = permission

    @SerializedName("userStatVO")
    val userStatVO: UserStatistics? = userStatVO

    @SerializedName("userLabels")
    val userLabels: List<CircleLabel>? = userLabels

    @SerializedName("tag")
    var tag: String? = tag
        private set

    @SerializedName("medalIcon")
    var medalIcon: String? = medalIcon
        private set

    @SerializedName("identityType")
    var identityType: Int = identityType
        private set

    /**
     * Used by identityIconTag as the fallback when userIcon is null or has no link.
     */
    @SerializedName("iconLink")
    val identityIcon: String? = identityIcon

    /**
     * Tries userIcon's link first, then identityIcon, then an empty string, so the result is never
     * null. For example, with userIcon null and identityIcon "x", it returns "x".
     */
    override val identityIconTag: String
        get() = userIcon?.link ?: identityIcon ?: ""

    /**
     * Builds a new Avatar on every read. Avatar equality compares only the raw URL, so two reads
     * compare equal.
     */
    override val circle: Avatar
        get() = Avatar(avatar)

    /**
     * Wraps a possibly null avatar URL and derives display URLs from it. The sized variants return
     * an empty string for null or empty input.
     */
    class Avatar(private val rawUrl: String?) {

        // When rawUrl is null, toString() gives the four-letter text "null", not an empty string.
        val url: String
            get() = rawUrl.toString()

        // Asks appendImageResize for a 96 dp square and falls back to the raw URL if that call
        // returns null. At a density of 2.0, the request is 192 by 192 pixels.
        val largeAvatar: String
            get() = if (rawUrl.isNullOrEmpty()) "" else {
                rawUrl.appendImageResize(
                    imageWidth = 96.dp,
                    imageHeight = 96.dp
                ) ?: rawUrl
            }

        // Works like largeAvatar but at 48 dp, which is 144 pixels per side at a density of 3.0.
        val smallAvatar: String
            get() = if (rawUrl.isNullOrEmpty()) "" else {
                rawUrl.appendImageResize(
                    imageWidth = 48.dp,
                    imageHeight = 48.dp
                ) ?: rawUrl
            }

        // Equality and hashCode both use rawUrl alone, so the sized URLs never affect comparisons.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Avatar) return false

            if (rawUrl != other.rawUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return rawUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Avatar(url=$rawUrl)"
        }

        companion object {
            /**
             * Read once, when the companion is first used, from BaseApp.instance. BaseApp must
             * therefore be set up before any sized avatar is requested, and the value is then kept
             * for the life of the process.
             */
            private val density = BaseApp.instance.resources.displayMetrics.density
            /**
             * Converts dp to pixels, rounding to the nearest pixel. For example, 48 at a density
             * of 1.33 is 63.84, which becomes 64.
             */
            private val Int.dp: Int get() = (this * density).roundToInt()
        }
    }

    /**
     * A smaller copy of a UserInfo in which nickname and avatar are always non-null strings.
     */
    class ProfileSummary(
        val id: Long,
        val nickname: String,
        val avatar: String,
        val signature: String?,
        val userLabels: List<CircleLabel>?
    ) {

        /**
         * Compares all five fields. hashCode below combines the same fields, so equal summaries
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileSummary) return false

            if (id != other.id) return false
            if (nickname != other.nickname) return false
            if (avatar != other.avatar) return false
            if (signature != other.signature) return false
            if (userLabels != other.userLabels) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + nickname.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + (signature?.hashCode() ?: 0)
            result = 31 * result + (userLabels?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Primary(id=$id, nickname=$nickname, avatar=$avatar, signature=$signature, userLabels=$userLabels)"
        }

        companion object ProfileSummaryFactory {

            /**
             * A null nickname or avatar becomes an empty string. Signature is passed through as it
             * is, and the same userLabels list reference is handed over rather than a new list.
             */
            fun create(userInfo: UserInfo): ProfileSummary {
                return ProfileSummary(
                    id = userInfo.id,
                    nickname = userInfo.nicknameOrEmpty,
                    avatar = userInfo.avatar.orEmpty(),
                    signature = userInfo.signature,
                    userLabels = userInfo.userLabels
                )
            }

        }
    }

    /**
     * Returns an empty string when nickname is null.
     */
    val nicknameOrEmpty: String
        get() = nickname.orEmpty()

    /**
     * Filled on the first read of profile and reused afterwards. It is not parcelled or compared,
     * so a copy rebuilt from a parcel creates its own manager.
     */
    private var cachedProfile: FollowStateManager? = null

    /** 根据 relation 创建用户关系管理 */
    val profile: FollowStateManager
        get() {
            // A null relation is treated as 0 before relationToFollowState converts it. The result
            // is stored so that each later read returns the same manager; relation is a val, so
            // the stored state matches it.
            if (cachedProfile == null) {
                cachedProfile = FollowStateManager.create(
                    id,
                    (relation ?: 0).relationToFollowState()
                )
            }
            return cachedProfile!!
        }

    /**
     * Returns false when userTag is null, when its tag is null, or when the tag is empty.
     */
    fun hasUserTag(): Boolean = !userTag?.tag.isNullOrEmpty()

    /**
     * Returns null, not an empty list, when userLabels is null. Otherwise it keeps the labels in
     * list order.
     */
    val labelNames: List<String>?
        get() = userLabels?.map { it.label }

    /**
     * With useIdentity true, identityType 1 or 2 selects a string resource. Any other type, or
     * useIdentity false, returns tag, which may be null. For example, identityType 2 with
     * useIdentity false returns tag.
     */
    fun getDisplayTitle(useIdentity: Boolean): String? {
        return if (useIdentity && identityType == 1)
            BaseApp.instance.getString(R.string.nova_community_title_name_founder)
        else if (useIdentity && identityType == 2)
            BaseApp.instance.getString(R.string.nova_community_title_name_assistant)
        else
            tag
    }

    /**
     * A blank title counts as no title, so a tag made only of spaces gives false. For identity
     * types 1 and 2 with useIdentity true, the answer depends on the resource text.
     */
    fun hasDisplayTitle(useIdentity: Boolean): Boolean = !getDisplayTitle(useIdentity).isNullOrBlank()

    /**
     * Computed by User.isVerified from this whole object on every read.
     */
    val isVerified: Boolean
        get() = User.isVerified(this)

    override fun describeContents(): Int = 0
    /**
     * The field order here is the contract with CREATOR.createFromParcel. Adding, removing or
     * reordering a write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeInt(maxRenameCount)
        dest.writeString(signature)
        // An absent object is written as a 0 marker. A present one is written as a 1 followed by
        // the object's own data, and the reader checks the same marker before reading it.
        if (userIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userIcon.writeToParcel(dest, flags)
        }
        if (userTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userTag.writeToParcel(dest, flags)
        }
        dest.writeInt(status)
        dest.writeLong(createTime)
        dest.writeLong(lastActiveTime)
        // Writes a presence flag and then the value, so null and 0 remain distinct after the round
        // trip.
        if (relation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relation)
        }
        dest.writeLong(permission)
        if (userStatVO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userStatVO.writeToParcel(dest, flags)
        }
        // Writes a flag, then the count, then each label in order. An empty list writes 1 and a
        // size of 0, and it comes back as an empty list, not null.
        if (userLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userLabels.size)
            userLabels.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // These four fields follow the labels and must be read back in this same order.
        dest.writeString(tag)
        dest.writeString(medalIcon)
        dest.writeInt(identityType)
        dest.writeString(identityIcon)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Kotlin evaluates named arguments in the order they are written. The argument order below
         * is therefore the read order, and it must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                id = parcel.readLong(),
                _nickname = parcel.readString(),
                _avatar = parcel.readString(),
                maxRenameCount = parcel.readInt(),
                signature = parcel.readString(),
                userIcon = if (parcel.readInt() == 0) null else UserIcon.createFromParcel(parcel),
                userTag = if (parcel.readInt() == 0) null else UserTagVO.CREATOR.createFromParcel(parcel),
                status = parcel.readInt(),
                createTime = parcel.readLong(),
                lastActiveTime = parcel.readLong(),
                relation = if (parcel.readInt() == 0) null else parcel.readInt(),
                permission = parcel.readLong(),
                userStatVO = if (parcel.readInt() == 0) null else UserStatistics.CREATOR.createFromParcel(parcel),
                userLabels = if (parcel.readInt() == 0) {
                     null
                } else {
                    // This is the count that writeToParcel wrote just before the labels. It also
                    // sets the list's starting capacity.
                    val size: Int = parcel.readInt()
                    val userLabels = ArrayList<CircleLabel>(size)
                    // Reads exactly that many labels, so the parcel position then rests on tag for
                    // the next read.
                    repeat(size) {
                        userLabels += CircleLabel.CREATOR.createFromParcel(parcel)
                    }
                    userLabels
                },
                tag = parcel.readString(),
                medalIcon = parcel.readString(),
                identityType = parcel.readInt(),
                identityIcon = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Compares all eighteen data fields but not cachedProfile. Nested values such as userIcon and
     * userLabels are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (maxRenameCount != other.maxRenameCount) return false
        if (signature != other.signature) return false
        if (userIcon != other.userIcon) return false
        if (userTag != other.userTag) return false
        if (status != other.status) return false
        if (createTime != other.createTime) return false
        if (lastActiveTime != other.lastActiveTime) return false
        if (relation != other.relation) return false
        if (permission != other.permission) return false
        if (userStatVO != other.userStatVO) return false
        if (userLabels != other.userLabels) return false
        if (tag != other.tag) return false
        if (medalIcon != other.medalIcon) return false
        if (identityType != other.identityType) return false
        if (identityIcon != other.identityIcon) return false

        return true
    }

    /**
     * Combines the same eighteen fields as equals, using a multiplier of 31. Int fields are added
     * directly, Long fields go through hashCode, and null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + maxRenameCount
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (userIcon?.hashCode() ?: 0)
        result = 31 * result + (userTag?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + createTime.hashCode()
        result = 31 * result + lastActiveTime.hashCode()
        result = 31 * result + (relation?.hashCode() ?: 0)
        result = 31 * result + permission.hashCode()
        result = 31 * result + (userStatVO?.hashCode() ?: 0)
        result = 31 * result + (userLabels?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (medalIcon?.hashCode() ?: 0)
        result = 31 * result + identityType
        result = 31 * result + (identityIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(id=$id, _nickname=$nickname, _avatar=$avatar, maxRenameCount=$maxRenameCount, signature=$signature, userIcon=$userIcon, userTag=$userTag, status=$status, createTime=$createTime, lastActiveTime=$lastActiveTime, relation=$relation, permission=$permission, userStatVO=$userStatVO, userLabels=$userLabels, tag=$tag, medalIcon=$medalIcon, identityType=$identityType, identityIcon=$identityIcon)"
    }
}

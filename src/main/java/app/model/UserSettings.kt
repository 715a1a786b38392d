/*
 * Holds three show flags and six push switches for a user, mapped to JSON keys through
 * SerializedName and passed between Android components as a Parcelable. writeToParcel writes each
 * flag as an int, 1 for true and 0 for false. CREATOR reads them back in the same order, treating
 * any non-zero int as true. The show flags are private to this class, while the push switches are
 * public and mutable. Equality and the hash cover all nine flags.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameters with Push in their names feed properties with different names, for
 * example newTagsPush becomes tagPushSwitch. Only those property names carry the JSON keys.
 */
class UserSettings(
    showFollowers: Boolean,
    showFollowing: Boolean,
    showLikes: Boolean,
    newTagsPush: Boolean,
    newCommentsPush: Boolean,
    newRepliesPush: Boolean,
    newFollowersPush: Boolean,
    newLikeOfThreadPush: Boolean,
    privateChatPush: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserSettings> {

        /**
         * Reads the three show flags and then the six push switches, in the same order that
         * writeToParcel writes them. Named arguments are evaluated in the order they are written
         * here.
         */
        override fun createFromParcel(parcel: Parcel): UserSettings {
            return UserSettings(
                showFollowers = parcel.readInt() != 0,
                showFollowing = parcel.readInt() != 0,
                showLikes = parcel.readInt() != 0,
                newTagsPush = parcel.readInt() != 0,
                newCommentsPush = parcel.readInt() != 0,
                newRepliesPush = parcel.readInt() != 0,
                newFollowersPush = parcel.readInt() != 0,
                newLikeOfThreadPush = parcel.readInt() != 0,
                privateChatPush = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Private, so code outside this class cannot read or set these directly. They still take part
     * in JSON mapping, the parcel, equals, hashCode and toString.
     */
    @SerializedName("showFollowers")
    private var showFollowers: Boolean = showFollowers

    @SerializedName("showFollowing")
    private var showFollowing: Boolean = showFollowing

    @SerializedName("showLikes")
    private var showLikes: Boolean = showLikes

    /**
     * Public and mutable. Changing a switch after the object has been placed in a hashed set or
     * map changes its hashCode.
     */
    @SerializedName("tagPushSwitch")
    var tagPushSwitch: Boolean = newTagsPush

    @SerializedName("commentPushSwitch")
    var commentPushSwitch: Boolean = newCommentsPush

    @SerializedName("replyPushSwitch")
    var replyPushSwitch: Boolean = newRepliesPush

    @SerializedName("followerPushSwitch")
    var followerPushSwitch: Boolean = newFollowersPush

    @SerializedName("likeThreadPushSwitch")
    var likeThreadPushSwitch: Boolean = newLikeOfThreadPush

    @SerializedName("privateChatPushSwitch")
    var privateChatPushSwitch: Boolean = privateChatPush

    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel: the three show flags first,
     * then the six switches in the order they are declared.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showFollowers) 1 else 0)
        dest.writeInt(if (showFollowing) 1 else 0)
        dest.writeInt(if (showLikes) 1 else 0)
        dest.writeInt(if (tagPushSwitch) 1 else 0)
        dest.writeInt(if (commentPushSwitch) 1 else 0)
        dest.writeInt(if (replyPushSwitch) 1 else 0)
        dest.writeInt(if (followerPushSwitch) 1 else 0)
        dest.writeInt(if (likeThreadPushSwitch) 1 else 0)
        dest.writeInt(if (privateChatPushSwitch) 1 else 0)
    }

    /**
     * Compares all nine flags, including the private show flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSettings) return false

        if (showFollowers != other.showFollowers) return false
        if (showFollowing != other.showFollowing) return false
        if (showLikes != other.showLikes) return false
        if (tagPushSwitch != other.tagPushSwitch) return false
        if (commentPushSwitch != other.commentPushSwitch) return false
        if (replyPushSwitch != other.replyPushSwitch) return false
        if (followerPushSwitch != other.followerPushSwitch) return false
        if (likeThreadPushSwitch != other.likeThreadPushSwitch) return false
        if (privateChatPushSwitch != other.privateChatPushSwitch) return false

        return true
    }

    /**
     * Each flag adds 1 or 0 in a chain with a multiplier of 31. For example, if only
     * privateChatPushSwitch is true the result is 1, and if only likeThreadPushSwitch is true the
     * result is 31.
     */
    override fun hashCode(): Int {
        var result = if (showFollowers) 1 else 0
        result = 31 * result + (if (showFollowing) 1 else 0)
        result = 31 * result + (if (showLikes) 1 else 0)
        result = 31 * result + (if (tagPushSwitch) 1 else 0)
        result = 31 * result + (if (commentPushSwitch) 1 else 0)
        result = 31 * result + (if (replyPushSwitch) 1 else 0)
        result = 31 * result + (if (followerPushSwitch) 1 else 0)
        result = 31 * result + (if (likeThreadPushSwitch) 1 else 0)
        result = 31 * result + (if (privateChatPushSwitch) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Prints the push switches under the constructor parameter names, for example
        // tagPushSwitch appears as newTagsPush.
        return "UserSettings(showFollowers=$showFollowers, showFollowing=$showFollowing, showLikes=$showLikes, newTagsPush=$tagPushSwitch, newCommentsPush=$commentPushSwitch, newRepliesPush=$replyPushSwitch, newFollowersPush=$followerPushSwitch, newLikeOfThreadPush=$likeThreadPushSwitch, privateChatPush=$privateChatPushSwitch)"
    }
}

/*
 * Holds one invited user's avatar, nickname and timestamp (JSON key "ctime") as a Parcelable. The
 * parcel holds avatar, name and timestamp, and createFromParcel reads them back in the same order.
 * These bytes are also embedded inside InvitationInfo's parcel, so changing the layout affects
 * both classes.
 */
package invite

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Invited record information
 *
 * @property userAvatar Invited user avatar.
 * @property userName Invited user name.
 * @property timestamp The timestamp of the invitation record.
 */
class InvitedRecord(
    @SerializedName(value = "invitedAvatar")
    val userAvatar: String,
    @SerializedName(value = "invitedNickname")
    val userName: String,
    @SerializedName("ctime")
    val timestamp: Long,
) : Parcelable {
    /**
     * Aliases that return the same values as userAvatar and userName.
     */
    val avatar: String get() = userAvatar
    val nickname: String get() = userName

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvitedRecord) return false
        // Two records are equal only when all three fields match, which InvitationInfo's list
        // comparison relies on.
        return userAvatar == other.userAvatar && userName == other.userName &&
                timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, combined with multiplier 31.
        var result = userAvatar.hashCode()
        result = result * 31 + userName.hashCode()
        result = result * 31 + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "InvitedRecord(userAvatar=$userAvatar, userName=$userName, " +
            "timestamp=$timestamp)"

    /**
     * Writes no header because InvitationInfo calls this directly for each list entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(userAvatar)
            writeString(userName)
            writeLong(timestamp)
        }
    }

    companion object CREATOR : Parcelable.Creator<InvitedRecord> {

        override fun createFromParcel(source: Parcel): InvitedRecord {
            // Arguments are evaluated in write order. Each !! throws NullPointerException if a
            // null string was read.
            return InvitedRecord(
                userAvatar = source.readString()!!,
                userName = source.readString()!!,
                timestamp = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<InvitedRecord?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Small user record (id, nickname, avatar, optional tag, plus timestamp and ordinal) that Gson
 * fills from several key spellings and that moves between screens as a Parcelable. As a
 * TextProvider it gives the nickname prefixed with @. putIntoIntent stores it under a fixed extra
 * key, and writeToParcel and the creator share one field order.
 */
package app.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SlimUserInfo(
    @SerializedName(value = "uid", alternate = ["userId"])
    val id: Long,
    @SerializedName(value = "username", alternate = ["nickname"])
    val nickname: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("iconLink")
    val identityTag: String? = null,
    val updateTimestamp: Long = 0,
    val ordinal: Long = 0
) : Parcelable,
    TextProvider {

    override fun getText(): String {
        return "@$nickname"
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlimUserInfo) return false
        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (identityTag != other.identityTag) return false
        if (updateTimestamp != other.updateTimestamp) return false
        if (ordinal != other.ordinal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + (identityTag?.hashCode() ?: 0)
        result = 31 * result + updateTimestamp.hashCode()
        result = 31 * result + ordinal.hashCode()
        return result
    }

    fun putIntoIntent(intent: Intent): Intent {
        // A reader of this extra must use the same key string to get the object back.
        intent.putExtra("extra_slim_user_info", this)
        return intent
    }

    override fun toString(): String {
        return "SlimUserInfo(id=$id, nickname=$nickname, avatar=$avatar, identityTag=$identityTag, updateTimestamp=$updateTimestamp, ordinal=$ordinal)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(nickname)
        out.writeString(avatar)
        out.writeString(identityTag)
        out.writeLong(updateTimestamp)
        out.writeLong(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlimUserInfo> = SlimUserInfoCreator()
    }

    class SlimUserInfoCreator : Parcelable.Creator<SlimUserInfo> {
        /**
         * nickname and avatar are non-null here and so always written as strings; the !! only
         * fails if the Parcel does not match writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): SlimUserInfo {
            return SlimUserInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<out SlimUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps one optional tag string. Gson reads it from the key "tag", and it is passed between
 * Android components as a Parcelable. A null tag survives the Parcel round trip, since readString
 * returns null when null was written.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserTagVO(
    @SerializedName(value = "tag")
    val tag: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTagVO> = object : Parcelable.Creator<UserTagVO> {

            override fun createFromParcel(parcel: Parcel) = UserTagVO(parcel = parcel)

            override fun newArray(size: Int) = arrayOfNulls<UserTagVO?>(size = size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }

    private constructor(parcel: Parcel) : this(tag = parcel.readString())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserTagVO) return false

        if (tag != other.tag) return false

        return true
    }

    /**
     * A null tag hashes to 0, matching equals, which treats two null tags as equal.
     */
    override fun hashCode() = tag?.hashCode() ?: 0

    override fun toString() = "UserTagVO(tag=$tag)"
}

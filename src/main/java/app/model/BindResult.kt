/*
 * Holds the answer to a binding call, filled by Gson from the JSON keys named in the annotations,
 * and passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must keep the same field order (int, long, string, flag), or every later field is
 * read wrongly. equals, hashCode and toString use all four fields, including the private flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BindResult(
    @SerializedName(value = "codeType")
    val codeType: Int,
    @SerializedName(value = "inviteOrder")
    val inviteOrder: Long,
    @SerializedName(value = "invitingNickname")
    val inviterName: String,
    @SerializedName(value = "bind")
    private val activate: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindResult> = object : Parcelable.Creator<BindResult> {

            override fun createFromParcel(parcel: Parcel) = BindResult(parcel = parcel)

            override fun newArray(size: Int) = arrayOfNulls<BindResult?>(size = size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(codeType)
        out.writeLong(inviteOrder)
        out.writeString(inviterName)
        // The flag is stored as 1 or 0, and the constructor reads any nonzero int back as true.
        out.writeInt(if (activate) 1 else 0)
    }

    /**
     * inviterName is non-null, so a null string read from the Parcel throws here instead of
     * building an object with a null name.
     */
    private constructor(parcel: Parcel) : this(
        codeType = parcel.readInt(),
        inviteOrder = parcel.readLong(),
        inviterName = parcel.readString()
                ?: throw NullPointerException("field `inviterName` is null"),
        activate = parcel.readInt() != 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BindResult) return false

        if (codeType != other.codeType) return false

        if (inviteOrder != other.inviteOrder) return false

        if (inviterName != other.inviterName) return false

        if (activate != other.activate) return false

        return true
    }

    override fun hashCode(): Int {
        var n = codeType.hashCode()

        n = 31 * n + inviteOrder.hashCode()

        n = 31 * n + inviterName.hashCode()

        // The flag adds 1 or 0, the same encoding writeToParcel uses.
        n = 31 * n + (if (activate) 1 else 0)

        return n
    }

    override fun toString() = ("BindResult(_codeType=" +
            codeType +
            ", inviteOrder=" +
            inviteOrder +
            ", inviterName=" +
            inviterName +
            ", activate=" +
            activate +
            ')')
}

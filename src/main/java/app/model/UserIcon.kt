/*
 * Holds an icon's name and link, read from the JSON keys name and link, and passed between Android
 * components as a Parcelable. writeToParcel writes name and then link as strings, and CREATOR
 * reads them back in that same order, so the two sides must change together. Equality and the hash
 * both depend on the two values, and null counts as a value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserIcon(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("link")
    val link: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserIcon> {

        /**
         * Reads must follow the order used by writeToParcel, name first and then link. If the
         * order were swapped, the two values would be exchanged without any error.
         */
        override fun createFromParcel(parcel: Parcel): UserIcon {
            return UserIcon(
                name = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserIcon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(link)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserIcon) return false

        if (name != other.name) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IconVo(identity=$name, identityTag=$link)"
    }
}

/*
 * Immutable id and label pair for a circle tag, equal only when both fields match. It is parcelled
 * as the id followed by the label, and CREATOR reads them back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 圈子标签的值信息对象
 */
class CircleLabel(

        @SerializedName("id")
        val id: Long,

        @SerializedName("label")
        val label: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CircleLabel) {
            return false
        }

        if (id != other.id) {
            return false
        }
        if (label != other.label) {
            return false
        }

        return true
    }

    /**
     * Uses the same two fields as equals, so equal labels hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        // The log label reads LabelVO rather than the class name.
        return "LabelVO(id=$id, label=$label)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(this.label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CircleLabel> {

            override fun createFromParcel(parcel: Parcel): CircleLabel {
                // The label is declared non-null, so a null string read from the Parcel throws
                // here instead of producing a label.
                return CircleLabel(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CircleLabel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

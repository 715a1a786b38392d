/*
 * Pairs an attachment id with an integer type code, for Gson serialization and for passing through
 * a Parcel, which is written and read by hand.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttachmentBody(@SerializedName("id") var id: Long, @SerializedName("type") var type: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id and then type; createFromParcel reads them in the same order, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type)
    }

    companion object {
        /**
         * Type code 1 marks an image and 2 a video; for example, ofVideo(42) gives
         * AttachmentBody(42, 2).
         */
        fun ofImage(id: Long): AttachmentBody = AttachmentBody(id, 1)
        fun ofVideo(id: Long): AttachmentBody = AttachmentBody(id, 2)

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentBody> = AttachmentCreator()
    }

    class AttachmentCreator : Parcelable.Creator<AttachmentBody> {
        override fun createFromParcel(parcel: Parcel): AttachmentBody {
            return AttachmentBody(parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AttachmentBody?> {
            return arrayOfNulls(size)
        }
    }
}

package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class used to store media specification.
 *
 * @param mediaType indicates media's type
 * @param businessType indicates media's business
 * @param mediaCount media's count to choose
 */
data class MediaSpec(
        val mediaType: Int,
        val businessType: Int,
        val mediaCount: Int
) : Parcelable {

    val isImage: Boolean
        get() = mediaType == 1

    companion object COMPANION {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSpec> = MediaSpecCreator()
    }

    class MediaSpecCreator : Parcelable.Creator<MediaSpec> {
        /**
         * The three ints are read in the order writeToParcel writes them: mediaType, businessType,
         * then mediaCount.
         */
        override fun createFromParcel(parcel: Parcel) = MediaSpec(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<MediaSpec?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mediaType)
        out.writeInt(businessType)
        out.writeInt(mediaCount)
    }

}

/*
 * Holds type, duration, size, format, bitrate and url values of one media item, read from JSON
 * through Gson field names and carried across Android Parcels. Data-class equality compares all
 * eight fields. writeToParcel and TranscodeInfoCreator must use the same sequence of six ints and
 * two nullable strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranscodeInfo(
    @SerializedName("transType")
    val transType: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("fileFormat")
    val fileFormat: String?,
    @SerializedName("fileSize")
    val fileSize: Int,
    @SerializedName("bitrate")
    val bitrate: Int,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order: transType, duration, height, width, fileFormat, fileSize, bitrate, url; writeString
     * accepts null, so absent strings survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(transType)
        out.writeInt(duration)
        out.writeInt(height)
        out.writeInt(width)
        out.writeString(fileFormat)
        out.writeInt(fileSize)
        out.writeInt(bitrate)
        out.writeString(url)
    }

    class TranscodeInfoCreator : Parcelable.Creator<TranscodeInfo> {
        override fun newArray(size: Int) = arrayOfNulls<TranscodeInfo>(size)

        /**
         * Positional arguments must follow the write order; swapping two readInt calls would
         * silently exchange those fields.
         */
        override fun createFromParcel(parcel: Parcel): TranscodeInfo {
            return TranscodeInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranscodeInfo> = TranscodeInfoCreator()
    }
}

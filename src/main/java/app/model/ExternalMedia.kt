/*
 * Holds one external media entry as type, url and source strings, mapped from JSON by Gson names
 * and passed between Android components as a Parcelable. writeToParcel writes type, url, then
 * source, and the creator reads three strings back in that same order into the constructor, so
 * both sides must change together. The derived flags compare type and source against fixed
 * lowercase strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExternalMedia(

    @SerializedName("type")
    val type: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("source")
    var source: String,
) : Parcelable {

    /**
     * True only when both checks below hold, so a YouTube-sourced non-video or a video from
     * another source gives false.
     */
    val isYoutubeVideo: Boolean
        get() = isVideoType && isYoutubeSource

    val isYoutubeSource: Boolean
        get() = source == "youtube"

    val isVideoType: Boolean
        get() = type == "video"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalMedia> =
            ExternalMediaCreator()
    }

    class ExternalMediaCreator : Parcelable.Creator<ExternalMedia> {
        /**
         * Each non-null assertion throws if the parcel holds a null string in that slot.
         */
        override fun createFromParcel(source: Parcel) =
            ExternalMedia(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )

        override fun newArray(size: Int): Array<ExternalMedia?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(source)
    }
}

/*
 * Describes selection limits and options and carries them across components as a Parcelable. The
 * init block rejects any spec whose total limit is below the image or video limit, or whose media
 * type list is empty. Because CREATOR builds through the constructor, a parcel that breaks these
 * rules throws on read. writeToParcel and CREATOR must use the same field order.
 */
package app.media3

import android.os.Parcel
import android.os.Parcelable

data class SelectionSpec(

    val mediaTypes: @MediaType List<Int> = listOf(1),

    val maxMediaCount: Int = 1,

    private val maxImageCount: Int = 1,

    private val maxVideoCount: Int = 1,

    val isShowCapture: Boolean = false,

    val isEnableOriginal: Boolean = false,

    private val selectFiltersKey: String? = null,

    val mimeTypeFilterKey: String? = null
) : Parcelable {

    init {
        require(maxMediaCount >= maxImageCount)
        require(maxMediaCount >= maxVideoCount)
        require(mediaTypes.isNotEmpty())
    }

    companion object {

        /**
         * Shared instance with the single media type 1 and every limit set to 1, which passes the
         * init checks.
         */
        val default = SelectionSpec()

        @JvmField
        val CREATOR: Parcelable.Creator<SelectionSpec> = object : Parcelable.Creator<SelectionSpec> {
            override fun createFromParcel(source: Parcel): SelectionSpec {
                // The list is written as its size followed by each entry, so the size is read
                // first; booleans travel as 1 or 0.
                val mediaTypesSize = source.readInt()
                val mediaTypes = ArrayList<Int>(mediaTypesSize)
                for (i in 0 until mediaTypesSize) mediaTypes.add(source.readInt())
                return SelectionSpec(
                    mediaTypes = mediaTypes,
                    maxMediaCount = source.readInt(),
                    maxImageCount = source.readInt(),
                    maxVideoCount = source.readInt(),
                    isShowCapture = source.readInt() != 0,
                    isEnableOriginal = source.readInt() != 0,
                    selectFiltersKey = source.readString(),
                    mimeTypeFilterKey = source.readString()
                )
            }

            override fun newArray(size: Int): Array<SelectionSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaTypes.size)
        for (mediaType in this.mediaTypes) parcel.writeInt(mediaType)
        parcel.writeInt(this.maxMediaCount)
        parcel.writeInt(this.maxImageCount)
        parcel.writeInt(this.maxVideoCount)
        parcel.writeInt(if (isShowCapture) 1 else 0)
        parcel.writeInt(if (isEnableOriginal) 1 else 0)
        parcel.writeString(this.selectFiltersKey)
        parcel.writeString(this.mimeTypeFilterKey)
    }
}

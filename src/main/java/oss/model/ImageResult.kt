/*
 * Describes an uploaded image (URL, file name, size, pixel dimensions, attachment id) that Gson
 * maps from JSON and Android passes between components as a Parcelable. writeToParcel and
 * ImageResultCreator must write and read the fields in the same order. CREATOR exposes the creator
 * where the Parcelable framework looks for it. equals and hashCode cover all six properties.
 */
package oss.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ImageResult(
    /**
     * 图片文件 URL
     */
    @SerializedName("url")
    var url: String? = null,

    /**
     * 文件名
     */
    @SerializedName("fileName")
    val fileName: String,

    /**
     * 文件大小
     */
    @SerializedName("fileSize")
    val fileSize: Long,

    /**
     * 图片宽度
     */
    @SerializedName("imgWidth")
    var imgWidth: Int,

    /**
     * 图片高度
     */
    @SerializedName("imgHeight")
    var imgHeight: Int,

    /**
     * 图片附件 attachId
     */
    var attachId: Long? = -1L
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageResult) return false
        if (url != other.url) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (imgWidth != other.imgWidth) return false
        if (imgHeight != other.imgHeight) return false
        if (attachId != other.attachId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + imgWidth
        result = 31 * result + imgHeight
        result = 31 * result + (attachId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageResult(url=$url, fileName=$fileName, fileSize=$fileSize, imgWidth=$imgWidth, imgHeight=$imgHeight, attachId=$attachId)"
    }

    /**
     * The order is url, fileName, fileSize, imgWidth, imgHeight, then attachId. Any change here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeLong(fileSize)
        parcel.writeInt(imgWidth)
        parcel.writeInt(imgHeight)
        // The nullable Long is written as a presence flag followed by its value. null writes only
        // 0, 42 writes 1 then 42, and the default -1 writes 1 then -1.
        if (attachId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(attachId!!)
        }
    }

    class ImageResultCreator : Parcelable.Creator<ImageResult> {
        override fun createFromParcel(parcel: Parcel): ImageResult {
            // Kotlin evaluates the arguments left to right, matching the write order.
            // readString()!! throws if the parcel held a null file name.
            return ImageResult(
                parcel.readString(), parcel.readString()!!, parcel.readLong(), parcel.readInt(), parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ImageResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageResult> = ImageResultCreator()
    }
}

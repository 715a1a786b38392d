/*
 * Describes an uploaded video (URL, file name, size, attachment id, dimensions) that Gson maps
 * from JSON and Android passes between components as a Parcelable. Unlike ImageResult, attachId is
 * parcelled before the dimensions. videoWidth and videoHeight default to 0 and carry no
 * SerializedName. url is private, so outside this class it is seen only through equals, hashCode,
 * toString and parcelling.
 */
package oss.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VideoResult(
    /**
     * 视频文件 URL
     */
    @SerializedName("url")
    private var url: String? = null,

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
     * 视频文件 attachId
     */
    var attachId: Long? = -1L,

    /**
     * 视频宽度
     */
    var videoWidth: Int = 0,

    /**
     * 视频高度
     */
    var videoHeight: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoResult) return false
        if (url != other.url) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (attachId != other.attachId) return false
        if (videoWidth != other.videoWidth) return false
        if (videoHeight != other.videoHeight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + (attachId?.hashCode() ?: 0)
        result = 31 * result + videoWidth
        result = 31 * result + videoHeight
        return result
    }

    override fun toString(): String {
        return "VideoResult(url=$url, fileName=$fileName, fileSize=$fileSize, attachId=$attachId, videoWidth=$videoWidth, videoHeight=$videoHeight)"
    }

    /**
     * The order is url, fileName, fileSize, then attachId, then videoWidth and videoHeight.
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeLong(fileSize)
        // null writes a single 0. Any other value writes 1 and then the long, so the default -1
        // becomes 1, -1.
        if (attachId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(attachId!!)
        }
        parcel.writeInt(videoWidth)
        parcel.writeInt(videoHeight)
    }

    class VideoResultCreator : Parcelable.Creator<VideoResult> {
        override fun createFromParcel(parcel: Parcel): VideoResult {
            // The attachId flag is read between fileSize and the width, matching writeToParcel.
            // Reading it last, as ImageResult does, would shift every later value.
            return VideoResult(
                parcel.readString(), parcel.readString()!!, parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoResult> = VideoResultCreator()
    }
}

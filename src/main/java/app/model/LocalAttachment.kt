/*
 * Describes a local resource by a kind code, a current uri, the uri it came from, and optional
 * pixel width and height. Type 1 is tested as image, 2 as video and 3 as file, and isMedia covers
 * 1 and 2. Identity rests on originUri alone: equals and hashCode ignore type, uri and size, so
 * two entries with the same origin count as one in sets and list lookups. Parcelling writes both
 * uris as Parcelables, and CREATOR reads them back with this class's loader in the same order.
 */
package app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class LocalAttachment(

    /**
     * 本地文件的类型
     */
    var type: Int,

    /**
     * 资源地址
     */
    var uri: Uri,

    /**
     * 原始uri
     */
    var originUri: Uri,

    /**
     * 原始图片的宽
     */
    var sourceWidth: Int = 0,

    /**
     * 原始图片的高
     */
    var sourceHeight: Int = 0

) : Parcelable {

    /**
     * 是否是文件
     * @return 返回是否是文件的状态
     */
    fun isFile(): Boolean = (type == 3)

    /**
     * 是否是媒体类型，包含视频或图片
     */
    fun isMedia(): Boolean {
        // True for type 1 or 2. Type 3 or any other code gives false.
        return isVideo() || isImage()
    }

    /**
     * 是否是视频
     * @return 返回是否是视频的状态
     */
    fun isVideo(): Boolean = (type == 2)

    /**
     * 是否是图片
     * @return 返回是否是图片的状态
     */
    fun isImage(): Boolean = (type == 1)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // Only originUri is compared, so the same origin with a different current uri or size is
        // still equal.
        return if (other is LocalAttachment) {
            originUri == other.originUri
        } else {
            // Anything that is not a LocalAttachment falls back to reference equality, which is
            // false here.
            super.equals(other)
        }
    }

    /**
     * Hashes only originUri to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return originUri.hashCode()
    }

    override fun toString(): String {
        return "LocalAttachmentInfo(type=$type, uri=$uri, originUri=$originUri, sourceWidth=$sourceWidth, sourceHeight=$sourceHeight)"
    }

    /**
     * The order of type, uri, originUri, width and height must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeParcelable(uri, flags)
        out.writeParcelable(originUri, flags)
        out.writeInt(sourceWidth)
        out.writeInt(sourceHeight)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalAttachment> {

            override fun createFromParcel(parcel: android.os.Parcel): LocalAttachment {
                return LocalAttachment(
                    type = parcel.readInt(),
                    uri = parcel.readParcelable(LocalAttachment::class.java.classLoader)!!,
                    originUri = parcel.readParcelable(LocalAttachment::class.java.classLoader)!!,
                    sourceWidth = parcel.readInt(),
                    sourceHeight = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LocalAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }
}

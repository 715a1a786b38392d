/*
 * Holds one attachment (image or video) as Gson reads it and as it travels in a Parcel, and
 * derives resized image URLs from its source size. The small and medium sizes and their URLs are
 * worked out lazily by computeSizes on the first call to getImageUrl or hasMediumImage, using the
 * current screen size. getScaledUrl instead sizes each request on the spot, and both paths share
 * capSize's 4096-pixel edge limit. writeToParcel and AttachmentInfoCreator must read and write the
 * fields in the same order, with a 0/1 flag before each nullable number or list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import app.base.BaseApp
import app.util.NetworkTypeHelper
import app.util.appendImageResize
import app.util.getScreenHeight
import app.util.getScreenWidth
import com.google.gson.annotations.SerializedName
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Attachment file model
 */
class AttachmentInfo(
    @SerializedName("id") var attachId: Long? = -1L,
    @SerializedName("filename") var filename: String? = null,
    @SerializedName("type") var type: Int,
    @SerializedName("url") var url: String? = null,
    @SerializedName("width") var sourceWidth: Int,
    @SerializedName("height") var sourceHeight: Int,
    @SerializedName("snapshot") var snapshot: String? = null,
    @SerializedName("filesize") var fileSize: Long? = 0,
    @SerializedName("transcodeInfo") val transcodeInfos: List<TranscodeInfo>? = null,
) : Parcelable {

    /**
     * Cached result of computeSizes. It stays null until the first lookup, and equals, hashCode
     * and the Parcel all leave it out, so an unparcelled copy computes it again.
     */
    private var smallImageUrl: String? = null

    private var mediumImageUrl: String? = null

    /**
     * Stays null when the source fits the screen, and computeSizes then falls back to the source
     * size.
     */
    private var mediumSize: Size? = null

    private var smallSize: Size? = null

    private fun computeSizes() {
        val app = BaseApp.getInstance()
        val desWidth = BaseApp.getInstance().getScreenWidth()
        val desHeight = app.getScreenHeight()
        // A source within 200 px of the screen on both axes keeps its full size as medium; small
        // is a third of it, e.g. 1080x2400 on a 1080x2340 screen gives a small size of 360x800.
        if (Math.abs(desHeight - sourceHeight) < 200 &&
            Math.abs(desWidth - sourceWidth) < 200
        ) {
            smallSize = Size(
                (sourceWidth / 3f).roundToInt(),
                (sourceHeight / 3f).roundToInt()
            )
        } else {
            val scaleHeight = sourceHeight.toFloat() / desHeight
            val scaleWidth = sourceWidth.toFloat() / desWidth
            if (scaleHeight < 1f && scaleWidth < 1f) {
                // smaller than the screen: only the small size is computed
                smallSize = Size(
                    (sourceWidth / 3f).roundToInt(),
                    (sourceHeight / 3f).roundToInt()
                )
            } else {
                // scale down to fit the screen
                val maxRatio = max(scaleHeight, scaleWidth)
                // Dividing by the larger ratio fits both edges inside the screen, e.g. 3000x4000
                // on 1080x2340 gives ratios 2.778 and 1.709, so the result is 1080x1440.
                val finalWidth = sourceWidth / maxRatio
                val finalHeight = sourceHeight / maxRatio
                // capSize returns null while both edges are at most 4096, so the rounded fitted
                // size is used as is.
                mediumSize = capSize(finalWidth, finalHeight) ?: Size(
                    finalWidth.roundToInt(),
                    finalHeight.roundToInt()
                )
                // Small is a third of medium with truncation, e.g. 1080x1440 gives 360x480.
                smallSize = Size(
                    (mediumSize!!.width / 3f).toInt(),
                    (mediumSize!!.height / 3f).toInt()
                )
            }
        }
        // With no medium size, the raw url serves as the medium URL. The empty-string fallback
        // keeps the field non-null, so the lazy check in getImageUrl won't run computeSizes again.
        if (mediumSize == null) {
            mediumSize = Size(sourceWidth, sourceHeight)
            mediumImageUrl = url ?: ""
        } else {
            mediumImageUrl = url.appendImageResize(
                mediumSize!!.width,
                mediumSize!!.height
            ) ?: ""
        }
        smallImageUrl =
            url.appendImageResize(smallSize!!.width, smallSize!!.height) ?: ""
    }

    /**
     * Returns null when no edge is over the limit; otherwise both edges are divided by the same
     * factor so the longer one becomes 4096, e.g. 8192x2048 gives ratio 2 and 4096x1024.
     */
    private fun capSize(finalWidth: Float, finalHeight: Float): Size? {
        val edgeLimit = 4096
        var size: Size?
        if ((finalHeight > edgeLimit) || (finalWidth > edgeLimit)) {
            val maxEdge = edgeLimit.toFloat()
            val maxRatio = max(finalHeight / maxEdge, finalWidth / maxEdge)
            // 2^12 = 4096
            val scale = maxRatio
            val scaledWidth = (finalWidth / scale).toInt()
            val scaledHeight = (finalHeight / scale).toInt()
            size = Size(scaledWidth, scaledHeight)
        } else {
            size = null
        }
        return size
    }

    /**
     * width & height = 0 returns the medium image url
     */
    fun getImageUrl(width: Int = 0, height: Int = 0): String? {
        // Either cached URL still null means sizes were never computed for this instance.
        if (smallImageUrl == null || mediumImageUrl == null) {
            computeSizes()
        }
        if (width == 0 && height == 0) {
            return if (!mediumImageUrl.isNullOrEmpty()) mediumImageUrl else url
        }
        // Any requested edge smaller than the matching small edge picks the small URL, e.g. with
        // small 360x480 a width of 300 gets small and a width of 500 gets medium. A zero edge is
        // not compared.
        if (((width != 0 && width < smallSize!!.width) ||
                (height != 0 && height < smallSize!!.height))
        ) {
            return if (!smallImageUrl.isNullOrEmpty()) smallImageUrl else url
        }
        return if (!mediumImageUrl.isNullOrEmpty()) mediumImageUrl else url
    }

    /**
     * width & height is required
     */
    fun getScaledUrl(width: Int, height: Int): String {
        // Without a source size no scale can be worked out, so the original url is returned
        // unchanged; createImage and createVideo build such instances.
        var oUrl: String? = if (sourceWidth == 0 || sourceHeight == 0) {
            null
        } else {
            url
        }
        if (oUrl != null) {
            val ratio = sourceWidth.toFloat() / sourceHeight
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            // scale the source so that it covers the requested box
            val fitScale = if (viewWidth / viewHeight > ratio) {
                viewWidth / sourceWidth
            } else {
                viewHeight / sourceHeight
            }
            val scale = fitScale * 1f
            val finalWidth = sourceWidth * scale
            val finalHeight = sourceHeight * scale
            val cappedSize = capSize(finalWidth, finalHeight)
            oUrl = if (cappedSize == null) {
                oUrl.appendImageResize(finalWidth.toInt(), finalHeight.toInt())
            } else {
                oUrl.appendImageResize(cappedSize.width, cappedSize.height)
            }
        }

        return oUrl ?: this@AttachmentInfo.url.toString()
    }

    /**
     * A null or empty list gives the original url. On Wi-Fi the entry with the highest transType
     * is chosen, on cellular the lowest, and on any other network the original url.
     */
    fun selectTranscodeUrl(): String? {
        if (transcodeInfos.isNullOrEmpty()) return url
        return when {
            NetworkTypeHelper.isWifi() -> {
                transcodeInfos.maxByOrNull { it.transType }?.url
            }
            NetworkTypeHelper.isCellular() -> {
                transcodeInfos.minByOrNull { it.transType }?.url
            }

            else -> url
        }
    }

    /**
     * whether the medium url differs from the original url
     */
    fun hasMediumImage(): Boolean {
        // Only the medium URL is checked here, unlike getImageUrl, which also checks the small
        // one.
        if (mediumImageUrl == null) {
            computeSizes()
        }
        if (!mediumImageUrl.isNullOrEmpty() &&
            mediumImageUrl != url
        ) {
            return true
        }
        return false
    }

    fun isImage(): Boolean {
        return Type.IMAGE == type
    }

    fun isVideo(): Boolean {
        return Type.VIDEO == type
    }

    override fun describeContents() = 0

    fun getUrlList(width: Int, height: Int): List<String> {
        return listOf(url.toString())
    }

    /**
     * Compares every constructor field; the cached sizes and URLs are not part of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentInfo) return false
        if (attachId != other.attachId) return false
        if (filename != other.filename) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (sourceWidth != other.sourceWidth) return false
        if (sourceHeight != other.sourceHeight) return false
        if (snapshot != other.snapshot) return false
        if (fileSize != other.fileSize) return false
        if (transcodeInfos != other.transcodeInfos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = attachId?.hashCode() ?: 0
        result = 31 * result + (filename?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + sourceWidth.hashCode()
        result = 31 * result + sourceHeight.hashCode()
        result = 31 * result + (snapshot?.hashCode() ?: 0)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + (transcodeInfos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AttachmentInfoDTO(attachId=$attachId, filename=$filename, type=$type, url=$url, sourceWidth=$sourceWidth, sourceHeight=$sourceHeight, snapshot=$snapshot, fileSize=$fileSize, transcodeInfos=$transcodeInfos)"
    }

    /**
     * Each nullable Long and the list get a leading 1 when present and 0 when null, which
     * createFromParcel reads first to decide whether a value follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (attachId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(attachId!!)
        }
        out.writeString(filename)
        out.writeInt(type)
        out.writeString(url)
        out.writeInt(sourceWidth)
        out.writeInt(sourceHeight)
        out.writeString(snapshot)
        if (fileSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fileSize!!)
        }
        if (transcodeInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The list size is written before the items so the creator knows how many
            // TranscodeInfo entries to read back.
            out.writeInt(transcodeInfos!!.size)
            for (v in transcodeInfos!!) {
                v.writeToParcel(out, flags)
            }
        }
    }

    object Type {
        const val IMAGE = 1
        const val VIDEO = 2
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentInfo> = AttachmentInfoCreator()

        @JvmStatic
        fun fromUrl(url: String?): AttachmentInfo? {
            return url?.let {
                AttachmentInfo(
                    type = Type.IMAGE,
                    url = it,
                    sourceWidth = 1536,
                    sourceHeight = 1536
                )
            }
        }

        fun createImage(url: String): AttachmentInfo {
            return AttachmentInfo(
                type = Type.IMAGE,
                url = url,
                sourceWidth = 0,
                sourceHeight = 0
            )
        }

        fun createVideo(url: String): AttachmentInfo {
            return AttachmentInfo(
                type = Type.VIDEO,
                url = url,
                sourceWidth = 0,
                sourceHeight = 0
            )
        }
    }

    class AttachmentInfoCreator : Parcelable.Creator<AttachmentInfo> {
        /**
         * Constructor arguments are evaluated in order, so this read sequence must match
         * writeToParcel field for field.
         */
        override fun createFromParcel(`in`: Parcel): AttachmentInfo {
            return AttachmentInfo(
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                `in`.readInt(), `in`.readString(), `in`.readInt(),
                `in`.readInt(), `in`.readString(), if (`in`.readInt() == 0) null else `in`.readLong(),
                if (`in`.readInt() == 0) null else {
                    MutableList(`in`.readInt()) {
                        TranscodeInfo.CREATOR.createFromParcel(`in`)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AttachmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Keeps the source aspect ratio, e.g. source 1000x500 at width 300 gives (300/1000*500).toInt() =
 * 150; an equal width returns sourceHeight directly.
 */
fun AttachmentInfo.widthToHeight(desWidth: Int): Int {
    return if (desWidth == sourceWidth) sourceHeight else (desWidth.toFloat() / sourceWidth * sourceHeight).toInt()
}

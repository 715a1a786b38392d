/*
 * Immutable attachment record whose fields are all private. Only reflection-based serialization
 * such as Gson, and equals, hashCode and toString, can read them. Its JSON keys are lowercase
 * filename and filesize. The toOssAttachment converters build it with type 1 for images and 2 for
 * videos.
 */
package oss.model

import com.google.gson.annotations.SerializedName

class OssAttachment(
    /**
     * 文件名
     */
    @SerializedName("filename")
    private val fileName: String,

    /**
     * 文件大小
     */
    @SerializedName("filesize")
    private val fileSize: Long,

    /**
     * 资源类型 1 图片, 2 视频
     */
    @SerializedName("type")
    private val type: Int,

    /**
     * 文件 URL
     */
    @SerializedName("url")
    private val url: String,

    /**
     * 资源宽度
     */
    @SerializedName("width")
    private val width: Int,

    /**
     * 资源高度
     */
    @SerializedName("height")
    private val height: Int
) {
    /**
     * Value equality over all six fields, so two attachments built from the same result compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OssAttachment) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * No field is nullable, so there are no null guards. Long.hashCode folds the high and low 32
     * bits of fileSize together.
     */
    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + type
        result = 31 * result + url.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "OssAttachment(fileName=$fileName, fileSize=$fileSize, type=$type, url=$url, width=$width, height=$height)"
    }
}

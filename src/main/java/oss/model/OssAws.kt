/*
 * Holds the server's answer for one upload: file name, storage directory, object id and a
 * presigned URL, all filled in by Gson. Every field is lateinit. If a JSON key is missing, its
 * field stays unset, and equals, hashCode and toString then throw
 * UninitializedPropertyAccessException.
 */
package oss.model

import com.google.gson.annotations.SerializedName

class OssAws {
    /**
     * 文件名
     */
    @SerializedName("fileName")
    lateinit var fileName: String

    /**
     * 文件存储路径
     */
    @SerializedName("dir")
    private lateinit var directory: String

    /**
     * 文件id
     */
    @SerializedName("id")
    private lateinit var objectId: String

    /**
     * aws 预签名 url
     */
    @SerializedName("presignUrl")
    lateinit var presignUrl: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OssAws) return false
        if (fileName != other.fileName) return false
        if (directory != other.directory) return false
        if (objectId != other.objectId) return false
        if (presignUrl != other.presignUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + directory.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + presignUrl.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints directory and objectId under their JSON keys, dir and id.
        return "OssAws(fileName=$fileName, dir=$directory, id=$objectId, presignUrl=$presignUrl)"
    }
}

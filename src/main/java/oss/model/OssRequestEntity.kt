/*
 * Describes a file upload request: app id, access scope, business and type codes, file extension
 * and media type, serialized by Gson under the given keys. Callers must pass business, type,
 * fileExtension and mediaType. appId is read from ConfigAccessor.apiHost on each construction,
 * with null turned into an empty string. scope defaults to 2. All fields are private and
 * immutable, with value equality over all six.
 */
package oss.model

import app.base.ConfigAccessor
import com.google.gson.annotations.SerializedName

/**
 * 上传请求文件信息
 */
class OssRequestEntity(
    @SerializedName("appid")
    private val appId: String = ConfigAccessor.apiHost.orEmpty(),

    /**
     * 1: 公共读写，2:用户私有
     */
    @SerializedName("scope")
    private val scope: Int = 2,

    /**
     * 具体的业务
     */
    @SerializedName("business")
    private val business: String,

    /**
     * buss.scope的规划下的子项
     */
    @SerializedName("type")
    private val type: String,

    /**
     * 文件后缀
     */
    @SerializedName("filename")
    private val fileExtension: String,

    /**
     * 媒体类型
     */
    @SerializedName("contentType")
    private val mediaType: String
) {
    /**
     * Two requests built at different times can differ in appId if ConfigAccessor.apiHost changed
     * between the two constructions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OssRequestEntity) return false
        if (appId != other.appId) return false
        if (scope != other.scope) return false
        if (business != other.business) return false
        if (type != other.type) return false
        if (fileExtension != other.fileExtension) return false
        if (mediaType != other.mediaType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + scope
        result = 31 * result + business.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fileExtension.hashCode()
        result = 31 * result + mediaType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OssRequestEntity(appId=$appId, scope=$scope, business=$business, type=$type, fileExtension=$fileExtension, mediaType=$mediaType)"
    }
}

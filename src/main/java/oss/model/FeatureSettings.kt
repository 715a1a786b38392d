/*
 * Two nullable feature switches, filled in by Gson and nested in GlobalSettingInfo, with value
 * equality over both; null means the JSON gave no value, which isThirdPartyVideoEnabled reads as
 * disabled.
 */
package oss.model

import com.google.gson.annotations.SerializedName

class FeatureSettings {
    /**
     * 是否允许发布三方视频
     */
    @SerializedName("thirdVideoOpen")
    var thirdPartyVideo: Boolean? = null

    /**
     * 是否允许创建圈子
     */
    @SerializedName("createCircle")
    var createCircle: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureSettings) return false
        if (thirdPartyVideo != other.thirdPartyVideo) return false
        if (createCircle != other.createCircle) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes as 0. For example, (true, null) gives 1231 * 31 + 0 = 38161.
        return (thirdPartyVideo?.hashCode() ?: 0) * 31 + (createCircle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "FeatureSettings(thirdPartyVideo=$thirdPartyVideo, createCircle=$createCircle)"
    }
}

/*
 * Top-level accessors over the shared GlobalSettingInfo. globalSettingInfo loads it lazily from
 * JSON kept in DataStore and caches it. The nullable-receiver extensions turn a missing object or
 * a non-positive limit into a fallback, so callers can chain globalSettingInfo reads without null
 * checks.
 */
package oss.model

import app.datastore.DataStore
import app.util.AppLogger
import app.util.GsonHelper

/**
 * 长文引导语
 */
val GlobalSettingInfo?.articleGuideTextOrEmpty: String
    get() {
        // A null receiver, a null text and an empty text all yield the empty string.
        if (this != null && !articleGuideText.isNullOrEmpty()) {
            return articleGuideText!!
        }

        return ""
    }

/**
 * 全局配置信息
 */
var globalSettingInfo: GlobalSettingInfo? = null
    get() {
        // Once loaded, the cached object is returned and DataStore is not read again until null is
        // assigned.
        if (field != null) {
            return field
        }

        try {
            val json = DataStore.getValue("global_setting_info", "")
            // An empty stored value, a logged parse exception or a null result from fromJson all
            // return null without caching, so the next read tries DataStore again.
            if (json.isNotEmpty()) {
                field = GsonHelper.fromJson(json, GlobalSettingInfo::class.java)
                return field
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("GlobalSettingInfo", "error", e)
        }

        return null
    }

/**
 * 是否可以发布三方视频
 */
val GlobalSettingInfo?.isThirdPartyVideoEnabled: Boolean
    get() {
        // 没有设置的时候保持默认不允许发布
        return this?.featureSettings?.thirdPartyVideo ?: false
    }

/**
 * 长文标题字数限制
 */
val GlobalSettingInfo?.articleTitleLimitOrZero: Int
    get() {
        // 默认不做字数限制
        return if (this != null && articleTitleLimit > 0) {
            // For example, -5 or 0 gives 0, which means no limit, and 40 gives 40.
            articleTitleLimit
        } else 0
    }

/**
 * 评论字数限制
 */
val GlobalSettingInfo?.commentContentLimitOrDefault: Int
    get() {
        // 默认评论字数限制 300
        return if (this != null && commentContentLimit > 0) commentContentLimit else 300
    }

/**
 * 签名长度限制
 */
val GlobalSettingInfo?.introduceLengthLimitOrZero: Int
    get() {
        // 默认不限制
        return if (this != null && introduceLengthLimit > 0) introduceLengthLimit else 0
    }

/**
 * 昵称长度限制
 */
val GlobalSettingInfo?.nicknameLengthLimitOrZero: Int
    get() {
        // 默认不限制
        return if (this != null && nicknameLengthLimit > 0) nicknameLengthLimit else 0
    }

/**
 * 投票内容字数限制
 */
val GlobalSettingInfo?.pollContentLimitOrZero: Int
    get() {
        // 默认不限制
        return if (this != null && pollContentLimit > 0) pollContentLimit else 0
    }

/**
 * 举报理由字数限制
 */
val GlobalSettingInfo?.reportReasonLimitOrDefault: Int
    get() {
        // A non-positive limit falls back to 150. For example, 0 gives 150 and 80 gives 80.
        return if (this != null && reportReasonLimit > 0) reportReasonLimit else 150
    }

/*
 * Converts attachment lists and extend-field lists to and from JSON strings. Null or empty input
 * returns null before any conversion is tried. Every conversion catches any exception, logs it and
 * returns null, so callers get null both for no data and for a failure. Attachments go through
 * JsonUtils and extend fields through GsonHelper.
 */
package app.post.attachment

import app.model.Attachment
import app.model.ExtendBody
import app.util.AppLogger
import app.util.GsonHelper
import app.util.JsonUtils

/**
 * 发布器工具类
 * 提供图片列表和扩展字段列表与JSON字符串的转换功能
 */
object PublisherUtils {

    /**
     * 将图片列表转换为JSON字符串
     *
     * @param isDraft 是否为草稿发布
     * @param attachmentList 图片列表
     * @return JSON字符串，转换失败或列表为空时返回null
     */
    fun convertAttachments(isDraft: Boolean, attachmentList: List<Attachment>?): String? {
        if (attachmentList.isNullOrEmpty()) {
            return null
        }

        // A draft stores the full Attachment objects, the same shape jsonToImageList parses back.
        // Publishing sends only the list of attachment ids.
        return if (isDraft) {
            try {
                JsonUtils.toJson(attachmentList)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("PublisherUtils", "converterImageToString error", e)
                null
            }
        } else {
            // The id list keeps one slot per attachment. An attachment without an imageResult
            // leaves null in its slot, so three attachments with the middle one missing give [id1,
            // null, id3].
            val imageIdList = attachmentList.map { attachment ->
                attachment.imageResult?.attachId
            }
            try {
                JsonUtils.toJson(imageIdList)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("PublisherUtils", "converterImageToString error", e)
                null
            }
        }
    }

    /**
     * 将扩展字段列表转换为JSON字符串
     *
     * @param extendList 扩展字段列表
     * @return JSON字符串，转换失败或列表为空时返回null
     */
    fun extendListToJson(extendList: List<ExtendBody>?): String? {
        if (extendList.isNullOrEmpty()) {
            return null
        }
        var extendJson: String? = null
        try {
            extendJson = GsonHelper.toJson(extendList)
        } catch (e: Exception) {
            // Unlike the attachment methods, this logs only a tag and a message, without the
            // exception.
            AppLogger.errorWithTag("PublisherUtils", "converterExtendListToJson error")
        }
        return extendJson
    }

    /**
     * 将JSON字符串转换为图片列表
     *
     * @param json JSON字符串
     * @return 图片列表，转换失败时返回null
     */
    fun jsonToImageList(json: String?): List<Attachment>? {
        // An empty string is treated like null and returns null without parsing.
        if (json.isNullOrEmpty()) {
            return null
        }

        return try {
            JsonUtils.parseList(json, Attachment::class.java)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("PublisherUtils", "converterJsonToImageUiModelList error", e)
            null
        }
    }

    /**
     * 将JSON字符串转换为扩展字段列表
     *
     * @param json JSON字符串
     * @return 扩展字段列表，转换失败时返回null
     */
    fun jsonToExtendList(json: String?): List<ExtendBody>? {
        if (json.isNullOrEmpty()) {
            return null
        }

        var extendList: List<ExtendBody>? = null
        try {
            // A parse failure leaves extendList null. It is logged without the throwable.
            extendList = GsonHelper.fromJsonList(json, ExtendBody::class.java)
        } catch (e: Exception) {
            AppLogger.errorWithTag("PublisherUtils", "converterJsonToExtendList error")
        }
        return extendList
    }
}

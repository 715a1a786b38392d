/*
 * Input for a new comment or a reply. Here tid and toUid default to -1. The toAuthor and
 * attachmentList fields exist only in this class and are not passed on to the request body.
 */
package app.comment

import app.model.AttachmentInfo
import app.model.UserInfo

/**
 * 定义原评论和回复，所以部分字段可空
 */
data class CommentParams(
    var type: Int,
    var tid: Long = -1,
    var toUid: Long = -1,
    var parentCid: Long? = null,
    var replyCid: Long? = null,
    var content: String? = null,
    var toAuthor: UserInfo? = null,
    var attachments: List<Long>? = null,
    var attachmentList: List<AttachmentInfo>? = null
) {
    // type 2 marks a reply
    val isReply: Boolean
        get() = type == 2

    companion object
}

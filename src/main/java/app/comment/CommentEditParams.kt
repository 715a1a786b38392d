/*
 * Edit input holding ids and text, with attachments given both as ids and as AttachmentInfo
 * objects.
 */
package app.comment

import app.model.AttachmentInfo

data class CommentEditParams(
    var type: Int,
    var id: Long,
    var tid: Long,
    var content: String?,
    var attachments: List<Long>?,
    var attachmentList: List<AttachmentInfo>?
) {
    companion object
}

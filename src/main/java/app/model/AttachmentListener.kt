/*
 * Two callbacks receiving the Attachment involved when one is added or removed.
 */
package app.model

/**
 * 添加、移除附件监听
 */
interface AttachmentListener {
    fun onAttachmentAdded(attachment: Attachment)
    fun onAttachmentRemoved(attachment: Attachment)
}

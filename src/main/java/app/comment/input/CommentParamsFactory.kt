/*
 * Builds the request objects for posting a comment and for editing one, from the comment being
 * answered (if any) and one optional image attachment. A non-null comment gives a type 2 request
 * aimed at that comment's author and thread. A null comment gives a type 1 request on the article
 * itself. Both builders fill the attachment id list and the attachment detail list from the same
 * image.
 */
package app.comment.input

import app.comment.CommentEditParams
import app.comment.CommentParams
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.UserInfo
import app.util.AppLogger
import com.ixlalor.community.circle.ui.widget.CommentView

// 负责评论请求参数拼装

/**
 * 根据当前的回复对象，和评论中输入的HTML文本，封装一个评论对象
 */
fun buildCommentRequest(
    articleId: Long,
    comment: CommentView.Comment?,
    attachmentUiModel: Attachment?,
    htmlContent: String,
    toAuthorForArticle: UserInfo? = null
): CommentParams {
    val commentParam = if (comment != null) {
        // The body takes htmlContent. A missing author id becomes -1.
        val commentParam = CommentParams(
            2, // 回复评论
            articleId,
            comment.fromAuthor?.id ?: -1,
            content = htmlContent,
            toAuthor = comment.fromAuthor,
            attachments = buildAttachmentIds(attachmentUiModel),
            attachmentList = buildAttachmentParams(attachmentUiModel)
        )
        // A reply keeps its thread's parentId as parent and records the answered comment in
        // replyCid; answering a top-level comment makes that comment the parent.
        if (comment.isReply) {
            commentParam.parentCid = comment.parentId
            commentParam.replyCid = comment.comId
        } else {
            commentParam.parentCid = comment.comId
        }
        commentParam
    } else {
        // Aims at toAuthorForArticle, or at id -1 when it is null.
        CommentParams(
            1, // 评论文章
            articleId,
            toAuthorForArticle?.id ?: -1,
            content = htmlContent,
            toAuthor = toAuthorForArticle,
            attachments = buildAttachmentIds(attachmentUiModel),
            attachmentList = buildAttachmentParams(attachmentUiModel)
        )
    }
    return commentParam
}

fun buildCommentReplyRequest(
    articleId: Long,
    comment: CommentView.Comment?,
    attachmentUiModel: Attachment?
): CommentEditParams {
    // Type 2 only when comment is itself a reply; a null or top-level comment gives type 1, with
    // comId falling back to -1 and content to null.
    return if (comment != null && comment.isReply) {
        CommentEditParams(
            2, // 回复评论
            comment.comId,
            articleId,
            comment.content,
            buildAttachmentIds(attachmentUiModel),
            buildAttachmentParams(attachmentUiModel)
        )
    } else {
        CommentEditParams(
            1, // 评论文章
            comment?.comId ?: -1,
            articleId,
            comment?.content,
            buildAttachmentIds(attachmentUiModel),
            buildAttachmentParams(attachmentUiModel)
        )
    }
}

private fun buildAttachmentParams(attachmentUiModel: Attachment?): List<AttachmentInfo>? {
    return attachmentUiModel?.let { attachment ->
        try {
            // Wraps the image in a one-element list; a missing imageResult gives null.
            attachment.imageResult?.let { d ->
                mutableListOf(AttachmentInfo(d.attachId, d.fileName, 1, d.url, d.imgWidth, d.imgHeight, fileSize = d.fileSize))
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("generateAttachmentStr", "generateCommentParams error", e)
            // Any exception while building the list is logged and the whole function returns null,
            // even though buildAttachmentIds may still return the id.
            return null
        }
    }
}

private fun buildAttachmentIds(attachmentUiModel: Attachment?): List<Long>? {
    // A one-element list of the image's attachId, or null when the attachment, its image or its id
    // is missing.
    return attachmentUiModel?.let { attachment ->
        attachment.imageResult?.attachId?.let { id ->
            mutableListOf(id)
        }
    }
}

/*
 * Builds an edit body; type and attachmentList are dropped, and source keeps its default.
 */
package app.comment

fun CommentEditParams.toCommentEditBody(): CommentEditBody {
    return CommentEditBody(id, tid, content, attachments = attachments)
}

/*
 * Builds a post body; the named attachments argument skips source, leaving it at Android.
 */
package app.comment

fun CommentParams.toCommentBody(): CommentBody {
    return CommentBody(tid, toUid, parentCid, replyCid, content, attachments = attachments)
}

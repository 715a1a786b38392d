/*
 * Turns the comment input box's content into the string sent with a comment, and opens the link
 * picker and the mention picker that insert spans into that box. Both pickers set commentView's
 * clear-all flag to false before launching and back to true in their result callback. A null
 * result re-shows the keyboard instead of inserting a span. isMentionPending stops a second '@'
 * from opening another mention picker while one is still open.
 */
package app.comment.input

import android.content.Context
import android.text.Editable
import app.link.parseLink
import app.model.Attachment
import app.richtext.ImageFormat
import app.richtext2.UrlLinkSpan
import app.richtext2.UserClickSpan
import app.util.AddLinkLauncher
import app.util.AppLogger
import app.util.MentionRouter
import app.util.SoftInputUtils
import com.ixlalor.community.circle.ui.widget.CommentView
import html.HtmlFacade

class CommentInputHandler(
    val commentView: CommentView
) {

    private var isMentionPending = false

    fun buildCommentText(comment: Editable, attachmentUiModel: Attachment?): String {
        // A span of any type makes the output HtmlFacade's serialized form instead of the raw
        // characters.
        val text = if (comment.getSpans(0, comment.length, Any::class.java).isEmpty()) {
            comment.toString()
        } else {
            HtmlFacade.serialize(comment)
        }

        val imageStr = buildAttachmentText(attachmentUiModel)

        // An image tag is joined to the text by one space inside a div; for text "hi" and an
        // attachId of 42 the result is "<div>hi " + ImageFormat.buildImageTag("42") + "</div>".
        return if (imageStr.isNullOrBlank()) {
            text
        } else {
            "<div>$text $imageStr</div>"
        }
    }

    private fun buildAttachmentText(attachmentUiModel: Attachment?): String? {
        // Yields null when there is no attachment or it has no imageResult, and buildCommentText
        // treats that as no image.
        return attachmentUiModel?.let { attachment ->
            attachment.imageResult?.let { d ->
                ImageFormat.buildImageTag(d.attachId.toString())
            }
        }
    }

    /**
     * 显示LinkRouter
     */
    fun showCommentRouter(context: Context) {
        commentView.setCanClearAllData(false)
        AddLinkLauncher.launchAddLink(context) { _, intent ->
            val link = intent.parseLink()
            commentView.setCanClearAllData(true)
            if (link == null) {
                commentView.showKeyboardDelayed()
            } else {
                // The link span goes in at the cursor position read when the picker returns.
                commentView.addSpan(
                    link, commentView.mInputBox.selectionStart,
                    UrlLinkSpan(link.url, link.title)
                )
            }
        }
    }

    fun jumpToAtPeopleList(
        context: Context,
        authorId: Int,
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Only a change that inserts exactly one character is checked; that character sits at
        // index start.
        if (after != 1 || text.isNullOrEmpty()) {
            return
        }
        val mentionChar = text.toString()[start]
        AppLogger.debugWithTag("tag", "jumpToAtPeopleListPage mentionChar $mentionChar")

        // The flag is set before the picker opens and is cleared only inside its callback.
        if (mentionChar == '@' && !isMentionPending) {
            isMentionPending = true
            commentView.setCanClearAllData(false)
            MentionRouter.openMentions(
                context,
                articleType = authorId
            ) { user ->
                commentView.setCanClearAllData(true)
                if (user == null) {
                    commentView.showKeyboardDelayed()
                } else {
                    // The user's span is handed to removeSpan at the cursor position read when the
                    // picker returns.
                    commentView.removeSpan(
                        user, commentView.mInputBox.selectionStart,
                        UserClickSpan(user.nickname, user.id)
                    )
                }
                isMentionPending = false
            }
            // The soft keyboard is hidden right after the picker is launched.
            SoftInputUtils.hideSoftInput(commentView)
        }
    }
}

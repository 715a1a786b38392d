/*
 * Mutable state of a post being composed: the chosen circle and its comment permissions, the
 * editor content as an Editable, attachments and extension data. updateCircleJoined keeps
 * permission in step with the circle, so the circle should be set through it rather than directly.
 */
package app.article

import android.text.Editable
import app.model.Attachment
import app.model.CircleInfo
import app.model.CommentPermissions
import app.model.ExtendBody
import app.post.attachment.HtmlContentFormatter

data class MomentInfo(
    var circleJoinedDTO: CircleInfo? = null,
    var permission: CommentPermissions? = null,
    var isInputAt: Boolean = false,
    var isEnableTextChangeListener: Boolean = true,
    var content: Editable? = null,
    var attachmentUiModels: List<Attachment>? = null,
    var extendBodyList: List<ExtendBody>? = null
) {

    fun isNewCircle(): Boolean {
        // True only when a circle is set and its id is exactly 0; a null circle gives false.
        return circleJoinedDTO?.id == 0L
    }

    fun updateCircleJoined(info: CircleInfo?) {
        circleJoinedDTO = info
        // A null info leaves permission null as well.
        permission = circleJoinedDTO?.getPermission()
    }

    fun setContentFromText(contentStr: String) {
        // Replaces content with HtmlContentFormatter's spannable form of the string.
        content = HtmlContentFormatter.toSpannable(contentStr)
    }

    companion object {
        fun empty(): MomentInfo = MomentInfo()
    }
}

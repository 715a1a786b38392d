/*
 * Display model for one comment: styled text, an optional attachment, and flags for deleted and
 * simple content.
 */
package app.comment

import android.text.SpannableStringBuilder
import app.model.Attachment

data class CommentSet(
    val textContent: SpannableStringBuilder,
    var attachmentUiModel: Attachment? = null,
    var isDelete: Boolean = false,
    var isSimpleContent: Boolean = false
)

package app.model

import android.text.Editable

/**
 * Value equality over all four fields. attachmentUiModel and editable are mutable, so changing
 * them after an instance goes into a set or map breaks its lookup.
 */
class CommentData(
    val isEdit: Boolean = false,
    val isComment: Boolean = false,
    var attachmentUiModel: Attachment? = null,
    var editable: Editable? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentData) return false

        if (isEdit != other.isEdit) return false
        if (isComment != other.isComment) return false
        if (attachmentUiModel != other.attachmentUiModel) return false
        if (editable != other.editable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEdit) 1 else 0
        result = 31 * result + (if (isComment) 1 else 0)
        result = 31 * result + (attachmentUiModel?.hashCode() ?: 0)
        result = 31 * result + (editable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentData(isEdit=$isEdit, isComment=$isComment," +
            " attachmentUiModel=$attachmentUiModel, editable=$editable)"
    }
}

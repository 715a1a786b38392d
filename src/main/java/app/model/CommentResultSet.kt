package app.model

/**
 * Value equality over the flag, type and both comments. Two null comments count as equal.
 */
class CommentResultSet(
    val isCommentDetail: Boolean = false,
    val type: Int,
    val comment: CommentDto? = null,
    val reply: CommentDto? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentResultSet) return false

        if (isCommentDetail != other.isCommentDetail) return false
        if (type != other.type) return false
        if (comment != other.comment) return false
        if (reply != other.reply) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31. Booleans count as 1 or 0.
        var result = if (isCommentDetail) 1 else 0
        result = 31 * result + type
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (reply?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentResultSet(isCommentDetail=$isCommentDetail, type=$type," +
            " comment=$comment, reply=$reply)"
    }
}

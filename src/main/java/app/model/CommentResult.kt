package app.model

/**
 * Value equality over all nine fields, including the mutable ones, so mutating an instance used as
 * a map key or set element breaks lookups.
 */
class CommentResult(
    val comId: Long,
    var content: String? = null,
    val type: Int,
    var parentId: Long? = null,
    var replyCid: Long? = null,
    var articleId: Long? = null,
    var toAuthor: UserInfo? = null,
    var attachmentList: List<AttachmentInfo>? = null,
    var isAddReplyCount: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentResult) return false

        if (comId != other.comId) return false
        if (content != other.content) return false
        if (type != other.type) return false
        if (parentId != other.parentId) return false
        if (replyCid != other.replyCid) return false
        if (articleId != other.articleId) return false
        if (toAuthor != other.toAuthor) return false
        // Lists compare element by element, so equal AttachmentInfo entries in the same order
        // match.
        if (attachmentList != other.attachmentList) return false
        if (isAddReplyCount != other.isAddReplyCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comId.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (replyCid?.hashCode() ?: 0)
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (toAuthor?.hashCode() ?: 0)
        result = 31 * result + (attachmentList?.hashCode() ?: 0)
        // Booleans fold in as 1 or 0, like the other fields, with multiplier 31.
        result = 31 * result + (if (isAddReplyCount) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CommentResult(comId=$comId, content=$content, type=$type, parentId=$parentId, " +
            "replyCid=$replyCid, articleId=$articleId, toAuthor=$toAuthor, " +
            "attachmentList=$attachmentList, isAddReplyCount=$isAddReplyCount)"
    }
}

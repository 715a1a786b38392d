package app.model

/** The outcome of removing a piece of content: what it was, and its content and status after. */
data class MomentContentBinding(
    val contentType: ContentType,
    val removed: Boolean,
    val articleId: Long = 0,
    val momentId: Long = 0,
    val content: String? = null,
    val status: Int = 0,
)

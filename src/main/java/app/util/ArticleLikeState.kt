package app.util

/**
 * The wanted like state of one article after a tap: the state shown while the request runs, and
 * the way back when it fails. [onChange] receives every state that should be shown.
 */
class ArticleLikeState(
    val articleId: Long,
    val circleId: Long?,
    val isLiked: Boolean,
    val likeCount: Long,
    val isType2: Boolean,
    val circleName: String?,
    val title: String?,
    val isUser: Boolean,
    private val onChange: (ArticleLikeState) -> Unit
) {
    val liked: Boolean get() = isLiked
    val articleKey: Long get() = articleId
    val contentId: Long get() = articleId

    /** The author's own likes are not reported. */
    fun isReportSkipped(): Boolean = isUser

    fun markLoading() = onChange(this)

    fun getRollback(): Rollback = Rollback(this)

    class Rollback(private val state: ArticleLikeState) {
        /** Shows the state before the tap again: 11 liked goes back to 10 not liked. */
        fun revert() = with(state) {
            onChange(ArticleLikeState(articleId, circleId, !isLiked,
                if (isLiked) likeCount - 1 else likeCount + 1, isType2, circleName, title, isUser, onChange))
        }
    }
}

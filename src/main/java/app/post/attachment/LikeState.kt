package app.post.attachment

/**
 * The wanted like state of one article after a tap; [onChange] receives every state to show:
 * this one while the request runs, the one before the tap when it fails.
 */
class LikeState(
    val articleId: Long,
    private val liked: Boolean,
    val likeCount: Long,
    private val onChange: (LikeState) -> Unit
) {
    fun isLiked(): Boolean = liked

    fun markPending() = onChange(this)

    fun rollback(): Rollback = Rollback(this)

    class Rollback(private val state: LikeState) {
        fun restore() = with(state) {
            onChange(LikeState(articleId, !liked, if (liked) likeCount - 1 else likeCount + 1, onChange))
        }
    }
}

package app.video2

import android.view.View
import app.model.CommentDto
import app.model.RichArticleItem
import post.PostMediaListener

/**
 * Only onImageClick must be implemented; the other hooks default to null, false or doing nothing.
 */
interface VideoPlayerCallback: PostMediaListener {

    fun onImageClick(view: View, item: RichArticleItem)

    fun getCurrentComment(): CommentDto? = null

    fun isLoading(): Boolean = false

    fun onCommentLikeClick() {}

    fun notifyCurrentCommentChanged() {}

    fun openArticle() {}
}

package app.video2

import android.view.View
import app.model.CommentDto
import app.model.RichArticleItem
import post.PostMediaListener

/**
 * Only onBindView must be implemented; the other hooks default to null, false or doing nothing.
 */
interface VideoPlayerCallback: PostMediaListener {

    fun onBindView(view: View, item: RichArticleItem)

    fun getDefaultVideoInfo(): CommentDto? = null

    fun isVideoPlaying(): Boolean = false

    fun onVideoStop() {}

    fun onVideoResume() {}

    fun onVideoDetached() {}
}

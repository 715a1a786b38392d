/*
 * Search-results page for articles that acts as its own explore callbacks. A like request writes
 * the returned state back onto the article and broadcasts it, while an image tap opens a gallery.
 * Video-player events are ignored.
 */
package app.search.ui

import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import app.post.attachment.PublishNavigator
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.search.ui.viewmodels.ArticleSearchPageViewModel
import media.player.YoutubePlayerHelper

class ArticleSearchFragment : Hilt_ArticleSearchFragment(), ExploreCallbacks {

    override val viewModel : ArticleSearchPageViewModel by viewModels()

    override fun onArticleShare(article: CircleArticle) {
        // Returns before sending any request when ensureLoggedIn reports true.
        if (PublishNavigator.ensureLoggedIn()) return

        // The callback changes the passed article in place, then posts its id and the new liked
        // flag on the event_article_like_change bus.
        viewModel.executeArticleLike(article) {
            article.isLiked = it.isLiked()
            article.praiseCount = it.likeCount
            LiveDataBus.get("event_article_like_change").post(article.id to it.isLiked())
        }
    }

    override fun loadArticleImage(article: CircleArticle, image: ImageView, position: Int) {
        // The tapped view and position are passed on unchanged.
        PublishNavigator.showImageGallery(requireActivity(), article.attachmentList, image, position)
    }

    override fun exploreCallbacks(): ExploreCallbacks = this

    override fun showsArticles(): Boolean = true

    /**
     * These player callbacks are accepted and do nothing here.
     */
    override fun onItemClicked(helper: YoutubePlayerHelper?) {}

    override fun onItemSelectedChanged(helper: YoutubePlayerHelper, newState: Boolean) {}

    override fun onPlayerReleased(playerView: VideoPlayerView?) {}

    override fun onFullscreenChanged(playerView: VideoPlayerView, isFullscreen: Boolean) {}

}

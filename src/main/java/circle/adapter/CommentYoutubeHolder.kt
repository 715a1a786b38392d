/*
 * Plays a comment item's YouTube video through a single YoutubePlayerHelper kept by each holder.
 * Each bind reloads that helper with the item's extend value and routes its events back to the
 * shared player callback.
 */
package circle.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding2.YouTubeBaseBinding
import app.model.RichArticleItem
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R
import media.player.YoutubePlayerHelper

class CommentYoutubeHolder(parent: ViewGroup, handler: VideoPlayerCallback, owner: LifecycleOwner) :
        ArticleBaseHolder<YouTubeBaseBinding>(parent, R.layout.layout_comment_detail_item_video_youtube, handler) {

    /**
     * Built once per holder and reused for every item bound to it. The cast throws if binding is
     * null.
     */
    private var playerHelper = YoutubePlayerHelper((binding as YouTubeBaseBinding).youTubePlayer, owner)

    override fun onBindingView(bean: RichArticleItem) {
        super.onBindingView(bean)
        // A non-String extend is passed as null. The first two lambdas call onItemClicked with
        // this helper and with null, and the third passes the helper and the fullscreen flag to
        // onItemSelectedChanged.
        playerHelper.loadVideo(
                bean.extend as? String,
                { handler.onItemClicked(playerHelper) },
                { handler.onItemClicked(null) },
                { isFullscreen -> handler.onItemSelectedChanged(playerHelper, isFullscreen) }
        )
    }
}

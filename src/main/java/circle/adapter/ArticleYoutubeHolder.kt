package circle.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding2.YouTubePlayerBaseBinding
import app.model.RichArticleItem
import app.video2.VideoPlayerCallback
import com.ixlalor.community.circle.R
import media.player.YoutubePlayerHelper

class ArticleYoutubeHolder(parent: ViewGroup, handler: VideoPlayerCallback, owner: LifecycleOwner) :
        ArticleBaseHolder<YouTubePlayerBaseBinding>(parent, R.layout.article_item_video_youtube, handler) {

    /**
     * Built once per holder and reused for every item bound to it. The cast throws if mBinding is
     * null.
     */
    private var playerHelper = YoutubePlayerHelper((mBinding as YouTubePlayerBaseBinding).youTubePlayer, owner)

    override fun bindBean(bean: RichArticleItem) {
        super.bindBean(bean)
        // Reports this helper, then null, and fullscreen changes to the shared handler.
        playerHelper.loadVideo(
                bean.attachment?.videoUrl,
                { handler.onYoutubePlayerChanged(playerHelper) },
                { handler.onYoutubePlayerChanged(null) },
                { isFullscreen -> handler.onYoutubeFullscreenChanged(playerHelper, isFullscreen) }
        )
    }
}

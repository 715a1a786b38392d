/*
 * Callbacks for media item selection, fullscreen changes, player release and clicks, each with an
 * empty default body so implementers override only what they need.
 */
package post

import media.player.YoutubePlayerHelper
import com.ixlalor.community.common.ui.view.VideoPlayerView

interface PostMediaListener {
    fun onItemSelectedChanged(item: YoutubePlayerHelper, selected: Boolean) {
    }

    fun onFullscreenChanged(playerView: VideoPlayerView, fullscreen: Boolean) {
    }

    fun onPlayerReleased(playerView: VideoPlayerView?) {
    }

    fun onItemClicked(item: YoutubePlayerHelper?) {
    }
}

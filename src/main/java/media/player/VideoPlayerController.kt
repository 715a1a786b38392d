/*
 * Holds a main video view and YouTube helper, plus a second pip pair set through the bind calls,
 * and pauses or resets them on request.
 */
package media.player

import com.ixlalor.community.common.ui.view.VideoPlayerView

class VideoPlayerController {

    private var videoView: VideoPlayerView? = null
    private var youtubeHelper: YoutubePlayerHelper? = null
    private var pipVideoView: VideoPlayerView? = null
    private var pipYoutubeHelper: YoutubePlayerHelper? = null

    private var pendingPlay = false
    private var visible = false

    fun setVideoView(videoView: VideoPlayerView?) {
        this.videoView = videoView
    }

    fun setYoutubeHelper(youtubeHelper: YoutubePlayerHelper?) {
        this.youtubeHelper = youtubeHelper
    }

    fun hasPlayer(): Boolean {
        return videoView != null || youtubeHelper != null
    }

    fun pauseAll() {
        videoView?.reset()
        youtubeHelper?.pause()
    }

    fun bindYoutubeHelper(pipYoutubeHelper: YoutubePlayerHelper?, pendingPlay: Boolean) {
        this.pipYoutubeHelper = pipYoutubeHelper
        this.pendingPlay = pendingPlay
        // The pip video view is paused only once both pendingPlay and visible are true; each bind
        // call checks the flag the other one set, so the pause happens on whichever of the two
        // calls arrives second.
        if (visible && pendingPlay) {
            pipVideoView?.pauseVideo()
        }
    }

    fun bindVideoView(pipVideoView: VideoPlayerView?, visible: Boolean) {
        this.pipVideoView = pipVideoView
        this.visible = visible
        if (pendingPlay && visible) {
            pipVideoView?.pauseVideo()
        }
    }
}

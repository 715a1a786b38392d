/*
 * Wraps one YouTubePlayerView. loadVideo or loadMedia resolve a video id through the configured
 * router and hide the view when there is nothing to show. The first load runs initYoutubePlayer,
 * and later calls only cue the new id. The player object is only set through the ready and state
 * callbacks, so pause and cue do nothing before the player is ready. Fullscreen enter and exit
 * events and playing or paused states go to callbacks supplied on the first load.
 */
package media.player

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.base.ConfigAccessor
import app.model.ExternalMedia
import app.util.AppLogger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/**
 * A helper class for YouTube player
 */
class YoutubePlayerHelper(playerView: YouTubePlayerView?, private val lifecycleOwner: LifecycleOwner) {

    companion object

    // YouTube player view
    private var playerView: YouTubePlayerView? = playerView

    // Init status
    private var initialized = false

    // Current YouTube player
    private var youtubePlayer: YouTubePlayer? = null

    // Current YouTube video id
    private var videoId: String? = null

    // Start callback
    private var onStartCallback: ((YouTubePlayerView?) -> Unit)? = null

    // End callback
    private var onEndCallback: ((YouTubePlayerView?) -> Unit)? = null

    // Listener added to the player view, forwards to the start and end callbacks
    private val listener: FullscreenListener = object : FullscreenListener {
        // Both fullscreen events report this helper's current playerView rather than the
        // fullscreen view passed in.
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            onStartCallback?.invoke(this@YoutubePlayerHelper.playerView)
        }

        override fun onExitFullscreen() {
            onEndCallback?.invoke(this@YoutubePlayerHelper.playerView)
        }
    }

    // Cue the video on the current player
    private fun cueVideo(videoId: String?) {
        val tempVideoId = videoId
        AppLogger.errorWithTag("YoutubePlayerHelper", "cueYoutube tempVideoId=$tempVideoId")
        if (tempVideoId != null) {
            // Before onReady has set youtubePlayer this is a no-op; the first id reaches the
            // player through initYoutubePlayer instead.
            youtubePlayer?.cueVideo(tempVideoId, 0f)
        }
    }

    // Get video id from media list
    private fun findFirstVideoId(mediaList: List<ExternalMedia>?): String? {
        return if (mediaList != null) {
            var tempVideoId: String? = null
            for (media in mediaList) {
                // Only the first YouTube item is used; the loop stops there even if the router
                // returns null for its url, and a list with no YouTube item gives null.
                if (media.isYoutubeVideo) {
                    tempVideoId = ConfigAccessor.router?.resolveUrl(media.url)
                    break
                }
            }
            tempVideoId
        } else {
            null
        }
    }

    // Init YouTube player
    private fun initPlayer(
        videoId: String?, onStart: ((YouTubePlayerView?) -> Unit)?, onEnd: ((YouTubePlayerView?) -> Unit)?,
        onStateChanged: ((Boolean) -> Unit)?
    ) {
        playerView?.initYoutubePlayer(videoId, lifecycleOwner, { videoPlayer ->
            youtubePlayer = videoPlayer
        }) { videoPlayer, playerState ->
            youtubePlayer = videoPlayer
            // Maps states to a playing flag: PLAYING gives true, PAUSED and ENDED give false, and
            // all other states are not reported.
            when (playerState) {
                PlayerConstants.PlayerState.PLAYING -> {
                    onStateChanged?.invoke(true)
                }
                PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> {
                    onStateChanged?.invoke(false)
                }
                else -> {
                }
            }
        }

        // The callbacks are stored and the fullscreen listener is added only here, so the first
        // load call fixes them.
        this.onStartCallback = onStart
        this.onEndCallback = onEnd
        playerView?.addFullscreenListener(listener)
    }

    /**
     * 1. Need call release() method in lifecycle
     * 2. Later calls cue the video instead of initializing the player again
     */
    fun loadVideo(
        videoId: String?, onStart: ((YouTubePlayerView?) -> Unit)? = null,
        onEnd: ((YouTubePlayerView?) -> Unit)? = null, onStateChanged: ((Boolean) -> Unit)? = null
    ) {
        val realVideoId = ConfigAccessor.router?.resolveUrl(videoId)
        // A null router, or an id that resolves to null or empty, hides the view and leaves the
        // player state untouched.
        if (realVideoId == null || realVideoId.isEmpty()) {
            playerView?.visibility = View.GONE
            return
        }

        playerView?.visibility = View.VISIBLE
        this.videoId = realVideoId
        // The initialized flag is set before initPlayer, so later calls go to cueVideo even when
        // the first call produced no player.
        if (!initialized) {
            initialized = true
            initPlayer(realVideoId, onStart, onEnd, onStateChanged)
        } else {
            cueVideo(realVideoId)
        }
    }

    /**
     * 1. Need call release() method in lifecycle
     * 2. Later calls cue the video instead of initializing the player again
     */
    fun loadMedia(
        mediaList: List<ExternalMedia>?, onStart: ((YouTubePlayerView?) -> Unit)? = null,
        onEnd: ((YouTubePlayerView?) -> Unit)? = null, onStateChanged: ((Boolean) -> Unit)? = null
    ) {
        if (mediaList == null || mediaList.isEmpty()) {
            playerView?.visibility = View.GONE
            return
        }

        playerView?.visibility = View.VISIBLE
        val videoId = findFirstVideoId(mediaList)
        this.videoId = videoId

        // Unlike loadVideo, a non-empty list with no YouTube video still shows the view and
        // initializes the player with a null id.
        if (!initialized) {
            initialized = true
            initPlayer(videoId, onStart, onEnd, onStateChanged)
        } else {
            cueVideo(videoId)
        }
    }

    // Pause the YouTube player
    fun pause() {
        AppLogger.errorWithTag("YoutubePlayerHelper", "pausePlayYoutube")
        if (videoId != null) {
            youtubePlayer?.pause()
        }
    }

    // Release the player view
    fun release() {
        playerView?.release()
    }
}

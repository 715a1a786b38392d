/*
 * Extends YouTubePlayerView with a one-call setup that ties the view to a lifecycle and
 * initializes the player with native controls turned off. When the player is ready, it swaps in
 * the library's default UI and cues the given video. Listener events are logged, and ready and
 * state-change events are passed to optional callbacks.
 */
package media.player

import androidx.lifecycle.LifecycleOwner
import app.util.AppLogger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

fun YouTubePlayerView.initYoutubePlayer(
    videoId: String?,
    lifecycleOwner: LifecycleOwner,
    onReadyCallback: ((videoPlayer: YouTubePlayer) -> Unit)?,
    onStateChangeCallback: ((videoPlayer: YouTubePlayer, state: PlayerConstants.PlayerState) -> Unit)?
) {
    // The view is itself a lifecycle observer, so the owner's lifecycle events reach it from here
    // on.
    lifecycleOwner.lifecycle.addObserver(this)
    initialize(
        object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onReady"
                )
                val customUi = DefaultPlayerUiController(this@initYoutubePlayer, youTubePlayer)
                val defaultUi = customUi.rootView
                setCustomPlayerUi(defaultUi)
                if (videoId != null) {
                    // cueVideo loads the video at 0 seconds without starting playback; with a null
                    // id the player is ready but empty.
                    youTubePlayer.cueVideo(videoId, 0F)
                }

                // The callback runs after the video is cued, so a caller that stores the player
                // gets it already holding the video.
                onReadyCallback?.invoke(youTubePlayer)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onStateChange state $state"
                )
                onStateChangeCallback?.invoke(youTubePlayer, state)
                // 如果是播放结束，就要回到起播状态
                if (state == PlayerConstants.PlayerState.ENDED) {
                    youTubePlayer.seekTo(0F)
                    youTubePlayer.play()
                    youTubePlayer.pause()
                }
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                super.onVideoId(youTubePlayer, videoId)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onVideoId $videoId"
                )
            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {
                super.onApiChange(youTubePlayer)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onApiChange"
                )
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onError"
                )
            }

        }, IFramePlayerOptions.Builder().controls(0).build()
    )
}

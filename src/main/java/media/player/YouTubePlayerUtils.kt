package media.player

import androidx.lifecycle.LifecycleOwner
import app.util.AppLogger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import video.player.d_2
import video.player.e_2
import video.player.g_2
import mj.a_2

fun YouTubePlayerView.initYoutubePlayer(
    videoId: String?,
    lifecycleOwner: LifecycleOwner,
    onReadyCallback: ((videoPlayer: g_2) -> Unit)?,
    onStateChangeCallback: ((videoPlayer: g_2, state: e_2) -> Unit)?
) {
    // The view is added as an observer of the owner's lifecycle before the listener is registered.
    lifecycleOwner.lifecycle.addObserver(this)
    k(
        object : a_2() {
            override fun a(youTubePlayer: g_2) {
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onReady"
                )
                // The UI from customUi.v() replaces the view's default player UI.
                val customUi = qj.g_2(this@initYoutubePlayer, youTubePlayer)
                val defaultUi = customUi.v()
                setCustomPlayerUi(defaultUi)
                // With a null videoId, e is not called, and the player still reaches
                // onReadyCallback.
                if (videoId != null) {
                    youTubePlayer.e(videoId, 0F)
                }

                // Runs after setCustomPlayerUi, so the caller gets a player whose custom UI is
                // already set.
                onReadyCallback?.invoke(youTubePlayer)
            }

            override fun c(youTubePlayer: g_2, state: e_2) {
                super.c(youTubePlayer, state)
                // Every listener event is logged at error level under the YouTubePlayerView tag.
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onStateChange state $state"
                )
                onStateChangeCallback?.invoke(youTubePlayer, state)
                // 如果是播放结束，就要回到起播状态
                if (state == e_2.ENDED) {
                    youTubePlayer.b(0F)
                    youTubePlayer.g()
                    youTubePlayer.a()
                }
            }

            override fun e(youTubePlayer: g_2, videoId: String) {
                super.e(youTubePlayer, videoId)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onVideoId $videoId"
                )
            }

            override fun g(youTubePlayer: g_2) {
                super.g(youTubePlayer)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onApiChange"
                )
            }

            override fun h(youTubePlayer: g_2, error: d_2) {
                super.h(youTubePlayer, error)
                AppLogger.errorWithTag(
                    "YouTubePlayerView", "YouTubePlayerListener onError"
                )
            }

        }, nj.a_2.a_3().d(0).c()
    )
}

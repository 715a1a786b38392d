// Stands in for the YouTube player's custom-ui library (its DefaultPlayerUiController), which no registry serves.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.view.View
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/** A player overlay: a tap plays or pauses the video. */
class DefaultPlayerUiController(playerView: View, private val youTubePlayer: YouTubePlayer) {
    private var playing = false

    val rootView: View = FrameLayout(playerView.context).apply {
        setOnClickListener { if (playing) youTubePlayer.pause() else youTubePlayer.play() }
    }

    init {
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                playing = state == PlayerConstants.PlayerState.PLAYING
            }
        })
    }
}

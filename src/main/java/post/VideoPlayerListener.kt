/*
 * Single callback reporting when a player view starts or stops playing.
 */
package post

import com.ixlalor.community.common.ui.view.VideoPlayerView

interface VideoPlayerListener{
    fun onPlaybackChanged(playerView: VideoPlayerView, playing: Boolean)
}

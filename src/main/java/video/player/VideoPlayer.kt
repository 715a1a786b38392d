/*
 * Declares loading or cueing a video by id at a start time, plus play, pause, seek and listener
 * registration.
 */
package video.player

import video.listener.PlayerListener

interface VideoPlayer {
  fun loadVideo(videoId: String, startSeconds: Float)
  fun cueVideo(videoId: String, startSeconds: Float)
  fun play()
  fun pause()
  fun seekTo(seconds: Float)
  fun addListener(listener: PlayerListener): Boolean
  fun removeListener(listener: PlayerListener): Boolean
}

/*
 * Lists player lifecycle states, from unstarted through buffering, playing, paused, ended and
 * cued.
 */
package video.player

enum class PlayerState {
  UNKNOWN,
  UNSTARTED,
  ENDED,
  PLAYING,
  PAUSED,
  BUFFERING,
  VIDEO_CUED
}

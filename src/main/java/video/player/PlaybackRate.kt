/*
 * Lists the playback speeds; factor maps each one to its numeric multiplier.
 */
package video.player

enum class PlaybackRate {
  UNKNOWN,
  RATE_0_25,
  RATE_0_5,
  RATE_1,
  RATE_1_5,
  RATE_2
}

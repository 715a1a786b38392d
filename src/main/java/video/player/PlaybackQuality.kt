/*
 * Lists playback quality levels, with UNKNOWN and DEFAULT as entries that name no size.
 */
package video.player

enum class PlaybackQuality {
  UNKNOWN,
  SMALL,
  MEDIUM,
  LARGE,
  HD720,
  HD1080,
  HIGH_RES,
  DEFAULT
}

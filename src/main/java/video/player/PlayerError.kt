/*
 * Lists the error categories a video player can report.
 */
package video.player

enum class PlayerError {
  UNKNOWN,
  INVALID_PARAMETER_IN_REQUEST,
  HTML_5_PLAYER,
  VIDEO_NOT_FOUND,
  VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}

/*
 * Maps each rate to its speed multiplier and treats UNKNOWN as normal 1x speed.
 */
package video.player

val PlaybackRate.factor: Float
  get() = when(this) {
    PlaybackRate.RATE_0_25 -> 0.25F
    PlaybackRate.RATE_0_5 -> 0.5F
    PlaybackRate.RATE_1, PlaybackRate.UNKNOWN -> 1F
    PlaybackRate.RATE_1_5 -> 1.5F
    PlaybackRate.RATE_2 -> 2F
  }

package filter

import app.media3.MediaItem

/**
 * Accepts media no longer than [maxDuration] milliseconds; an unknown duration (-1) passes.
 */
data class TimeoutFilter(val maxDuration: Long) : MediaFilter {
    override fun accept(media: MediaItem): Boolean = media.duration <= maxDuration
}

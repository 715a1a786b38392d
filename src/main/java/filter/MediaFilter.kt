package filter

import app.media3.MediaItem

/**
 * Decides whether a media item may be picked.
 */
interface MediaFilter {
    fun accept(media: MediaItem): Boolean
}

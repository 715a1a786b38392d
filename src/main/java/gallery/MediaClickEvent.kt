/*
 * Pairs a clicked media item with the view holder showing it.
 */
package gallery

import app.media3.MediaItem

data class MediaClickEvent(
    val media: MediaItem,
    val viewHolder: MediaViewHolder
)

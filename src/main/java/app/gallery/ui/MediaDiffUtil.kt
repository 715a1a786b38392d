/*
 * Holds the one diff callback shared by the gallery media adapters.
 */
package app.gallery.ui

import androidx.recyclerview.widget.DiffUtil
import app.media3.MediaItem

object MediaDiffUtil {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaItem>() {
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean = oldItem == newItem
        // Items with equal ids count as the same row; equality decides whether that row must be
        // redrawn.
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean = oldItem.id == newItem.id
    }

    val diffCallback: DiffUtil.ItemCallback<MediaItem> = DIFF_CALLBACK
}

/*
 * Gives the preview adapter its diff callback: same id means same row, and equality decides
 * whether to redraw it.
 */
package app.gallery.ui

import androidx.recyclerview.widget.DiffUtil
import app.media3.MediaItem

object PreviewDiffUtil {
    class PreviewDiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean = oldItem.id == newItem.id
    }

    private val DIFF_CALLBACK = PreviewDiffCallback()

    /**
     * Exposed as the concrete class, not the ItemCallback interface.
     */
    val diffCallback: PreviewDiffCallback = DIFF_CALLBACK
}

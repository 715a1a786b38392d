package ui.selection

import app.media3.MediaItem
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides key mapping for custom item.
 *
 */
class SelectionKeyProvider :ItemKeyProvider<MediaItem>(1){

    // The tracker keeps keys, not positions, so no key maps to an adapter position.
    override fun getPosition(key: MediaItem): Int = RecyclerView.NO_POSITION

    override fun getKey(position: Int): MediaItem? = null



}

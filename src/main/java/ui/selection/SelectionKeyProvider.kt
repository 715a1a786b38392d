package ui.selection

import app.media3.MediaItem
import q3.a_2

/**
 * Provides key mapping for custom item.
 *
 */
class SelectionKeyProvider :a_2<MediaItem>(1){

    override fun a(key: MediaItem): Int {
        TODO("Not yet implemented")
    }



}

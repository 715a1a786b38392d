/*
 * Holds album fields with a changeable count, and toAlbumItem copies them into an immutable
 * AlbumItem.
 */
package app.media3

import android.net.Uri

data class MutableAlbumItem(
    private var id: String,
    private var coverUri: Uri,
    private var albumName: String?,
    var count: Long
){
    fun toAlbumItem(): AlbumItem {
        return AlbumItem(id, coverUri, albumName, count)
    }
}

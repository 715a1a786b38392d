/*
 * Caches album cursor column positions so each row reads by index.
 */
package app.media3

data class AlbumColumnsIndex(
    val id: Int,
    val bucketId: Int,
    val mimeType: Int,
    val displayName: Int,
    val count: Int
)

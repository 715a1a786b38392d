/*
 * Caches media cursor column positions so each row reads by index.
 */
package app.media3

data class MediaColumnsIndex(
    val id: Int,
    val bucketId: Int,
    val displayName: Int,
    val mimeType: Int,
    val size: Int,
    val duration: Int
)

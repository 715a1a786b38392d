/*
 * Builds the picker's MediaStore queries: a flow of albums and a flow of one album's media, both
 * observed for changes. Both query one collection with a selection from selectionOf and map rows
 * through a column index built by cacheColumns. The album list then passes through
 * smartGrouping(true).
 */
package data

import android.content.ContentResolver
import android.provider.MediaStore
import app.media3.AlbumItem
import app.media3.MediaItem
import app.media3.SelectionSpec
import app.media4.filter
import app.media4.linkSymbol
import app.media4.mapToList
import app.media4.matchSymbol
import app.media4.observePagedQuery
import app.media4.smartGrouping
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The picker's view of MediaStore: the albums and the media of one album, re-queried whenever
 * MediaStore changes.
 */
object MediaSource {

    /**
     * One URI for all files on the external volume, so a single query covers every media type;
     * MediaPagingSource queries it too.
     */
    internal val collection = MediaStore.Files.getContentUri("external")

    private const val SORT_ORDER = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"

    private val albumProjection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
    )

    internal val mediaProjection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.Video.VideoColumns.DURATION,
    )

    fun albumFlow(resolver: ContentResolver, spec: SelectionSpec): Flow<List<AlbumItem>> {
        val (selection, args) = selectionOf(spec, null)
        return resolver.observePagedQuery(
            collection, albumProjection, selection, args, SORT_ORDER, notifyForDescendants = true
        ).mapToList(
            cacheColumns = { AlbumItem.createColumnsIndex(it) }
        ) { columns -> AlbumItem.fromCursor(this, columns) }
            .map { it.smartGrouping(true) }
    }

    fun mediaFlow(resolver: ContentResolver, spec: SelectionSpec, album: AlbumItem): Flow<List<MediaItem>> {
        // The all-media album passes no album, so no bucket clause narrows the list.
        val (selection, args) = selectionOf(spec, album.takeUnless { it.isAllBucket })
        return resolver.observePagedQuery(
            collection, mediaProjection, selection, args, SORT_ORDER, notifyForDescendants = true
        ).mapToList(
            cacheColumns = { MediaItem.createColumnsIndex(it) }
        ) { columns -> MediaItem.fromCursor(this, columns) }
    }

    /**
     * The spec's media types, its MIME filter and the album's bucket, as a selection with its
     * values passed separately.
     */
    internal fun selectionOf(spec: SelectionSpec, album: AlbumItem?): Pair<String, Array<String>> {
        val clauses = mutableListOf<String>()
        val args = mutableListOf<String>()
        // Each value is appended while its placeholder is written, so args stay in question-mark
        // order. Two media types give (media_type = ? OR media_type = ?) with both values as
        // strings.
        clauses += spec.mediaTypes.joinToString(" OR ", "(", ")") {
            args += it.toString()
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
        }
        // A filter with no MIME types adds nothing. Otherwise its types are joined with the
        // filter's link symbol and compared using its match symbol.
        spec.filter?.takeIf { it.mimeTypes.isNotEmpty() }?.let { filter ->
            clauses += filter.mimeTypes.joinToString(" ${filter.linkSymbol} ", "(", ")") {
                args += it
                "${MediaStore.MediaColumns.MIME_TYPE} ${filter.matchSymbol} ?"
            }
        }
        album?.let {
            clauses += "${MediaStore.MediaColumns.BUCKET_ID} = ?"
            args += it.bucketId
        }
        // Groups are joined with AND, so a row must pass the type group, the MIME group when
        // present, and the bucket when an album is given.
        return clauses.joinToString(" AND ") to args.toTypedArray()
    }
}

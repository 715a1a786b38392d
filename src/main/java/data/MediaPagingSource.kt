/*
 * Feeds the Paging library with MediaStore rows through offset queries. The queries use
 * MediaSource's collection, projection and selection, and each page is read on the IO dispatcher
 * and mapped to MediaItem.
 */
package data

import android.content.ContentResolver
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.media3.MediaItem
import app.media3.SelectionSpec
import app.media4.createQueryArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages through all the media that a selection spec allows, newest first; the key is the row
 * offset.
 */
class MediaPagingSource(
    private val resolver: ContentResolver,
    private val spec: SelectionSpec
) : PagingSource<Int, MediaItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> {
        val offset = params.key ?: 0
        return try {
            val items = withContext(Dispatchers.IO) {
                val (selection, args) = MediaSource.selectionOf(spec, null)
                val queryArgs = createQueryArgs(
                    selection, args, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC", offset, params.loadSize
                )
                resolver.query(MediaSource.collection, MediaSource.mediaProjection, queryArgs, null)?.use { cursor ->
                    val columns = MediaItem.createColumnsIndex(cursor)
                    buildList { while (cursor.moveToNext()) add(MediaItem.fromCursor(cursor, columns)) }
                } ?: emptyList()
            }
            // Keys are row offsets. With loadSize 20, offset 40 gives prevKey 20, and a full page
            // of 20 gives nextKey 60. A shorter page ends the list, and so does an empty one from
            // a null cursor.
            LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (items.size < params.loadSize) null else offset + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Restarts half a page before the anchor, but not below 0: anchor 50 with pageSize 20
     * refreshes from 40.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.pageSize / 2) }
}

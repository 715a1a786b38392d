/*
 * Helpers that turn content resolver queries into flows of reopenable cursor sources, map those
 * cursors into lists off the main thread, and derive filter symbols, view types and grouped albums
 * for media items. A query flow emits its source at once and again after each content change.
 * mapToList collects such a flow, reruns the query for every emission and emits the mapped rows.
 */
@file:JvmName("QueryExtensionsKt")

package app.media4

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import app.media3.AlbumItem
import app.media3.MediaItem
import app.media3.MutableAlbumItem
import app.media3.SelectionSpec
import com.oplus.microfiche.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import filter.CompressFilter
import filter.FilterParser

/**
 * Content observer callbacks are posted on the main looper; they only push into a channel, so no
 * query runs there.
 */
private val mainHandler = Handler(Looper.getMainLooper())

internal fun ContentResolver.observeQuery(
    uri: Uri,
    projection: Array<String>?,
    queryArgs: Bundle?,
    notifyForDescendants: Boolean
): Flow<CursorSource> = flow {
    val source = ResolverCursorSource(this@observeQuery, uri, projection, queryArgs)

    emit(source)

    // Conflated: several changes arriving before the collector resumes collapse into one pending
    // element, so a burst of notifications triggers one requery rather than many.
    val updates = Channel<ResolverCursorSource>(Channel.CONFLATED)
    val observer = object : ContentObserver(mainHandler) {
        override fun onChange(selfChange: Boolean) {
            // The same source is resent each time; a consumer calls openCursor again to see new
            // data.
            updates.trySend(source)
        }
    }

    // The channel is never closed, so the flow ends only when its collector is cancelled, and
    // finally then unregisters the observer so it does not outlive the flow.
    registerContentObserver(uri, notifyForDescendants, observer)
    try {
        for (update in updates) {
            emit(update)
        }
    } finally {
        unregisterContentObserver(observer)
    }
}

internal fun ContentResolver.observePagedQuery(
    uri: Uri,
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    pageOffset: Int? = null,
    pageLimit: Int? = null,
    notifyForDescendants: Boolean = false
): Flow<CursorSource> = observeQuery(
    uri,
    projection,
    createQueryArgs(selection, selectionArgs, sortOrder, pageOffset, pageLimit),
    notifyForDescendants
)

val SelectionSpec.filter: CompressFilter?
    get() = mimeTypeFilterKey?.let { FilterParser.parse(it) }

/**
 * With operatorCode 0 each term uses = and terms are joined by OR, so a row matches any listed
 * value; any other code gives != joined by AND, so a row matches none of them.
 */
internal val CompressFilter.matchSymbol: String
    get() = if (operatorCode == 0) "=" else "!="

internal val CompressFilter.linkSymbol: String
    get() = if (operatorCode == 0) "OR" else "AND"

internal fun Context.getStorageVolumeFor(uri: Uri): StorageVolume =
    getSystemService(StorageManager::class.java).getStorageVolume(uri)

val MediaItem.queryString: String
    get() = formatDuration(duration)

internal inline fun <C, T> Flow<CursorSource>.mapToList(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    crossinline cacheColumns: (Cursor) -> C,
    crossinline mapper: Cursor.(cache: C) -> T
): Flow<List<T>> = flow {
    // Each upstream emission reopens the cursor on the dispatcher, reads column positions once
    // through cacheColumns and maps every row; use closes the cursor even if mapping throws. A
    // null cursor produces no emission, so the previous list stays current.
    collect { value ->
        val results = withContext(dispatcher) {
            value.openCursor()?.use { cursor ->
                val columns = cacheColumns(cursor)
                // Capacity is sized from the row count so the list does not regrow.
                val list = ArrayList<T>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(cursor.mapper(columns))
                }
                list
            }
        }

        if (results != null) {
            emit(results)
        }
    }
}

internal val MediaItem.viewType: Int
    get() = if (isGif) {
        R.layout.list_item_gif
    } else if (isVideo) {
        R.layout.list_item_video
    } else {
        R.layout.list_item_image
    }

internal suspend fun List<AlbumItem>.smartGrouping(smartAlbum: Boolean): List<AlbumItem> =
    withContext(Dispatchers.Default) {
        // groupingBy keeps buckets in order of first appearance. The initial selector copies a
        // bucket's first item with count reset to zero, and fold then adds one for every item
        // including that first, so three items sharing a bucketId give one entry with count 3 and
        // the cover and name of the first.
        val groupsById = groupingBy { it.bucketId }
            .fold({ _, first -> first.toGroupEntry().apply { count = 0L } }) { _, group, _ ->
                group.apply { count += 1L }
            }
        val albums = groupsById.values.map { it.toAlbumItem() }

        // With smartAlbum, the combined album built from all grouped albums is placed first.
        if (smartAlbum) {
            listOf(buildAllAlbum(albums)) + albums
        } else {
            albums
        }
    }

/**
 * Copies the identifying fields and count into a mutable entry whose count grouping can change.
 */
fun AlbumItem.toGroupEntry(): MutableAlbumItem =
    MutableAlbumItem(bucketId, coverUri, _albumName, count)

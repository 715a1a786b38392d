/*
 * Holds the gallery screen state: the album list, the chosen album, that album's media and the
 * current selection, and it exposes UI actions as Event-wrapped LiveData. The selection lives in
 * the tracker built from selectionSpec, and an init coroutine mirrors that tracker's flow into
 * selectedMedia. showSheet reads that mirror through getSelectedUris to build a PickResult.
 * Setting the selected album, through updateAlbums or setSelectedAlbum, makes mediaList switch to
 * a media flow for that album. updateAlbums keeps the chosen album on the same bucket when a new
 * album list arrives.
 */
package gallery

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.gallery.binding.PickResult
import event.Event
import data.MediaPagingSource
import data.MediaSource
import app.gallery.selectedMediasFlow
import kotlinx.coroutines.launch
import app.media3.AlbumItem
import app.media3.MediaItem
import app.media3.SelectionSpec
import ui.selection.SelectionKeyProvider
import ui.selection.SelectionStorage
import ui.selection.MediaViewModel
import ui.selection.SelectionTracker

class GalleryViewModel(
    contentResolver: ContentResolver,
    val selectionSpec: SelectionSpec
) : ViewModel() {

    /**
     * Single source of selection state: isSelected, getCheckedOrder and the view holders' count
     * checks all query this tracker.
     */
    val selectionManager: MediaViewModel<MediaItem> = SelectionTracker.Builder(
        "gallery_selection_id",
        SelectionKeyProvider(),
        SelectionStorage.create(MediaItem::class.java),
        selectionSpec
    ).build()

    private val _mediaClickEvent = MutableLiveData<Event<MediaClickEvent>>()
    val mediaClickEvent: LiveData<Event<MediaClickEvent>> get() = _mediaClickEvent
    private val _countEvent = MutableLiveData<Event<Int>>()
    val countEvent: LiveData<Event<Int>> get() = _countEvent
    private val _selectedAlbum = MutableLiveData<AlbumItem>()
    val selectedAlbum: LiveData<AlbumItem> get() = _selectedAlbum
    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> get() = _refreshEvent
    private val _dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent: LiveData<Event<Unit>> get() = _dismissEvent
    /**
     * Starts as null until the tracker's flow first emits; getSelectedUris treats null the same as
     * an empty selection.
     */
    private val _selectedMedia: MutableLiveData<List<MediaItem>> = MutableLiveData(null)
    val selectedMedia: LiveData<List<MediaItem>> get() = _selectedMedia
    private val _sheetEvent = MutableLiveData<Event<PickResult>>()
    val sheetEvent: LiveData<Event<PickResult>> get() = _sheetEvent

    /**
     * asLiveData collects the album flow only while the LiveData has active observers.
     */
    val albums = MediaSource.albumFlow(contentResolver, selectionSpec).asLiveData()

    /**
     * Each new album value drops the previous album's source. A null album maps to a LiveData
     * holding null, so observers stop seeing the old album's items.
     */
    val mediaList = _selectedAlbum.switchMap { album ->
        album?.let { MediaSource.mediaFlow(contentResolver, selectionSpec, album).asLiveData() }
            ?: MutableLiveData(null)
    }

    private val pagingData = Pager(
        PagingConfig(pageSize = 128),
        pagingSourceFactory = {
            MediaPagingSource(contentResolver, selectionSpec)
        }
    ).flow.cachedIn(viewModelScope)

    var isActive: Boolean = false
    var isLoaded: Boolean = false

    // Mirror the tracker's current selection into selectedMedia
    init {
        viewModelScope.launch {
            selectionManager.selectedMediasFlow().collect {
                // postValue hands the value to the main thread; if emissions arrive faster than it
                // runs, only the latest list is delivered.
                _selectedMedia.postValue(it)
            }
        }
    }

    /**
     * Selection order is kept. With items a and b selected and c clicked, the result is [a, b].
     * With nothing selected and c clicked, it is [c]. With neither, it is empty.
     */
    private fun getSelectedUris(clickItem: MediaItem?): MutableList<Uri> {
        val selectedUris: MutableList<Uri> = selectedMedia.value?.map {
            it.uri
        }?.toMutableList() ?: mutableListOf()

        if (selectedUris.isEmpty()) {
            // Nothing selected, fall back to the clicked item
            clickItem?.let {
                selectedUris.add(it.uri)
            }
        }

        return selectedUris
    }

    /**
     * Compares by bucketId rather than identity because a reloaded list holds new AlbumItem
     * objects. A vanished bucket falls back to the first album, and an empty list sets null, which
     * empties mediaList.
     */
    fun updateAlbums(albums: List<AlbumItem>) {
        val current = _selectedAlbum.value
        if (current == null) {
            _selectedAlbum.value = albums.firstOrNull()
        } else {
            val album = albums.firstOrNull { it.bucketId == current.bucketId }
            _selectedAlbum.value = album ?: albums.firstOrNull()
        }
    }

    fun showSheet(clickItem: MediaItem? = null) {
        _sheetEvent.value = Event(
            PickResult(original = false, medias = getSelectedUris(clickItem))
        )
    }

    fun isAlbumSelected(album: AlbumItem) =
        selectedAlbum.value?.bucketId == album.bucketId

    fun isSelected(media: MediaItem) = selectionManager.isSelected(media)

    /**
     * Maps the tracker's -1 for an unselected item to Int.MIN_VALUE; the second selected item
     * yields 1.
     */
    fun getCheckedOrder(media: MediaItem) = (selectionManager.indexOf(media)
        .takeIf { it != -1 }
        ?: Int.MIN_VALUE)

    fun onMediaClick(media: MediaItem, viewHolder: MediaViewHolder) {
        _mediaClickEvent.value = Event(
            MediaClickEvent(
                media = media,
                viewHolder = viewHolder
            )
        )
    }

    fun refresh() {
        _refreshEvent.value = Event(Unit)
    }

    fun setSelectedAlbum(album: AlbumItem?) {
        _selectedAlbum.value = album
    }

    fun setCount(count: Int) {
        _countEvent.value = Event(count)
    }

    fun dismiss() {
        _dismissEvent.value = Event(Unit)
    }

    fun isSingleSelection() = selectionSpec.isEnableOriginal

    fun isSingleMode(): Boolean {
        // True only when the spec allows exactly one item.
        return selectionSpec.maxMediaCount == 1
    }

}

package app.preview

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.media3.AlbumItem
import app.media3.MediaItem
import app.media3.SelectionSpec
import data.MediaSource

/**
 * The preview pager's state: the album being paged through and the media shown now.
 */
class PreviewViewModel(
    private val contentResolver: ContentResolver,
    private val selectionSpec: SelectionSpec
) : ViewModel() {

    private val album = MutableLiveData<AlbumItem?>()

    private val _currentMedia = MutableLiveData<MediaItem>()
    val currentMedia: LiveData<MediaItem> get() = _currentMedia

    /** The media of the loaded album; null while no album is loaded. */
    val previewList: LiveData<List<MediaItem>?> = album.switchMap { album ->
        album?.let { MediaSource.mediaFlow(contentResolver, selectionSpec, it).asLiveData() }
            ?: MutableLiveData(null)
    }

    fun selectMedia(media: MediaItem) {
        _currentMedia.value = media
    }

    fun loadAlbum(album: AlbumItem?) {
        if (this.album.value?.bucketId != album?.bucketId || this.album.value == null) {
            this.album.value = album
        }
    }

    /**
     * Shows [media] in the pager: the loaded album stays when it is the all bucket or the media's
     * own album, otherwise the media's album from [albums] is loaded.
     */
    fun jumpToMedia(media: MediaItem, albums: List<AlbumItem>) {
        _currentMedia.value = media
        val current = album.value
        if (current == null || !(current.isAllBucket || current.bucketId == media.bucketId)) {
            loadAlbum(albums.firstOrNull { it.bucketId == media.bucketId } ?: albums.firstOrNull())
        }
    }
}

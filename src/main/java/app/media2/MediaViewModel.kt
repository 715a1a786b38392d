/*
 * Connects a media picker to the screens that request it and consume its results. postImageSpec
 * and postVideoSpec publish a one-shot MediaSpec event. The observer passes that event to
 * createPickerIntent, which records the spec and builds a SelectionSpec through MediaSelector.
 * postResults then routes the picked URIs by that recorded spec: image specs go to selectedMedia
 * and everything else goes to pendingMedia.
 */
package app.media2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.OneShotEvent
import app.gallery.binding.PickResult
import app.media3.SelectionSpec
import app.model.MediaSpec
import app.post.attachment.MediaSelector

class MediaViewModel : ViewModel() {

    /**
     * Set only by createPickerIntent and read by postResults. While it is still null, results go
     * to pendingMedia.
     */
    private var mediaSpec: MediaSpec? = null

    private val _pickerResult = MutableLiveData<OneShotEvent<MediaSpec>>()
    val pickerResult: LiveData<OneShotEvent<MediaSpec>> = _pickerResult

    private val selectedMedia = MutableLiveData<List<Uri>>()
    val selectedMediaView: LiveData<List<Uri>> = selectedMedia

    private val pendingMedia = MutableLiveData<List<Uri>>()

    val pendingMediaView: LiveData<List<Uri>> = pendingMedia

    fun postImageSpec(minResolution: Int, minAspect: Int = 9) {
        _pickerResult.value =
            OneShotEvent(MediaSpec(1, minResolution, minAspect))
    }

    fun postVideoSpec(threeSecondShort: Boolean) {
        // Only the second and third arguments depend on the flag: true gives MediaSpec(2, 2, 1)
        // and false gives MediaSpec(2, 3, 5).
        _pickerResult.value = OneShotEvent(
            MediaSpec(2, if (threeSecondShort) 2 else 3, if (threeSecondShort) 1 else 5)
        )
    }

    fun createPickerIntent(context: Context, mediaSpec: MediaSpec): SelectionSpec {
        this.mediaSpec = mediaSpec
        // media type 2 picks videos, anything else picks images
        return when (mediaSpec.mediaType) {
            1 -> MediaSelector.selectImages(context, mediaSpec.mediaCount)
            2 -> MediaSelector.selectVideos(context, mediaSpec.mediaCount)
            else -> MediaSelector.selectImages(context, mediaSpec.mediaCount)
        }
    }

    fun postResults(result: PickResult?) {
        if (mediaSpec?.isImage == true) {
            // A null result posts null rather than leaving the previous list in place.
            selectedMedia.value = result?.medias
        } else {
            pendingMedia.value = result?.medias
        }

    }
}

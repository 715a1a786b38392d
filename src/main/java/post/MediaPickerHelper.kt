/*
 * Launches a media picker through an activity-result launcher and sends the result either to a
 * stored callback or to a MediaViewModel. One register method must run before pickMedia or
 * observeMedia, since until then launcher is null and the launch calls do nothing.
 */
package post

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.gallery.binding.PickResult
import app.media2.MediaViewModel
import app.media3.SelectionSpec
import app.post.attachment.MediaSelector

class MediaPickerHelper(mediaViewModel: MediaViewModel? = null) {
    private var launcher: ActivityResultLauncher<SelectionSpec>? = null

    private var onResult: ((PickResult) -> Unit)? = null
    private var mediaViewModel: MediaViewModel? = null
    init {
        this.mediaViewModel = mediaViewModel
    }

    fun pickMedia(context: Context, maxSelectable: Int, onResult: ((PickResult) -> Unit)?) {
        this.onResult = onResult
        launcher?.launch(
            MediaSelector.selectImages(context, maxSelectable)
        )
    }

    /**
     * AndroidX requires registerForActivityResult to run before the fragment is started, and each
     * call replaces any earlier launcher.
     */
    fun registerResultCallback(fragment: Fragment) {
        launcher = fragment.registerForActivityResult(app.gallery.binding.MediaPicker.PickMediaContract()) {
           // A null result, such as a cancelled pick, returns early so the callback is not
           // invoked.
           onResult?.invoke(it ?: return@registerForActivityResult)
        }
    }

    fun registerViewModelResult(fragment: Fragment) {
        launcher = fragment.registerForActivityResult(app.gallery.binding.MediaPicker.PickMediaContract()) {
            mediaViewModel?.postResults(it)
        }
    }

    fun observeMedia(context: Context, lifecycleOwner: LifecycleOwner) {
        mediaViewModel?.pickerResult?.observe(lifecycleOwner) {
            // Only a non-null value from getContentIfNotHandled launches the picker, with an
            // intent built by the view model.
            it.getContentIfNotHandled()?.let { value ->
                launcher?.launch(mediaViewModel?.createPickerIntent(context, value))
            }
        }
    }
}

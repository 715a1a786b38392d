/*
 * Builds GalleryViewModel and PreviewViewModel instances, each from the application's
 * ContentResolver and the current SelectionSpec. One shared factory lives in the companion object:
 * the first create call builds it, and later calls reuse it and swap in the new SelectionSpec.
 * ViewModels made afterwards get the newest spec, while those made earlier keep the one they were
 * given.
 */
package app.media.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.media3.SelectionSpec
import app.preview.PreviewViewModel
import gallery.GalleryViewModel

class MediaViewModelFactory private constructor(
    private val application: Application,
    private var selectionSpec: SelectionSpec
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GalleryViewModel::class.java)) {
            return GalleryViewModel(application.contentResolver, selectionSpec) as T
        }
        if (modelClass.isAssignableFrom(PreviewViewModel::class.java)) {
            return PreviewViewModel(application.contentResolver, selectionSpec) as T
        }
        // Requesting any ViewModel class not handled above throws here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {

        private var instance: MediaViewModelFactory? = null

        fun create(application: Application, selectionSpec: SelectionSpec): MediaViewModelFactory {
            if (MediaViewModelFactory.instance == null) {
                MediaViewModelFactory.instance =
                    MediaViewModelFactory(application, selectionSpec)
            } else {
                // The Application passed on later calls is ignored; only the first one is kept.
                MediaViewModelFactory.instance?.selectionSpec = selectionSpec
            }
            return MediaViewModelFactory.instance as MediaViewModelFactory
        }
    }
}

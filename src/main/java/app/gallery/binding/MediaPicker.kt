/*
 * Builds gallery pick requests and the activity-result contracts that launch picking and cropping.
 * The factory keeps the application context, which createPicker uses to decide whether capture is
 * offered. The caller configures the returned PickerBuilder and builds it into a SelectionSpec.
 * PickMediaContract sends that spec to GalleryActivity and turns the returned intent into a
 * PickResult. CropContract builds a crop intent for a Uri and reads the cropped Uri back.
 */
package app.gallery.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.gallery.isCameraAvailable
import app.media3.SelectionSpec
import app.util.CropImageType
import app.util.ImageCropHelper
import com.oplus.microfiche.ui.GalleryActivity

class MediaPicker private constructor(val context: Context) {

    companion object Factory {
        /**
         * Keeps the application context rather than the one passed in, so the picker holds no
         * reference to an activity.
         */
        fun of(context: Context): MediaPicker = MediaPicker(context.applicationContext)
    }

    /**
     * value is the int code stored in SelectionSpec.mediaTypes; build() looks for IMAGE's code
     * when deciding whether to show capture.
     */
    enum class MediaType(val value: Int) {
        IMAGE(1),
        VIDEO(3)
    }

    fun createPicker(
        mediaType: Array<MediaType>,
        mediaTypeExclusive: Boolean
    ): PickerBuilder {
        // An empty array would produce a spec with no media types, so it is rejected before any
        // builder exists.
        if (mediaType.isEmpty()) {
            throw IllegalArgumentException("Need provide at least one media type")
        }
        val types = mediaType.map { it.value }
        return PickerBuilder(types).apply {
            setOriginalEnabled(mediaTypeExclusive)
            // Capture needs a camera here, and build() also requires the IMAGE type to be present.
            setCaptureEnabled(isCameraAvailable(context))
        }
    }

    /**
     * Contract for a request intent that picks media.
     */
    class PickMediaContract : ActivityResultContract<SelectionSpec, PickResult?>() {
        override fun createIntent(context: Context, input: SelectionSpec): Intent {
            return Intent(context, GalleryActivity::class.java)
                .putExtra("com.oplus.microfiche.extra.SELECTION_SPEC", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): PickResult? {
            // Cancelling or returning no intent gives null, and fromIntent also gives null when
            // the media list is missing.
            return if (intent == null || resultCode != Activity.RESULT_OK) null
            else PickResult.fromIntent(intent)
        }
    }

    /**
     * Simple contract for cropping images.
     */
    class CropContract(
        private val cropImageType: CropImageType
    ) : ActivityResultContract<Uri, Uri?>() {
        override fun createIntent(context: Context, input: Uri): Intent {
            return ImageCropHelper.createCropIntent(input, cropImageType)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Runs before the result code is checked, so the permission is revoked on cancel as
            // well.
            ImageCropHelper.revokeCropPermission()
            return if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
        }
    }
}

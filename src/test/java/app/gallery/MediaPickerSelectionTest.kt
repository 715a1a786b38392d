/*
 * Follows one image pick from end to end. A pick spec is built and carried in the contract's
 * request intent, and a view model's selection manager then selects and drops images. The
 * selection order survives a save and restore through a Bundle. The sheet event's result is parsed
 * back by the same contract into the content URIs of the kept images, in selection order.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.gallery.binding.MediaPicker
import app.gallery.binding.PickResult
import app.media3.MediaItem
import gallery.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerSelectionTest {

    /**
     * Builds an image item in which only the id and the file name vary; the final check shows that
     * its uri is the media-store image URI ending in that id.
     */
    private fun image(id: Long) = MediaItem(id, "camera", "IMG_$id.jpg", "image/jpeg", 1000L, -1L)

    @Test
    fun selectedImagesComeBackInOrderThroughThePickContract() {
        val app = RuntimeEnvironment.getApplication()
        val spec = MediaPicker.of(app)
            .createPicker(arrayOf(MediaPicker.MediaType.IMAGE), false)
            .setLimits(2)
            .build()
        val request = MediaPicker.PickMediaContract().createIntent(app, spec)
        assertEquals(spec, request.getParcelableExtra<app.media3.SelectionSpec>("com.oplus.microfiche.extra.SELECTION_SPEC"))

        val viewModel = GalleryViewModel(app.contentResolver, spec)
        // Runs the work the view model has posted to the main looper before the selection is
        // touched.
        shadowOf(Looper.getMainLooper()).idle()
        val tracker = viewModel.selectionManager
        tracker.select(image(3))
        tracker.select(image(2))
        tracker.select(image(1))
        // After the three selects and this deselect, the selection reads 3 then 1, so item 1's
        // checked order of 1 is its zero-based place.
        tracker.deselect(image(2))
        assertFalse(viewModel.isSelected(image(2)))
        assertEquals(1, viewModel.getCheckedOrder(image(1)))
        shadowOf(Looper.getMainLooper()).idle()

        // Selection survives a recreation through the saved state.
        val saved = Bundle().also { tracker.saveState(it) }
        val restored = GalleryViewModel(app.contentResolver, spec).selectionManager
        // A fresh view model's manager gets the saved Bundle, and it must give back the same items
        // in the same order.
        restored.restoreState(saved)
        assertEquals(listOf(image(3), image(1)), restored.selectedItems().toList())

        viewModel.showSheet()
        val result = viewModel.sheetEvent.value?.getContentIfNotHandled()
        assertNotNull(result)
        // The sheet's result is written into an intent and parsed as a successful activity result,
        // as the picking screen would return it.
        val back = MediaPicker.PickMediaContract()
            .parseResult(Activity.RESULT_OK, result!!.writeToIntent(Intent()))
        assertEquals(PickResult(false, listOf(image(3).uri, image(1).uri)), back)
        assertEquals(listOf(Uri.parse("content://media/external/images/media/3"), Uri.parse("content://media/external/images/media/1")), back!!.medias)
    }
}

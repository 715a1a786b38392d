/*
 * Robolectric tests of the picker screen, opened through openPicker or startPicker. A tapped tile
 * opens the preview fragment, whose Done action finishes with a PickResult. With a camera
 * reported, the first tile starts image capture and the taken photo is returned, even when the
 * activity is recreated while the camera is open. Results are read from the activity's shadow.
 */
package app.gallery

import start.Screen
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.PickResult
import com.garberex.appcompat.widget.toolbar.COUIToolbar
import com.oplus.microfiche.R
import com.oplus.microfiche.ui.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picker screen as the editors open it: a tapped image opens the preview, whose Done hands it back. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerScreenTest {

    @Test
    fun aTappedImageOpensThePreviewWhoseDoneReturnsIt() {
        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)
        // Waits for both the adapter's count and the laid-out children, because tile sizes are
        // read next.
        Screen.until(50) { (grid.adapter?.itemCount ?: 0) >= 3 && grid.childCount >= 3 }
        // the thumbnail fills its tile; the check box sits in a corner of it
        val tile = grid.getChildAt(0)
        // The thumbnail's height equals the tile's height within one pixel. The check box stays
        // under two thirds of the tile's width.
        assertEquals(tile.height.toFloat(), tile.findViewById<View>(R.id.thumbnail).height.toFloat(), 1f)
        assertTrue(tile.findViewById<View>(R.id.checkable).width < tile.width * 2 / 3)
        // Position 1 holds image id 2 in the newest-first order. So the preview titles it "2/3",
        // and Done returns the uri ending in 2.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val preview = picker.supportFragmentManager.findFragmentByTag("fragment_preview_media")!!
        val view = preview.requireView()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(Color.WHITE, view.findViewById<TextView>(R.id.title).currentTextColor)
        assertNotNull(view.findViewById<COUIToolbar>(R.id.toolbar).navigationIcon)
        // Runs the toolbar's Done action as a menu tap would. Idling then lets the result be set
        // before it is read.
        view.findViewById<COUIToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(PickResult(false, listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("2").build())),
            PickResult.fromIntent(shadowOf(picker).resultIntent))
    }

    @Test
    fun onADeviceWithACameraTheFirstTileTakesAPhotoThatIsReturned() {
        val picker = openPicker(camera = true)
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)
        Screen.until(50) { grid.childCount >= 4 }
        // With a camera, the first tile is the camera tile, so the grid waits for four children
        // for three images.
        assertEquals(listOf("Camera"), Screen.texts(grid.getChildAt(0)))
        grid.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shot = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        val photo = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Returning RESULT_OK for the capture intent makes the picker finish with the EXTRA_OUTPUT
        // uri it gave the camera.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(PickResult(false, listOf(photo)), PickResult.fromIntent(shadowOf(picker).resultIntent))
    }

    @Test
    fun aPhotoTakenWhileThePickerIsRecreatedIsStillReturned() {
        val controller = startPicker(camera = true)
        val grid = controller.get().findViewById<RecyclerView>(R.id.mediaList)
        Screen.until(50) { grid.childCount >= 4 }
        grid.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shot = shadowOf(controller.get()).nextStartedActivityForResult.intent
        val photo = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!

        // the device turns while the camera is open
        val picker = controller.recreate().get()
        // The result reaches the new activity, so the uri chosen before recreation has to survive
        // it for the final assertion to hold.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(PickResult(false, listOf(photo)), PickResult.fromIntent(shadowOf(picker).resultIntent))
    }
}

/*
 * Gallery picker tests run against a content provider registered under the MediaStore authority.
 * It serves three fixed image rows and writes a PNG for any file opened. openPicker and
 * startPicker register it, grant the read permission, optionally report a camera, and start the
 * gallery with the intent the pick contract builds for up to 9 images. One test drives
 * GalleryViewModel directly by idling the main looper. The other taps through the album sheet.
 */
package app.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.Manifest
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.post.attachment.MediaSelector
import com.oplus.microfiche.R
import com.oplus.microfiche.ui.GalleryActivity
import app.gallery.binding.MediaPicker
import gallery.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import start.Screen
import start.withText

/** MediaStore's rows for the test: two photos in "Camera", one in "Screenshots", newest first. */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Returns only the requested columns. Mime type, size and duration are the same for every row,
     * and any other column missing from the row map comes back null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf()
        val rows = listOf(
            mapOf("_id" to 3L, "bucket_id" to "10", "bucket_display_name" to "Camera", "_display_name" to "c.jpg"),
            mapOf("_id" to 2L, "bucket_id" to "20", "bucket_display_name" to "Screenshots", "_display_name" to "b.jpg"),
            mapOf("_id" to 1L, "bucket_id" to "10", "bucket_display_name" to "Camera", "_display_name" to "a.jpg"),
        ).filter { row -> selection?.contains("bucket_id") != true || row["bucket_id"] == args!!.last() }
        return MatrixCursor(columns).apply {
            rows.forEach { row ->
                addRow(columns.map { column ->
                    when (column) {
                        "mime_type" -> "image/jpeg"
                        "_size" -> 1000L
                        "duration" -> 0L
                        else -> row[column]
                    }
                })
            }
        }
    }
    override fun getType(uri: Uri): String? = null
    /**
     * Each open writes a fresh 64x48 PNG into the cache dir and returns it read-only, so any
     * thumbnail or cover can be decoded.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(context!!.cacheDir, "media.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) },
        ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Inserts write nothing and always return the given uri with "4" appended. Queries therefore
     * never list an inserted row.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = Uri.withAppendedPath(uri, "4")
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The picker as the editors open it for up to 9 images, over [FakeMediaStore], reading allowed. */
fun openPicker(camera: Boolean = false): GalleryActivity = startPicker(camera).get()

/** As [openPicker], for a test that also recreates the picker as a configuration change does. */
fun startPicker(camera: Boolean = false): ActivityController<GalleryActivity> {
    Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    // The package manager reports a camera only when one is asked for. The screen tests show this
    // adds a camera tile first in the grid.
    if (camera) shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true)
    val intent = MediaPicker.PickMediaContract().createIntent(app, MediaSelector.selectImages(app, 9))
    return Robolectric.buildActivity(GalleryActivity::class.java, intent).setup()
}

@RunWith(RobolectricTestRunner::class)
class MediaPickerAlbumsTest {

    @Test
    fun albumsComeGroupedWithAllFirstAndAnAlbumListsItsImages() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val spec = MediaPicker.of(app).createPicker(arrayOf(MediaPicker.MediaType.IMAGE), false).setLimits(9).build()
        val viewModel = GalleryViewModel(app.contentResolver, spec)

        // The albums observer feeds each album list back into updateAlbums. The empty mediaList
        // observer keeps that LiveData active.
        viewModel.albums.observeForever { viewModel.updateAlbums(it) }
        viewModel.mediaList.observeForever { }
        // Loads finish later, so the test alternates idling the main looper with short sleeps for
        // 20 rounds.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val albums = viewModel.albums.value!!
        // The all-media entry with bucket id "-1" comes first, then each bucket. Media come newest
        // id first: 3, 2, 1.
        assertEquals(listOf("-1", "10", "20"), albums.map { it.bucketId })
        assertEquals(listOf(3L, 2L, 1L), viewModel.mediaList.value!!.map { it.id })

        // Selecting Camera (index 1, bucket "10") queries with that bucket, leaving ids 3 and 1.
        viewModel.setSelectedAlbum(albums[1])
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf(3L, 1L), viewModel.mediaList.value!!.map { it.id })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun tappingAllShowsTheAlbumsInASheetAndAPickedAlbumFillsTheGrid() {
        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)
        Screen.until(50) { grid.childCount >= 3 }
        // Tapping the "All" album title opens the album sheet as a dialog fragment.
        picker.window.decorView.withText("All")!!.performClick()

        Screen.until(50) { Screen.find(picker.supportFragmentManager, DialogFragment::class.java)?.dialog != null }
        val sheet = Screen.find(picker.supportFragmentManager, DialogFragment::class.java)!!
        val list = sheet.requireDialog().window!!.decorView.findViewById<RecyclerView>(R.id.albumsList)
        Screen.until(50) { list.childCount >= 3 }
        // The sheet must be taller than a third of the window and lay out its Albums title.
        assertTrue(sheet.requireView().height > picker.window.decorView.height / 3)
        assertTrue(sheet.requireView().withText("Albums")!!.height > 0)
        // The second row reads Camera and its count of 2, since two rows sit in bucket "10".
        assertEquals(listOf("Camera", "2"), Screen.texts(list.getChildAt(1)).take(2))
        val cover = list.getChildAt(1).findViewById<ImageView>(R.id.album_item_1)
        Screen.until("the album's cover shown") { cover.height > 0 && cover.drawable is BitmapDrawable }
        // Clicks the row holding the Screenshots label. The grid then shows that album's single
        // image.
        list.withText("Screenshots")!!.parent.let { it as View }.performClick()
        Screen.until(50) { grid.childCount == 1 }
        assertEquals(1, grid.adapter!!.itemCount)
    }
}

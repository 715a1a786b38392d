package app.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.gallery.binding.MediaPicker
import gallery.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MediaStore's rows for the test: two photos in "Camera", one in "Screenshots", newest first. */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true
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
    override fun insert(uri: Uri, values: ContentValues?): Uri? = Uri.withAppendedPath(uri, "4")
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class MediaPickerAlbumsTest {

    @Test
    fun albumsComeGroupedWithAllFirstAndAnAlbumListsItsImages() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val spec = MediaPicker.of(app).createPicker(arrayOf(MediaPicker.MediaType.IMAGE), false).setLimits(9).build()
        val viewModel = GalleryViewModel(app.contentResolver, spec)

        viewModel.albums.observeForever { viewModel.updateAlbums(it) }
        viewModel.mediaList.observeForever { }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val albums = viewModel.albums.value!!
        assertEquals(listOf("-1", "10", "20"), albums.map { it.bucketId })
        assertEquals(listOf(3L, 2L, 1L), viewModel.mediaList.value!!.map { it.id })

        viewModel.setSelectedAlbum(albums[1])
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf(3L, 1L), viewModel.mediaList.value!!.map { it.id })
    }
}

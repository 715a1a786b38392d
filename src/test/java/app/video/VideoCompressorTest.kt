/*
 * Checks how VideoUploadHelper sorts three fake clips whose metadata comes from Robolectric's
 * MediaMetadataRetriever shadow. clip writes a placeholder file to the cache directory. It then
 * registers duration, width, height, frame rate and MIME type for that file's URI. The helper's
 * three callbacks collect which URIs were shown as compressing, which attachments were handed on
 * and which URIs went out directly. The assertions then compare each list with the clip expected
 * in it.
 */
package app.video

import start.Screen
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.model.LocalAttachment
import com.ixlalor.community.publisher.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import publish.ui.VideoUploadHelper
import java.io.File

/** Videos picked in the editor go through VideoUploadHelper's compressor queue before upload. */
@RunWith(RobolectricTestRunner::class)
class VideoCompressorTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Duration is in milliseconds and width in pixels. Height is fixed at 720, so duration and
     * width are the only values that differ between clips.
     */
    private fun clip(name: String, duration: Int, width: Int): File {
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(10_000) { (it % 251).toByte() }) }
        // The shadow keys its metadata by this data source, so a retriever opened on the same file
        // URI is what gets these values back.
        val source = DataSource.toDataSource(app, Uri.fromFile(file))
        mapOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "$duration", MediaMetadataRetriever.METADATA_KEY_MIMETYPE to "video/mp4",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "$width", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "720",
            MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE to "30").forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(source, k, v) }
        return file
    }

    @Test
    fun aLargeVideoIsCompressedAndHandedOnAShortOneRefusedAndASmallOneSentAsItIs() {
        val large = Uri.fromFile(clip("large.mp4", 10_000, 1920))
        val short = Uri.fromFile(clip("short.mp4", 2_000, 640))
        val small = Uri.fromFile(clip("small.mp4", 10_000, 640))
        val shown = mutableListOf<Uri>()
        val handedOn = mutableListOf<LocalAttachment>()
        val direct = mutableListOf<Uri>()
        VideoUploadHelper(app) { direct += it }.uploadVideos(listOf(large, short, small), { shown += it }, { handedOn += it })
        // Waits until both the handed-on and the direct callback have fired, since the assertions
        // below read their lists.
        Screen.until(50) { handedOn.isNotEmpty() && direct.isNotEmpty() }
        assertEquals(listOf(large), shown)
        assertEquals(listOf(large), handedOn.map { it.originUri })
        // The handed-on attachment's file holds exactly the large clip's bytes, though it is
        // reached through its own URI.
        assertArrayEquals(File(large.path!!).readBytes(), File(handedOn.single().uri.path!!).readBytes())
        // The two-second clip ends in no callback list; it only produces this toast.
        assertEquals(app.getString(R.string.publisher_video_out_time_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(small), direct)
    }
}

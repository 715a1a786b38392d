/*
 * Exercises media screens and helpers from a host activity. Callers such as GalleryLauncher and
 * the router start activities from that host, and routed() builds the target activity from the
 * recorded intent. The photo and video attachments point at uploads on the shared server, and the
 * gallery test reads that store back to compare saved bytes. The full-screen video tests share
 * inFullScreen, which always leaves full screen and releases the Jzvd players in its finally
 * block.
 */
package com.ixlalor.community.common.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.gallery.binding.MediaPicker
import app.model.AttachmentInfo
import app.post.attachment.GalleryLauncher
import app.post.attachment.PublishNavigator
import app.post.attachment.bindVideoPlayer
import cn.jzvd.Jzvd
import com.ixlalor.community.common.ui.view.VideoPlayerView
import app.util.CropImageType
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.ArticleActivity
import circle.ui.ArticleFragment
import com.ixlalor.community.common.ui.widget.AvatarLayout
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import app.community.report.CropFragment
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import start.AppStarter
import start.Screen
import start.described
import start.SharedServer
import java.io.ByteArrayOutputStream

/** The image viewer, the large avatar, the crop request and the feed video player, opened the way the app's own callers open them. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built on first use and set up through resume; activities started from it are recorded on its
     * shadow.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun start() = AppStarter.pointAtServer(app, SharedServer.server.url)

    /** The activity that the host's router call started, created with the routed intent. */
    private fun <T : Activity> routed(cls: Class<T>): T {
        // Takes the next intent recorded on the host, so each call must follow exactly one start
        // made from the host.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // The target is built and set up with that intent rather than launched by the system.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun photo(id: Long, name: String) =
        AttachmentInfo(id, name, 1, "${SharedServer.server.url}/upload/$name", 480, 640)

    @Test
    fun galleryOpensAtTheTappedImageSwipesSavesAndDeletes() {
        val photos = listOf(photo(1, "photo-peak.png"), photo(2, "photo-lake.png"), photo(3, "photo-golden.png"))
        // Index 1 is the tapped image, so the title starts at 2/3. The delete and save flags are
        // OR-ed into one feature mask.
        GalleryLauncher.open(host, View(host), photos, null, "Home", 1,
            GalleryActivity.Feature.FEATURE_DELETE or GalleryActivity.Feature.FEATURE_SAVE_TO_ALBUM)
        val gallery = routed(GalleryActivity::class.java)
        assertEquals("2/3", gallery.title)
        // Setting currentItem and then idling the looper lets the page change update the title to
        // 1/3.
        gallery.findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/3", gallery.title)

        assertNotNull(gallery.findViewById<ImageView>(R.id.saveToAlbum).drawable)
        val album = ByteArrayOutputStream()
        // Registers an output stream for the first MediaStore image URI, where the test expects
        // the save to write; the captured bytes are compared with the upload below.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        gallery.findViewById<View>(R.id.saveToAlbum).performClick()
        val saved = app.getString(R.string.nova_community_image_save_success)
        // The wait's result is not checked; the assert on the next line fails the test if the
        // toast never appeared.
        Screen.until(50) { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // After the move to page 0 the current image is photo-peak.png, so its upload bytes must
        // equal what was saved.
        assertArrayEquals(SharedServer.server.store.uploads["photo-peak.png"]!!.bytes, album.toByteArray())

        val deleted = mutableListOf<Any>()
        // Observes on the resumed host, so each deleted attachment posted to the bus is appended
        // to the list.
        LiveDataBus.get("delete_image").observe(host, Observer { deleted += it })
        shadowOf(gallery).clickMenuItem(R.id.delete)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("photo-peak.png"), deleted.map { (it as AttachmentInfo).filename })
        // Deleting the first image leaves ids 2 and 3, and the title counts down to 1/2.
        assertEquals(listOf(2L, 3L), gallery.images!!.map { it.image.attachId })
        assertEquals("1/2", gallery.title)
    }

    @Test
    fun theProfileHeadersAvatarOpensTheAvatarScreenWithTheMembersPicture() {
        val home = Screen.home("profile")
        val profile = Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!
        // Waits until the expected name appears in the profile header before clicking the avatar
        // inside the avatar layout.
        Screen.until("the header shown") { "Mia Chen" in Screen.texts(profile.requireView()) }
        profile.requireView().findViewById<AvatarLayout>(R.id.avatar_layout).findViewById<View>(R.id.avatar).performClick()

        val screen = Screen.next(home, LargeAvatarActivity::class.java)
        // The picture is the first child of the first child of the content view; the casts fail if
        // that view tree changes.
        val picture = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
        Screen.until(50) { picture.drawable != null }
        assertNotNull(picture.drawable)
        // A positive height equal to the width shows the picture was laid out square.
        assertTrue(picture.height > 0 && picture.height == picture.width)
    }

    @Test
    fun cropContractAsksTheDeviceCropperForASquareIntoAGrantedCacheFile() {
        // Registers a cropper activity with a CROP filter for images, so the contract has an
        // activity to resolve and target.
        val cropper = ComponentName("com.ixlalor.gallery", "com.ixlalor.gallery.Crop")
        shadowOf(app.packageManager).addActivityIfNotPresent(cropper)
        shadowOf(app.packageManager).addIntentFilterForActivity(cropper,
            IntentFilter("com.android.camera.action.CROP").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        var cropped: Uri? = null
        // Registers on the host's result registry under a key, with no fragment involved; the
        // callback stores the returned Uri.
        val launcher = host.activityResultRegistry.register("crop", MediaPicker.CropContract(CropImageType.SquareCrop)) { cropped = it }
        launcher.launch(Uri.parse("content://media/external/images/media/3"))

        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals("com.ixlalor.gallery", request.`package`)
        // A square crop must ask for a 1:1 aspect and a 640 by 640 output; missing extras would
        // read as 0.
        assertEquals(listOf(1, 1, 640, 640), listOf("aspectX", "aspectY", "outputX", "outputY").map { request.getIntExtra(it, 0) })
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output Uri must use the app's own file provider authority.
        assertEquals("${app.packageName}.fileProvider", output.authority)
        // Feeds RESULT_OK with the output Uri back; the contract must pass that same Uri to the
        // callback.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().setData(output))
        assertEquals(output, cropped)
    }

    @Test
    fun theCropRouteOpensTheCropScreenWhoseUpGoesBack() {
        Router.with(host).hostAndPath("crop/activity").forward()
        val crop = routed(CropActivity::class.java)
        // single() also asserts that the crop screen holds exactly one fragment.
        assertTrue(crop.supportFragmentManager.fragments.single() is CropFragment)
        // Calls up navigation directly; the activity must finish in response.
        crop.onSupportNavigateUp()
        assertTrue(crop.isFinishing)
    }

    @Test
    fun aFeedVideoIsSetUpWithItsUrlAndStartsPreparingInThePlayer() {
        val player = VideoPlayerView(host).also { host.setContentView(it) }
        val video = AttachmentInfo(9, "clip.mp4", 3, "${SharedServer.server.url}/upload/clip.mp4", 640, 360,
            snapshot = "${SharedServer.server.url}/upload/photo-lake.png")
        // Binds with the host as owner and null as the last argument. The view must then be
        // visible with the video's URL as its current data source.
        bindVideoPlayer(player, video, host, null)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(video.url, player.jzDataSource.currentUrl)
        player.startVideo()
        // Idling runs the work posted by startVideo, so the state can reach PREPARING.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Jzvd.STATE_PREPARING, player.state)
    }

    /** A feed video played, then put in full screen with its button; [check] runs before both are undone. */
    private fun inFullScreen(check: (VideoPlayerView) -> Unit) {
        val player = VideoPlayerView(host).also { host.setContentView(it) }
        // Bound without a snapshot, unlike the setup test above.
        bindVideoPlayer(player, AttachmentInfo(9, "clip.mp4", 3, "${SharedServer.server.url}/upload/clip.mp4", 640, 360), host, null)
        try {
            player.described(app.getString(R.string.nova_community_player_play))!!.performClick()
            player.onStatePlaying() // the engine's first frame, which Robolectric's TextureView never draws
            player.findViewById<View>(R.id.fullscreen).also { assertTrue(it.isShown) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            check(player)
        } finally {
            // Both calls are in finally, so a failing check still leaves full screen and releases
            // the players before later tests run.
            Jzvd.backPress()
            Jzvd.releaseAllVideos()
        }
    }

    @Test
    fun aPlayingVideoPutInFullScreenKeepsPlaying() = inFullScreen { assertEquals(Jzvd.STATE_PLAYING, it.state) }

    @Test
    fun aDragUpOnTheRightOfAFullScreenVideoRaisesTheVolume() = inFullScreen { player ->
        val audio = app.getSystemService(AudioManager::class.java).apply { setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0) }
        // Touch coordinates are in the window, so the view's offset in the window is added to each
        // point.
        val at = IntArray(2).also { player.getLocationInWindow(it) }
        // A drag from 60 to 30 percent of the height at three quarters of the width, which is an
        // upward move on the right side. The events are dispatched through the root view.
        listOf(MotionEvent.ACTION_DOWN to 0.6f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_UP to 0.3f).forEach { (action, y) ->
            player.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + player.width * 0.75f, at[1] + player.height * y, 0))
        }
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0)
    }

    @Test
    fun aYoutubeEmbedInAnArticleCuesItsVideoAndRewindsWhenItEnds() {
        val store = SharedServer.server.store
        // Publishes a post as user 1 whose HTML holds a video element of type youtube, then opens
        // it through PublishNavigator.
        val post = store.publish(store.user(1), 1, null, "Launch film",
            """<p>Watch it here</p><video data-type="youtube" data-value="https://www.youtube.com/watch?v=dQw4w9WgXcQ" />""", emptyList())
        val main = Screen.main().requireActivity()
        PublishNavigator.openArticleDetail(main, post.id)
        val article = Screen.next(main, ArticleActivity::class.java)
        val list = (article.supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment).getBinding().articleRecyclerView
        var player: WebView? = null
        Screen.until("the embed's player") {
            val adapter = list.adapter ?: return@until false
            (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 6 }?.let { list.scrollToPosition(it) }
            player = Screen.all<YouTubePlayerView>(list).firstOrNull()?.let { Screen.all<WebView>(it).firstOrNull() }
            player != null
        }
        // the device reports its network, then the IFrame page calls back, which the host's WebView doesn't run
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // Fetches the bridge object the player registered on the WebView under that name, so page
        // callbacks can be sent by hand.
        val page = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        page.sendYouTubeIFrameAPIReady()
        page.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the bridge reports ready, the last URL loaded must be a cue call with the video id
        // and a start time of 0.0.
        assertEquals("javascript:cueVideo('dQw4w9WgXcQ',0.0)", shadowOf(player).lastLoadedUrl)
        page.sendStateChange("ENDED")
        shadowOf(Looper.getMainLooper()).idle()
        // After an ENDED state change, the last URL loaded must be a pause call.
        assertEquals("javascript:pauseVideo()", shadowOf(player).lastLoadedUrl)
    }
}

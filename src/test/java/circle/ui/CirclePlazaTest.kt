/*
 * Opens circle plazas by route from the main screen and checks joining, join requests, quitting,
 * editing and the feed. Circles and requests are taken from the shared server store. Each test
 * first sets the membership state it needs, then waits for the store to change. Activity checks
 * are enforced before every test, so any screen started without a manifest entry fails. Tests that
 * change a circle's fields or add posts restore them in finally blocks.
 */
package circle.ui

import start.Screen
import start.withText
import android.content.DialogInterface
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import app.gallery.binding.PickResult
import com.oplus.microfiche.ui.GalleryActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.ixlalor.community.circle.EditCircleActivity
import java.io.File
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleThreadContentBinding
import app.card.HomeUiItem
import app.circle.ui.HandlerBindingViewHolder
import app.model.CircleArticle
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.appcompat.app.AlertDialog
import app.post.attachment.PublishNavigator
import com.ixlalor.community.circle.CirclePlazaActivity
import com.ixlalor.community.circle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.SharedServer

/** Circle plaza, opened by its route from the home screen: its feed, join a public circle, ask to join a private one, quit. */
@RunWith(RobolectricTestRunner::class)
class CirclePlazaTest {
    private val store = SharedServer.server.store
    /**
     * Joined directly through the Join button, while the other circle takes a join request with a
     * reason.
     */
    private val travel = store.circles.values.first { it.name == "Travel Stories" }
    private val tech = store.circles.values.first { it.name == "Tech Talk" }
    private lateinit var activity: CirclePlazaActivity

    /** Screens open only if the manifest declares them, as on a device. */
    @Before
    fun checkActivities() = shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

    /** The Join button, once the plaza shows it to user 1. */
    private fun join(plaza: CirclePlazaFragment) = plaza.getBinding().headerLayout.joinButton.also { button ->
        assertTrue("Join shown", Screen.until { button.isShown && button.text == activity.getString(R.string.nova_community_circle_join_btn) })
    }

    private fun open(id: Long): CirclePlazaFragment {
        val main = Screen.main().requireActivity()
        PublishNavigator.openCirclePlaza(main, id)
        // activity is kept for the join helper and for menu clicks in the tests.
        activity = Screen.next(main, CirclePlazaActivity::class.java)
        val plaza = activity.supportFragmentManager.fragments.first { it is CirclePlazaFragment } as CirclePlazaFragment
        // Waits until the plaza has bound its circle, so its header and menu reflect it.
        assertTrue(Screen.until { plaza.getBinding().circle != null })
        return plaza
    }

    @Test
    fun joinButtonJoinsAPublicCircle() {
        // Removing user 1 from the members makes the plaza offer Join.
        synchronized(store) { travel.members.remove(1L) }
        join(open(travel.id)).performClick()
        assertTrue(Screen.until { 1L in travel.members })
    }

    @Test
    fun askingToJoinAPrivateCircleSendsTheReason() {
        // Drops any earlier request from user 1 to this circle, so the later match must be the one
        // sent here.
        synchronized(store) { store.requests.values.removeIf { it.uid == 1L && it.circleId == tech.id } }
        join(open(tech.id)).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val reason = dialog.findViewById<EditText>(R.id.join_circle_reason)
        // the reason field spans the dialog and says what to write
        assertTrue(Screen.until { reason.isShown && !reason.hint.isNullOrEmpty() && reason.width > dialog.window!!.decorView.width / 2 })
        reason.setText("I review phones")
        // The send button is found by its text in the dialog's view tree.
        dialog.window!!.decorView.withText(activity.getString(R.string.dialog_send))!!.performClick()
        assertTrue(Screen.until { store.requests.values.any { it.uid == 1L && it.circleId == tech.id && it.reason == "I review phones" } })
    }

    @Test
    fun quitFromTheMenuLeavesTheCircle() {
        // Adds user 1 as a member, so the menu offers quitting.
        synchronized(store) { travel.members[1L] = 3 }
        open(travel.id)
        shadowOf(activity).clickMenuItem(R.id.menu_exit_circle)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Screen.until { 1L !in travel.members })
    }

    @Test
    fun editFromTheMenuSavesTheCoverAndIntroduction() {
        val photo = store.circles.values.first { it.name == "Photography" }
        // Saved so the finally block can put them back for later tests.
        val (avatar, intro) = photo.avatar to photo.introduce
        try {
            val plaza = open(photo.id)
            shadowOf(activity).clickMenuItem(R.id.menu_edit_circle)
            val edit = Screen.next(activity, EditCircleActivity::class.java)
            val screen = edit.supportFragmentManager.fragments.first { it is EditCircleFragment } as EditCircleFragment
            // The edit form starts with the circle's current introduction.
            assertEquals(intro, screen.getBinding().inputField.text.toString())
            // a tap on the cover, a photo picked in the gallery, then cropped by the gallery app
            val cropper = ComponentName("com.android.gallery3d", "com.android.gallery3d.Crop")
            shadowOf(edit.packageManager).addActivityIfNotPresent(cropper)
            // Registers a crop activity and its filter. With activity checks on, the crop intent
            // from the edit screen then resolves.
            shadowOf(edit.packageManager).addIntentFilterForActivity(cropper, IntentFilter("com.android.camera.action.CROP").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
            screen.getBinding().avatarView.performClick()
            // Screen.pickAndCrop returns the cropped image's bytes, and these are compared with
            // the upload below.
            val cropped = Screen.pickAndCrop(edit)
            screen.getBinding().inputField.setText("Shots, critique and gear talk")
            shadowOf(edit).clickMenuItem(R.id.menu_done)
            assertTrue(Screen.until { photo.introduce == "Shots, critique and gear talk" && edit.isFinishing })
            // The uploads map is keyed by the last path segment of the new avatar URL, and the
            // stored bytes must equal the cropped image.
            assertTrue(photo.avatar != avatar && store.uploads[photo.avatar.substringAfterLast('/')]?.bytes?.contentEquals(cropped) == true)
            // The open plaza refreshes to show the new introduction.
            assertTrue(Screen.until { plaza.getBinding().circle?.introduction == "Shots, critique and gear talk" })
        } finally {
            synchronized(store) { photo.avatar = avatar; photo.introduce = intro }
        }
    }

    @Test
    fun feedListsTheCirclesPostsOpensOneAndLoadsTheNextPage() {
        val photo = store.circles.values.first { it.name == "Photography" }
        // more posts than a page holds (15)
        val extra = synchronized(store) { (1..15).map { store.publish(store.user(1), 1, photo.id, "Frame $it", "<p>Frame $it</p>", emptyList()).id } }
        try {
            val plaza = open(photo.id)
            // the publish button shows its icon
            assertTrue(plaza.getBinding().fab.isShown && plaza.getBinding().fab.drawable != null)
            lateinit var list: RecyclerView
            fun posts() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as HomeUiItem<*>).data as CircleArticle }
            assertTrue(Screen.until {
                // Takes the list of whichever CircleListFragment tab is resumed; until one is, the
                // poll returns false.
                list = plaza.childFragmentManager.fragments.filterIsInstance<CircleListFragment>().firstOrNull { it.isResumed }?.getBinding()?.list ?: return@until false
                (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty()
            })
            val card = list.findViewHolderForAdapterPosition(0) as HandlerBindingViewHolder<*>
            (card.binding as CircleThreadContentBinding).articleContent.root.performClick()
            // Tapping the first card starts the article screen with that post's id as articleId.
            assertEquals(posts()[0].id, shadowOf(activity).nextStartedActivity.getLongExtra("articleId", -1))
            // scrolled to its end, the list loads the second page
            val all = store.articles.values.filter { it.circleId == photo.id }.map { it.id }.sorted()
            // Each poll runs the main looper and scrolls to the last item, loading another page,
            // until the list holds as many posts as the circle has.
            Screen.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.scrollToPosition(list.adapter!!.itemCount - 1); posts().size >= all.size }
            // Compared sorted, so order is ignored. Equality still fails on a duplicate or on a
            // post from another circle.
            assertEquals(all, posts().map { it.id }.sorted())
        } finally {
            // Removes only the 15 posts this test added.
            synchronized(store) { extra.forEach { store.articles.remove(it) } }
        }
    }
}

package circle.ui

import start.Screen
import start.described
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallery.binding.PickResult
import com.ixlalor.community.circle.CreateCircleActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment
import com.ixlalor.community.common.ui.widget.CircleMineFollowingRecyclerview
import com.oplus.microfiche.ui.GalleryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.SharedServer
import start.withText
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Create a circle, from the create card of My Circle: the cover picked and cropped shows on the form, which is uploaded and the circle created. */
@RunWith(RobolectricTestRunner::class)
class CreateCircleTest {
    private val store = SharedServer.server.store

    @Test
    fun doneUploadsThePickedCoverAndCreatesTheCircle() {
        val app = RuntimeEnvironment.getApplication()
        // as on a device: screens open only if declared, and the gallery app crops images
        shadowOf(app).checkActivities(true)
        val cropper = ComponentName("com.android.gallery3d", "com.android.gallery3d.Crop")
        shadowOf(app.packageManager).addActivityIfNotPresent(cropper)
        shadowOf(app.packageManager).addIntentFilterForActivity(cropper, IntentFilter("com.android.camera.action.CROP").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })

        val home = Screen.main().childFragmentManager.fragments.first { it is CircleHomeFragment } as CircleHomeFragment
        home.requireView().findViewById<ViewPager2>(R.id.circle_view_pager).setCurrentItem(1, false)
        lateinit var row: RecyclerView
        assertTrue(Screen.until { Screen.all<CircleMineFollowingRecyclerview>(home.requireView()).firstOrNull()?.also { row = it }?.childCount ?: 0 > 0 })
        row.scrollToPosition(row.adapter!!.itemCount - 1)
        assertTrue(Screen.until { row.findViewHolderForAdapterPosition(row.adapter!!.itemCount - 1) != null })
        val card = row.findViewHolderForAdapterPosition(row.adapter!!.itemCount - 1)!!.itemView
        assertTrue(card.withText(home.getString(R.string.nova_community_my_circle_create))!!.isShown)
        card.performClick()
        val activity = Screen.next(home.requireActivity(), CreateCircleActivity::class.java)
        val screen = activity.supportFragmentManager.fragments.first { it is CreateCircleFragment } as CreateCircleFragment

        // a tap on the cover, a photo picked in the gallery, then cropped
        screen.getBinding().filterIcon.performClick()
        Screen.pickAndCrop(activity)
        // once shown, the cover is changed by the button that says so: the gallery again, then the cropper
        val change = activity.getString(R.string.nova_community_change_cover_description)
        Screen.until("the cover shown on the form") { screen.requireView().described(change) != null }
        screen.requireView().described(change)!!.performClick()
        val cropped = Screen.pickAndCrop(activity)

        val name = "Night Skies ${System.nanoTime() % 100000}"
        // each field as a user finds it: the first text field under its label
        fun field(label: String) = Screen.views(screen.requireView()).let { v -> v.drop(v.indexOf(screen.requireView().withText(label))).first { it is EditText } as EditText }
        field("Name").setText(name)
        field("Introduction").setText("Stars and telescopes")
        field("Reason").setText("I run an astronomy club")
        Screen.until("Done on") { shadowOf(activity).optionsMenu.findItem(R.id.menu_done).isEnabled }
        shadowOf(activity).clickMenuItem(R.id.menu_done)
        Screen.until("the circle created") {
            store.circles.values.any { it.name == name && it.introduce == "Stars and telescopes" && it.applyReason == "I run an astronomy club" && it.cuid == 1L }
        }
        val made = store.circles.values.first { it.name == name }
        assertTrue(store.uploads[made.avatar.substringAfterLast('/')]?.bytes?.contentEquals(cropped) == true)
        assertTrue(Screen.until { activity.isFinishing })
    }
}

/*
 * Drives the profile editor against the shared server's store. A helper opens the editor from the
 * Me tab's toolbar, and another opens a field's sheet and types into it. The tests save a bio,
 * refuse a nickname another user already has, and send a camera photo on to the cropper. They also
 * upload a gallery pick after cropping. Each change made to the store is put back before the test
 * ends.
 */
package app.profile.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.gallery.binding.PickResult
import com.oplus.microfiche.ui.GalleryActivity
import binding.EditProfileBindingBase
import com.ixlalor.community.profile.R
import start.Screen
import com.ixlalor.community.profile.ui.EditProfileActivity
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import org.junit.Assert.assertEquals
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.SharedServer

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val store get() = SharedServer.server.store

    /**
     * Collects v and every descendant that is an instance of type, depth first, with each parent
     * before its children.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    /** Opens the editor sheet by its row, types the text and returns the sheet's root. */
    private fun edit(row: View, text: String): View {
        row.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // single fails the test unless the sheet holds exactly one text field.
        all(sheet, EditText::class.java).single().setText(text)
        return sheet
    }

    /**
     * Opens the Me tab and triggers the toolbar's edit action. It then builds the editor activity
     * from the intent that action started and returns it with the data binding of its editor
     * fragment's view.
     */
    private fun editor(): Pair<EditProfileActivity, EditProfileBindingBase> {
        val home = Screen.home("profile")
        Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!.getBinding().toolbar.menu.performIdentifierAction(R.id.menu_edit_profile, 0)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val fragment = Screen.find(activity.supportFragmentManager, EditProfileFragment::class.java)!!
        return activity to DataBindingUtil.getBinding<EditProfileBindingBase>(fragment.requireView())!!
    }

    @Test
    fun bioIsSavedAndATakenNicknameIsRefused() {
        val (activity, binding) = editor()
        val old = synchronized(store) { store.users[1]!!.signature }
        val bio = edit(binding.bioLayout, "Sunsets too")
        all(bio, Button::class.java).first { it.text == activity.getString(R.string.dialog_save) }.performClick()
        // Saving the bio must reach the server; the old bio is put back right after, so other
        // tests see the seeded value.
        Screen.until("bio saved on the server") { synchronized(store) { store.users[1]!!.signature } == "Sunsets too" }
        synchronized(store) { store.users[1]!!.signature = old }

        val name = edit(binding.nameLayout, "Leo Park")
        // Typing a nickname another user already has is enough to show the taken-nickname toast,
        // before any save.
        Screen.until("the nickname found taken") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.nova_community_nickname_used) }
        all(name, Button::class.java).first { it.text == activity.getString(R.string.dialog_save) }.performClick()
        // Pressing save with the taken name leaves the server's nickname as the seeded one.
        assertEquals("Mia Chen", synchronized(store) { store.users[1]!!.nickname })
    }

    @Test
    fun bioIsSavedAfterATakenNicknameIsCancelled() {
        val (activity, binding) = editor()
        val old = synchronized(store) { store.users[1]!!.signature }
        val name = edit(binding.nameLayout, "Leo Park")
        Screen.until("the nickname found taken") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.nova_community_nickname_used) }
        // Cancelling the taken nickname must not block the next edit, which this test checks with
        // a bio save.
        all(name, Button::class.java).first { it.text == activity.getString(R.string.dialog_cancel) }.performClick()

        val bio = edit(binding.bioLayout, "Rainy days too")
        all(bio, Button::class.java).first { it.text == activity.getString(R.string.dialog_save) }.performClick()
        Screen.until("bio saved on the server") { synchronized(store) { store.users[1]!!.signature } == "Rainy days too" }
        synchronized(store) { store.users[1]!!.signature = old }
    }

    @Test
    fun avatarTakenWithTheCameraGoesToTheCropper() {
        val (activity, binding) = editor()
        binding.avatarView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val shot = Screen.request(activity, "the camera opened") { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The camera intent carries the URI where the app expects the photo to be written.
        val photo = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes an 80 by 80 PNG to that URI, so the app finds an image when the camera result
        // comes back.
        activity.contentResolver.openOutputStream(photo)!!.use { ImageIO.write(BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Delivers a successful camera result to the editor.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, Intent())
        Screen.request(activity, "the photo taken to the cropper") { it.action == "com.android.camera.action.CROP" }
    }

    @Test
    fun avatarPickedFromTheGalleryIsCroppedAndUploaded() {
        val (activity, binding) = editor()
        val old = synchronized(store) { store.users[1]!!.avatar }
        binding.avatarView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // pickAndCrop returns the bytes of the cropped image, and these are compared below with
        // what was uploaded.
        val square = Screen.pickAndCrop(activity)

        Screen.until("the cropped image uploaded as the avatar") {
            // Passes once the avatar differs from the old one and the upload stored under the part
            // after /upload/ holds exactly those bytes.
            synchronized(store) { store.users[1]!!.avatar.let { it != old && store.uploads[it.substringAfter("/upload/")]?.bytes?.contentEquals(square) == true } }
        }
        // Puts the old avatar back for later tests.
        synchronized(store) { store.users[1]!!.avatar = old }
    }
}

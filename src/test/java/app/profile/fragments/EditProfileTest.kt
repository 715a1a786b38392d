package app.profile.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import binding.EditProfileBindingBase
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.Screen
import com.ixlalor.community.profile.ui.EditProfileActivity
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import org.junit.Assert.assertEquals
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

    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    /** Opens the editor sheet by its row, types the text and returns the sheet's root. */
    private fun edit(row: View, text: String): View {
        row.performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        all(sheet, EditText::class.java).single().setText(text)
        return sheet
    }

    @Test
    fun bioIsSavedAndATakenNicknameIsRefused() {
        val home = Screen.home("profile")
        Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!.getBinding().toolbar.menu.performIdentifierAction(R.id.menu_edit_profile, 0)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val fragment = Screen.find(activity.supportFragmentManager, EditProfileFragment::class.java)!!
        val binding = DataBindingUtil.getBinding<EditProfileBindingBase>(fragment.requireView())!!
        val old = synchronized(store) { store.users[1]!!.signature }

        val bio = edit(binding.bioLayout, "Sunsets too")
        all(bio, Button::class.java).first { it.text == activity.getString(R.string.dialog_save) }.performClick()
        Screen.until("bio saved on the server") { synchronized(store) { store.users[1]!!.signature } == "Sunsets too" }
        synchronized(store) { store.users[1]!!.signature = old }

        val name = edit(binding.nameLayout, "Leo Park")
        Screen.until("the nickname found taken") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.nova_community_nickname_used) }
        all(name, Button::class.java).first { it.text == activity.getString(R.string.dialog_save) }.performClick()
        assertEquals("Mia Chen", synchronized(store) { store.users[1]!!.nickname })
    }
}

package app.profile.fragments

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.circle.ui.HandlerBindingViewHolder
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.Screen
import com.ixlalor.community.profile.ui.UserProfileActivity
import com.xiaojinzi.component.impl.Router
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SharedServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UserProfileTest {
    private val store get() = SharedServer.server.store

    @Test
    fun followAndUnfollowAnotherUser() {
        val home = Screen.home()
        val ana = synchronized(store) { store.users.values.first { it.nickname == "Ana Silva" } }
        synchronized(store) { store.users[1]!!.following.remove(ana.id) }
        Router.with(home).hostAndPath("profile/user").putLong("key_user_id", ana.id).forward()
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        Screen.until("Ana's header shown") { "Ana Silva" in Screen.texts(list) }
        val header = list.findViewHolderForAdapterPosition(0)!!.let { ((it as HandlerBindingViewHolder<*>).binding as ListItemBinding).footer }

        header.followButton.performClick()
        Screen.until("followed on the server") { synchronized(store) { ana.id in store.users[1]!!.following } }

        header.messageButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.until("unfollowed on the server") { synchronized(store) { ana.id !in store.users[1]!!.following } }
    }
}

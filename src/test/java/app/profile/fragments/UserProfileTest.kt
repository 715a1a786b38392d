package app.profile.fragments

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.binding.ProfileCardBinding
import app.circle.ui.HandlerBindingViewHolder
import app.community.report.ReportFragment
import app.community.report.ReportSubmitFragment
import app.community.report.ReportTypesFragment
import com.ixlalor.community.profile.R
import start.Screen
import com.ixlalor.community.profile.ui.UserProfileActivity
import com.ixlalor.community.social.activity.ChatActivity
import com.xiaojinzi.component.impl.Router
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SharedServer
import stubs.server.User

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UserProfileTest {
    private val store get() = SharedServer.server.store
    private val ana get() = synchronized(store) { store.users.values.first { it.nickname == "Ana Silva" } }

    /** Ana's profile, opened by its route from the signed-in home, and its header card. */
    private fun open(user: User): Pair<UserProfileActivity, ProfileCardBinding> {
        val home = Screen.home()
        Router.with(home).hostAndPath("profile/user").putLong("key_user_id", user.id).forward()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        Screen.until("${user.nickname}'s header shown") { user.nickname in Screen.texts(list) }
        return activity to list.findViewHolderForAdapterPosition(0)!!.let { ((it as HandlerBindingViewHolder<*>).binding as ListItemBinding).footer }
    }

    @Test
    fun followAndUnfollowAnotherUser() {
        synchronized(store) { store.users[1]!!.following.remove(ana.id) }
        val header = open(ana).second

        header.followButton.performClick()
        Screen.until("followed on the server") { synchronized(store) { ana.id in store.users[1]!!.following } }

        header.messageButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.until("unfollowed on the server") { synchronized(store) { ana.id !in store.users[1]!!.following } }
    }

    @Test
    fun reportFromTheMenuSubmitsTheReason() {
        val activity = open(ana).first
        val profile = Screen.find(activity.supportFragmentManager, UserProfileFragment::class.java)!!
        shadowOf(activity).clickMenuItem(R.id.menu_report)
        Screen.until("report panel shown") { profile.childFragmentManager.findFragmentByTag("report") != null }
        val panel = Screen.find(profile.childFragmentManager, ReportFragment::class.java)!!
        val types = Screen.find(panel.childFragmentManager, ReportTypesFragment::class.java)!!
        Screen.until("reasons listed") { (types.getBinding().recyclerView.adapter?.itemCount ?: 0) > 0 }
        types.getBinding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screen.until("reason form shown") { Screen.find(panel.childFragmentManager, ReportSubmitFragment::class.java) != null }
        val submit = Screen.find(panel.childFragmentManager, ReportSubmitFragment::class.java)!!
        submit.getBinding().reportReason.setText("Fake account")
        submit.getBinding().actionButton.performClick()
        Screen.until("the user reported on the server") {
            synchronized(store) { store.reports.lastOrNull()?.asJsonObject?.let { it["targetId"].asLong == ana.id && it["contentType"].asInt == 3 && "Fake account" in it.toString() } == true }
        }
    }

    @Test
    fun chatButtonOpensTheChatAndSends() {
        val (activity, header) = open(ana)
        header.badgeImage.performClick()
        val chat = Screen.next(activity, ChatActivity::class.java)
        Screen.until("the chat has started") { chat.title?.toString() == ana.nickname }
        chat.findViewById<EditText>(com.ixlalor.community.social.R.id.input_text)!!.setText("Hi Ana, lovely profile")
        chat.findViewById<android.view.View>(com.ixlalor.community.social.R.id.button_send)!!.performClick()
        Screen.until("the message arrived on the server") {
            synchronized(store) { store.conversations.values.any { c -> c.other(1) == ana.id && c.messages.any { it.fuid == 1L && it.msg == "Hi Ana, lovely profile" } } }
        }
    }
}

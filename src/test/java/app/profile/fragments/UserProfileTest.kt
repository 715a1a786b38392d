/*
 * Opens another user's profile, or one's own, through its route and checks the header. The tests
 * cover the follow and unfollow buttons, the followers entry, the Posts tap that scrolls to the
 * first post, reporting from the menu, and the message button that opens a chat and sends. A test
 * that adds follows or posts removes them again, the posts even on failure.
 */
package app.profile.fragments

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.community.report.ReportFragment
import app.community.report.ReportSubmitFragment
import app.community.report.ReportTypesFragment
import com.ixlalor.community.profile.R
import start.Screen
import com.ixlalor.community.profile.ui.FollowersActivity
import com.ixlalor.community.profile.ui.UserProfileActivity
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import com.ixlalor.community.social.activity.ChatActivity
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SharedServer
import start.withText
import stubs.server.User

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UserProfileTest {
    private val store get() = SharedServer.server.store
    /**
     * Looked up by nickname on each read, under the store's lock.
     */
    private val ana get() = synchronized(store) { store.users.values.first { it.nickname == "Ana Silva" } }

    /** The user's profile, opened by its route from the signed-in home, and its header. */
    private fun open(user: User): Pair<UserProfileActivity, View> {
        val home = Screen.home()
        // Opens the profile through its route with the user's id, then builds the activity from
        // the intent the route started.
        Router.with(home).hostAndPath("profile/user").putLong("key_user_id", user.id).forward()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        Screen.until("${user.nickname}'s header shown") { user.nickname in Screen.texts(list) }
        // The header is the list row at adapter position 0.
        return activity to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The words of the header's buttons that a user sees. */
    private fun buttons(header: View) = Screen.all<Button>(header).filter { it.isShown && it.width > 0 }.map { it.text.toString() }

    @Test
    fun followAndUnfollowAnotherUser() {
        // Starts from not following, so Follow is the header's only button.
        synchronized(store) { store.users[1]!!.following.remove(ana.id) }
        val (activity, header) = open(ana)
        val follow = activity.getString(R.string.nova_community_button_follow)
        val following = activity.getString(R.string.nova_community_label_following)
        Screen.until("only Follow shown") { buttons(header) == listOf(follow) }

        Screen.all<Button>(header).first { it.isShown && it.text == follow }.performClick()
        Screen.until("followed on the server") { synchronized(store) { ana.id in store.users[1]!!.following } }
        Screen.until("only Following shown") { buttons(header) == listOf(following) }

        Screen.all<Button>(header).first { it.isShown && it.text == following }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.until("unfollowed on the server") { synchronized(store) { ana.id !in store.users[1]!!.following } }
    }

    /** One's own profile offers no follow buttons; its followers count opens the followers list. */
    @Test
    fun ownProfileHasNoButtonsAndItsFollowersOpen() {
        val (activity, header) = open(synchronized(store) { store.users[1]!! })
        assertEquals(emptyList<String>(), buttons(header))
        // The tappable entry is the parent of the followers label.
        val entry = header.withText(activity.getString(R.string.nova_community_label_followers))!!.parent as View
        assertTrue(entry.isShown && entry.width > 0 && entry.height > 0)
        entry.performClick()
        assertEquals(FollowersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A tap on Posts, on the Me tab and on another user's profile, brings the first post to the top of the list. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun postsScrollsToTheFirstPost() {
        // Five posts each for user 1 and the other user give both lists enough rows to scroll;
        // their ids are kept so they can be removed.
        val extra = synchronized(store) { listOf(store.users[1]!!, ana).flatMap { u -> (1..5).map { store.publish(u, 1, null, "Frame $it", "<p>Frame $it</p>", emptyList()).id } } }
        fun tapPosts(list: RecyclerView) {
            // More than two children means the header and at least two posts are attached.
            Screen.until("posts listed") { list.childCount > 2 }
            // Child 1 is the first post below the header, and its texts are what the top row must
            // show after the tap.
            val first = Screen.texts(list.getChildAt(1))
            Screen.tap(list.withText(list.context.getString(R.string.nova_community_label_posts))!!)
            Screen.until("the first post at the top") { Screen.texts(list.getChildAt(0)) == first }
        }
        try {
            tapPosts(Screen.find(Screen.home("profile").supportFragmentManager, ProfileFragment::class.java)!!.getBinding().list)
            // The profile header's parent is the profile's list.
            tapPosts(open(ana).second.parent as RecyclerView)
        } finally {
            // Removes the added posts even when a wait fails.
            synchronized(store) { extra.forEach { store.articles.remove(it) } }
        }
    }

    @Test
    fun reportFromTheMenuSubmitsTheReason() {
        val activity = open(ana).first
        val profile = Screen.find(activity.supportFragmentManager, UserProfileFragment::class.java)!!
        shadowOf(activity).clickMenuItem(R.id.menu_report)
        // The report panel is a child fragment of the profile fragment, added under the tag
        // report.
        Screen.until("report panel shown") { profile.childFragmentManager.findFragmentByTag("report") != null }
        val panel = Screen.find(profile.childFragmentManager, ReportFragment::class.java)!!
        val types = Screen.find(panel.childFragmentManager, ReportTypesFragment::class.java)!!
        Screen.until("reasons listed") { (types.getBinding().recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Picks the first reason in the list.
        types.getBinding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screen.until("reason form shown") { Screen.find(panel.childFragmentManager, ReportSubmitFragment::class.java) != null }
        val submit = Screen.find(panel.childFragmentManager, ReportSubmitFragment::class.java)!!
        submit.getBinding().reportReason.setText("Fake account")
        submit.getBinding().actionButton.performClick()
        Screen.until("the user reported on the server") {
            // Passes when the last report names this user as its target, has content type 3, and
            // holds the typed reason somewhere in its JSON.
            synchronized(store) { store.reports.lastOrNull()?.asJsonObject?.let { it["targetId"].asLong == ana.id && it["contentType"].asInt == 3 && "Fake account" in it.toString() } == true }
        }
    }

    @Test
    fun chatButtonOpensTheChatAndSends() {
        val (activity, header) = open(ana)
        val message = activity.getString(R.string.nova_community_button_message)
        // The message button is the visible, laid-out image with a drawable whose content
        // description is the message label.
        Screen.all<ImageView>(header).first { it.isShown && it.width > 0 && it.drawable != null && it.contentDescription == message }.performClick()
        val chat = Screen.next(activity, ChatActivity::class.java)
        // The chat's title becomes the other user's nickname once the chat has started.
        Screen.until("the chat has started") { chat.title?.toString() == ana.nickname }
        chat.findViewById<EditText>(com.ixlalor.community.social.R.id.input_text)!!.setText("Hi Ana, lovely profile")
        chat.findViewById<android.view.View>(com.ixlalor.community.social.R.id.button_send)!!.performClick()
        Screen.until("the message arrived on the server") {
            // Passes when a conversation of user 1 with this user holds a message from user 1 with
            // the typed text.
            synchronized(store) { store.conversations.values.any { c -> c.other(1) == ana.id && c.messages.any { it.fuid == 1L && it.msg == "Hi Ana, lovely profile" } } }
        }
    }
}

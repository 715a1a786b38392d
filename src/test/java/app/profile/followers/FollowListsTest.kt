/*
 * Drives the followers and following lists of user 1 through the app against the shared server's
 * store. A helper opens a list from the Me tab's header, and another finds a row by the name it
 * shows. Each test sets the follow state it needs in the store, taps a row's button, and waits
 * until the store, and where checked the row, reflects the change. Every test puts the seeded
 * follows back before it ends.
 */
package app.profile.followers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.community.profile.R
import start.Screen
import com.ixlalor.community.profile.ui.FollowersActivity
import com.ixlalor.community.profile.ui.FollowingActivity
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SharedServer

/** The signed-in user's followers and following lists, opened by a tap on the Me tab's header entries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FollowListsTest {
    /**
     * A getter, so the shared server's store is read afresh on each use.
     */
    private val store get() = SharedServer.server.store
    /**
     * True when user b is a key of user a's following map; it takes the store's lock like every
     * other store access here.
     */
    private fun follows(a: Long, b: Long) = synchronized(store) { b in store.users[a]!!.following }
    private fun id(name: String) = synchronized(store) { store.users.values.first { it.nickname == name }.id }

    /**
     * Opens the Me tab and waits for the signed-in user's name in the header. It then taps the
     * parent of the visible label matching the given string and returns the list of the activity
     * of the given type that the tap started.
     */
    private fun open(type: Class<out android.app.Activity>, label: Int): RecyclerView {
        val home = Screen.home("profile")
        val header = Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!.getBinding().list
        Screen.until("the header shown") { "Mia Chen" in Screen.texts(header) }
        val entry = Screen.all<TextView>(header).first { it.isShown && it.text == home.getString(label) }.parent as View
        // Waits for a non-zero size, so the entry is laid out before it is tapped.
        Screen.until("the entry laid out") { entry.width > 0 && entry.height > 0 }
        entry.performClick()
        return Screen.next(home, type).findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    /**
     * Waits until the name shows anywhere in the list, then returns the first attached row whose
     * texts hold it. Only attached children are searched, and the cast is unchecked, so a wrong T
     * fails at the caller.
     */
    private fun <T : RecyclerView.ViewHolder> row(list: RecyclerView, name: String): T {
        Screen.until("$name listed") { name in Screen.texts(list) }
        @Suppress("UNCHECKED_CAST")
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { name in Screen.texts(it.itemView) } as T
    }

    @Test
    fun followerIsFollowedBack() {
        val ana = id("Ana Silva")
        // Clears the follow first, so the row offers the follow-back button.
        synchronized(store) { store.users[1]!!.following.remove(ana) }
        val list = open(FollowersActivity::class.java, R.string.nova_community_label_followers)
        row<FollowerViewHolder>(list, "Ana Silva").binding.buttonFollow.performClick()
        Screen.until("Ana followed back") { follows(1, ana) }
        // Leaves user 1 not following this user again, the state this test set up at its start.
        synchronized(store) { store.users[1]!!.following.remove(ana) }
    }

    @Test
    @Config(qualifiers = "w400dp-h480dp")
    fun followBackSettlesThoughTheRowWasReused() {
        val ana = id("Ana Silva")
        // Ten new readers follow user 1 with the times 1 to 10. This makes the followers list long
        // enough on the short screen to scroll and recycle rows.
        val readers = synchronized(store) {
            store.users[1]!!.following.remove(ana)
            (1..10).map { store.createUser("Reader $it").also { u -> store.follow(u, store.users[1]!!, at = it.toLong()) } }
        }
        try {
            val list = open(FollowersActivity::class.java, R.string.nova_community_label_followers)
            row<FollowerViewHolder>(list, "Ana Silva").binding.buttonFollow.performClick()
            // scrolled down the list before the answer came, so Ana's row was reused for another follower
            repeat(6) { list.scrollBy(0, list.height / 2) }
            Screen.until("Ana followed back") { follows(1, ana) }
            // Back at the top, the row is bound afresh, so its holder is looked up again and the
            // old one is not reused.
            list.scrollToPosition(0)
            val button = row<FollowerViewHolder>(list, "Ana Silva").binding.buttonFollow
            // The follow button is hidden once the row shows the followed state.
            Screen.until("Ana shown as followed") { !button.isShown }
        } finally {
            // Undoes the follow and removes the readers even when a wait fails, so other tests see
            // the seeded store.
            synchronized(store) {
                store.users[1]!!.following.remove(ana)
                readers.forEach { store.unfollow(it, store.users[1]!!); store.users.remove(it.id) }
            }
        }
    }

    @Test
    fun followedUserIsUnfollowed() {
        val leo = id("Leo Park")
        val list = open(FollowingActivity::class.java, R.string.nova_community_label_following)
        row<FollowingViewHolder>(list, "Leo Park").binding.buttonUnfollow.performClick()
        Screen.until("Leo unfollowed") { !follows(1, leo) }
        // Restores the seeded follow, with the current time as its value.
        synchronized(store) { store.users[1]!!.following[leo] = System.currentTimeMillis() }
    }

    @Test
    fun twoUnfollowsAtOnceBothSettle() {
        val leo = id("Leo Park")
        val ana = id("Ana Silva")
        // Makes user 1 follow both users, so both appear in the following list.
        synchronized(store) { store.users[1]!!.following[ana] = System.currentTimeMillis() }
        try {
            val list = open(FollowingActivity::class.java, R.string.nova_community_label_following)
            // Row views are taken once, and the tall screen keeps both attached, so their buttons
            // are read again from these same views later.
            val rows = listOf("Leo Park", "Ana Silva").map { row<FollowingViewHolder>(list, it).itemView }
            // Finds the visible text view in a row whose text is the given label; null when the
            // row shows no such button.
            fun button(row: View, label: Int) = Screen.all<TextView>(row).firstOrNull { it.isShown && it.text == list.context.getString(label) }
            // both tapped before either answer arrives
            rows.forEach { button(it, R.string.nova_community_label_following)!!.performClick() }
            Screen.until("both unfollowed") { !follows(1, leo) && !follows(1, ana) }
            // Checks that each row, and not just the server, ends in the not-following state.
            Screen.until("both rows offer Follow again") { rows.all { button(it, R.string.nova_community_button_follow) != null } }
        } finally {
            // Restores the seeded state: the added follow is removed and the unfollowed one is put
            // back.
            synchronized(store) { store.users[1]!!.following.remove(ana); store.users[1]!!.following[leo] = System.currentTimeMillis() }
        }
    }
}

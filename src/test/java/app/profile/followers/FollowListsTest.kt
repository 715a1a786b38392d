package app.profile.followers

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.community.profile.R
import start.Screen
import com.ixlalor.community.profile.ui.FollowersActivity
import com.ixlalor.community.profile.ui.FollowingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SharedServer

/** The signed-in user's followers and following lists, opened as the profile header opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FollowListsTest {
    private val store get() = SharedServer.server.store
    private fun follows(a: Long, b: Long) = synchronized(store) { b in store.users[a]!!.following }
    private fun id(name: String) = synchronized(store) { store.users.values.first { it.nickname == name }.id }

    private fun open(type: Class<out android.app.Activity>): RecyclerView {
        val home = Screen.home()
        val activity = Robolectric.buildActivity(type, Intent(home, type).putExtra("key_user_id", 1L)).setup().visible().get()
        return activity.findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    private fun <T : RecyclerView.ViewHolder> row(list: RecyclerView, name: String): T {
        Screen.until("$name listed") { name in Screen.texts(list) }
        @Suppress("UNCHECKED_CAST")
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { name in Screen.texts(it.itemView) } as T
    }

    @Test
    fun followerIsFollowedBack() {
        val ana = id("Ana Silva")
        synchronized(store) { store.users[1]!!.following.remove(ana) }
        val list = open(FollowersActivity::class.java)
        row<FollowerViewHolder>(list, "Ana Silva").binding.buttonFollow.performClick()
        Screen.until("Ana followed back") { follows(1, ana) }
        synchronized(store) { store.users[1]!!.following.remove(ana) }
    }

    @Test
    fun followedUserIsUnfollowed() {
        val leo = id("Leo Park")
        val list = open(FollowingActivity::class.java)
        row<FollowingViewHolder>(list, "Leo Park").binding.buttonUnfollow.performClick()
        Screen.until("Leo unfollowed") { !follows(1, leo) }
        synchronized(store) { store.users[1]!!.following[leo] = System.currentTimeMillis() }
    }
}

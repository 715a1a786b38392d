/*
 * Marks one seeded post as liked by user 1 and opens the likes list from the Me tab's toolbar.
 * After the post shows there, it taps the post's like button and waits for the server to drop the
 * like. A helper walks the view tree to find the like button through the row's data binding.
 */
package app.profile.fragments

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentLikeBinding
import app.binding.VoteBaseBinding
import androidx.databinding.ViewDataBinding
import com.ixlalor.community.profile.R
import start.Screen
import com.ixlalor.community.profile.ui.FavoriteActivity
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SharedServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FavoriteTest {
    private val store get() = SharedServer.server.store

    /**
     * Walks v depth first and returns the button held by the first vote or comment-like binding it
     * meets. A view with any other binding, or with none, falls through to its children, and null
     * means no such binding lies below v.
     */
    private fun likeButton(v: View): View? = when (val b = DataBindingUtil.getBinding<ViewDataBinding>(v)) {
        is VoteBaseBinding -> b.actionButton
        is CommentLikeBinding -> b.action
        else -> null
    } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { likeButton(g.getChildAt(it)) } }

    @Test
    fun likedPostIsListedAndUnliked() {
        val sunrise = synchronized(store) { store.articles.values.first { it.content.startsWith("Sunrise") } }
        // Marks the post as liked by user 1, so it appears in the likes list.
        synchronized(store) { sunrise.likes[1] = System.currentTimeMillis() }
        val home = Screen.home("profile")
        val profile = Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!
        profile.getBinding().toolbar.menu.performIdentifierAction(R.id.menu_likes, 0)
        // The activity is built from the intent that the likes menu action started.
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        Screen.until("liked post listed") { Screen.texts(list).any { it.startsWith("Sunrise in the mountains") } }
        // The first like button found in the list belongs to the first row with such a binding.
        likeButton(list)!!.performClick()
        Screen.until("unliked on the server") { synchronized(store) { 1L !in sunrise.likes } }
    }
}

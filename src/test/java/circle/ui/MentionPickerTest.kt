/*
 * Opens the mention picker through the router from the main screen and waits until users are
 * loaded. It taps the first one and checks that the picker finishes with RESULT_OK. The result
 * intent must carry a user with the same id as the tapped one.
 */
package circle.ui

import start.Screen
import android.app.Activity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.comment.BindableItem
import app.model.SlimUserInfo
import com.ixlalor.community.circle.MentionMembersActivity
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The @mention picker, opened by its route: tapping a listed user hands that user back to the caller. */
@RunWith(RobolectricTestRunner::class)
class MentionPickerTest {
    @Test
    fun tappingAUserReturnsIt() {
        // Makes Robolectric check that every started activity resolves, so a route to an
        // unregistered activity fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val main = Screen.main().requireActivity()
        Router.with(main).hostAndPath("members/mention").putInt("key_article_type", 1).forward()
        val picker = Screen.next(main, MentionMembersActivity::class.java)
        val list = picker.findViewById<RecyclerView>(android.R.id.list)
        // Unwraps each item twice to reach the user. Items that are not users map to null, so
        // indexes stay equal to adapter positions.
        fun users() = ((list.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>).snapshot().items
            .map { (it as? BindableItem.SlimUserItem)?.data?.data }
        assertTrue(Screen.until { users().any { it != null } })
        val index = users().indexOfFirst { it != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertTrue(Screen.until { picker.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The key-only getParcelableExtra is deprecated on newer APIs, hence the suppression; only
        // the ids of the two users are compared.
        @Suppress("DEPRECATION")
        assertEquals(users()[index]!!.id, shadowOf(picker).resultIntent.getParcelableExtra<SlimUserInfo>("extra_slim_user_info")!!.id)
    }
}

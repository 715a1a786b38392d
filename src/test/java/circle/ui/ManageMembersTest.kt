/*
 * Drives the circle's member management screen under Robolectric and checks results against the
 * shared server's store. manage() writes member 2 into the Photography circle, opens that circle's
 * plaza from the main screen and clicks the manage-members menu item. One test then types into the
 * search box. The other two long-press member 2 and pick an action from the popup. Every assertion
 * reads the store or the loaded list, not text on the screen.
 */
package circle.ui

import start.Screen
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import app.comment.Member
import com.ixlalor.community.circle.BaseMembersActivity
import org.junit.Assert.assertEquals
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.comment.BindableItem
import app.post.attachment.PublishNavigator
import com.ixlalor.community.circle.CirclePlazaActivity
import com.ixlalor.community.circle.ManageMembersActivity
import com.ixlalor.community.circle.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.SharedServer

/** Manage members, opened from the plaza menu of a circle that user 1 founded: a member's menu sets an assistant or removes. */
@RunWith(RobolectricTestRunner::class)
class ManageMembersTest {
    private val store = SharedServer.server.store
    /**
     * Looked up by name in the shared store; first throws if no circle has that name.
     */
    private val photo = store.circles.values.first { it.name == "Photography" }

    /**
     * Reads the items already loaded into the first adapter of the ConcatAdapter. Entries that are
     * not member items become null, so list indexes still match adapter positions.
     */
    private fun members(list: RecyclerView) =
        ((list.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>).snapshot().items.map { (it as? BindableItem.MemberItem)?.data }

    private fun manage(): ManageMembersActivity {
        // Sets member 2's entry to 3 under the store's monitor on every call. Tests that later
        // wait on this entry therefore start from a known value.
        synchronized(store) { photo.members[2L] = 3 }
        val main = Screen.main().requireActivity()
        PublishNavigator.openCirclePlaza(main, photo.id)
        val plaza = Screen.next(main, CirclePlazaActivity::class.java)
        val fragment = plaza.supportFragmentManager.fragments.first { it is CirclePlazaFragment } as CirclePlazaFragment
        // The menu item is clicked only after the fragment's binding holds the circle; assertTrue
        // fails the test if that never happens.
        assertTrue(Screen.until { fragment.getBinding().circle != null })
        shadowOf(plaza).clickMenuItem(R.id.menu_manage_members)
        return Screen.next(plaza, ManageMembersActivity::class.java)
    }

    private fun chooseForLeo(action: Int) {
        val screen = manage()
        val list = screen.findViewById<RecyclerView>(android.R.id.list)
        assertTrue(Screen.until { members(list).any { it?.id == 2L } })
        // The row is found by the member's index among the loaded items, which equals its adapter
        // position because members() keeps nulls in place. The !! fails if that row is not laid
        // out.
        list.findViewHolderForAdapterPosition(members(list).indexOfFirst { it?.id == 2L })!!.itemView.performLongClick()
        // The long press shows a popup window, whose content view is read as a ListView of action
        // titles.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val title = screen.getString(action)
        // Picks the row whose adapter item equals the string of the given resource id; first
        // throws if that title is not offered.
        menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it) == title }, 0)
    }

    @Test
    fun searchFindsTheMembersByName() {
        val screen = manage()
        shadowOf(screen).clickMenuItem(R.id.menu_search)
        // Types into the first EditText inside the first SearchView found in the window.
        Screen.all<EditText>(Screen.all<SearchView>(screen.window.decorView).first()).first().setText("leo")
        lateinit var list: RecyclerView
        assertTrue(Screen.until {
            // Returns false until a fragment with the search tag exists and has its list view, so
            // the wait also covers the fragment being created late.
            list = screen.supportFragmentManager.findFragmentByTag(BaseMembersActivity.TAG_SEARCH_STATUS)?.view?.findViewById(android.R.id.list) ?: return@until false
            ((list.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>).snapshot().items.isNotEmpty()
        })
        // Search results are Member objects themselves rather than wrapped items, so this cast
        // differs from the one in members().
        assertEquals(listOf(2L), ((list.adapter as ConcatAdapter).adapters[0] as PagingDataAdapter<*, *>).snapshot().items.map { (it as Member).id })
    }

    @Test
    fun memberMenuSetsAnAssistant() {
        chooseForLeo(R.string.nova_community_action_set_assistant)
        // Waits for member 2's store entry to change from the 3 written in manage() to 2.
        assertTrue(Screen.until { photo.members[2L] == 2 })
    }

    @Test
    fun memberMenuRemovesFromTheCircle() {
        chooseForLeo(R.string.nova_community_action_remove_from_circle)
        assertTrue(Screen.until { 2L !in photo.members })
    }
}

/*
 * Drives the join-request screens of the Photography circle against the shared stub server's
 * store. Requests are seeded straight into store.requests under the store's lock before the UI
 * reads them. openRequests walks from the main screen through the circle plaza and its request
 * menu to the list, waiting for the plaza's circle and then the list's first data. answer seeds
 * exactly one pending request from user 5, opens it in the detail pane, taps the button whose text
 * matches a label and waits until the stored status leaves 0. The paging test seeds 21 requests
 * and scrolls until all of them arrive.
 */
package circle.ui

import start.Screen
import app.comment.CircleListItem
import app.post.attachment.PublishNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.community.circle.CirclePlazaActivity
import com.ixlalor.community.circle.CircleRequestActivity
import com.ixlalor.community.circle.R
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.LinkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import start.withText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.JoinRequest
import java.time.Duration
import start.SharedServer

/** Join requests, opened from the plaza menu of a circle that user 1 founded: the list, then approve or decline one. */
@RunWith(RobolectricTestRunner::class)
class CircleRequestTest {
    /**
     * The store belongs to SharedServer.server, not to this test instance, so every write here is
     * made inside synchronized(store).
     */
    private val store = SharedServer.server.store
    /**
     * first throws NoSuchElementException if no circle is named Photography, so the class fails as
     * soon as it is built.
     */
    private val photo = store.circles.values.first { it.name == "Photography" }
    /**
     * Set only by openRequests; the accept test later routes a link from it, so openRequests must
     * run before that.
     */
    private lateinit var main: android.app.Activity

    /** The request's detail pane, once it shows. */
    private fun detail(requests: CircleRequestActivity) =
        requests.supportFragmentManager.fragments.firstOrNull { it is CircleRequestDetailFragment }?.view

    /** The request list, opened from the plaza's menu, once its first page shows. */
    private fun openRequests(): Pair<CircleRequestActivity, RecyclerView> {
        main = Screen.main().requireActivity()
        PublishNavigator.openCirclePlaza(main, photo.id)
        val plaza = Screen.next(main, CirclePlazaActivity::class.java)
        val fragment = plaza.supportFragmentManager.fragments.first { it is CirclePlazaFragment } as CirclePlazaFragment
        // The request menu is clicked only after the plaza fragment's binding holds the loaded
        // circle.
        assertTrue(Screen.until { fragment.getBinding().circle != null })
        shadowOf(plaza).clickMenuItem(R.id.menu_circle_request)
        val requests = Screen.next(plaza, CircleRequestActivity::class.java)
        val list = (requests.supportFragmentManager.fragments.first { it is CircleRequestListFragment } as CircleRequestListFragment).getBinding().recyclerView
        // The wait watches the adapter's data, not its child views, so rows may still be unlaid
        // when it ends.
        assertTrue(Screen.until { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        return requests to list
    }

    /**
     * Returns the stored request object itself, so the status the UI changes is seen on the same
     * instance the wait polls.
     */
    private fun answer(label: Int): JoinRequest {
        val request = synchronized(store) {
            // Dropping user 5 first means the accept test's membership check can only pass through
            // the approval.
            photo.members.remove(5L)
            // Only this circle's pending (status 0) requests are removed, so the list shows just
            // the one added next, as the reasons check expects.
            store.requests.values.removeIf { it.circleId == photo.id && it.status == 0 }
            JoinRequest(store.nextId(), photo.id, 5L, "I shoot film", store.now()).also { store.requests[it.id] = it }
        }
        val (requests, list) = openRequests()
        assertEquals(listOf("I shoot film"), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as CircleListItem.RequestItem).circleRequest.reason })
        // Each row must span the whole window width.
        assertEquals(requests.window.decorView.width, list.findViewHolderForAdapterPosition(0)!!.itemView.width)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Screen.until { detail(requests)?.withText("I shoot film")?.isShown == true })
        // the detail hides the list under it; its buttons are tapped by their word
        assertTrue(detail(requests)!!.background != null && detail(requests)!!.height >= list.height)
        detail(requests)!!.withText(requests.getString(label))!!.performClick()
        assertTrue(Screen.until { request.status != 0 })
        return request
    }

    @Test
    fun acceptApprovesTheRequest() {
        val request = answer(R.string.nova_community_request_accept)
        // Accepting is expected to store status 1 and membership value 3 for user 5.
        assertEquals(1, request.status)
        assertEquals(3, photo.members[5L])
        // its message opened again: the request shows, handled, its buttons off
        LinkUtils.handleUrl(main, store.link("circle/memberApprove?approveId=${request.id}"))
        val again = Screen.next(main, CircleRequestActivity::class.java)
        assertTrue(Screen.until { detail(again)?.withText("I shoot film")?.isShown == true })
        // Passes only when both the accept and decline buttons are disabled.
        assertFalse(again.findViewById<View>(R.id.btn_accept).isEnabled || again.findViewById<View>(R.id.btn_decline).isEnabled)
    }

    @Test
    fun declineRejectsTheRequest() {
        // Declining is expected to store status 2 and leave user 5 outside the members, after
        // answer removed them.
        assertEquals(2, answer(R.string.nova_community_request_decline).status)
        assertTrue(5L !in photo.members)
    }

    @Test
    fun scrolledToItsEndTheListShowsTheNextPageOfRequests() {
        // one more than a page holds (20)
        val reasons = synchronized(store) {
            store.requests.values.removeIf { it.circleId == photo.id && it.status == 0 }
            (1..21).map { JoinRequest(store.nextId(), photo.id, 5L, "Request $it", store.now()).also { r -> store.requests[r.id] = r }.reason }
        }
        // The finally block removes every pending request of the circle even when an assertion
        // fails, so later tests do not see the 21 seeded here.
        try {
            val (_, list) = openRequests()
            fun shown() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as CircleListItem.RequestItem).circleRequest.reason }
            // Each poll advances the main looper 50 ms and scrolls to the current last item to
            // reach the next page; the wait ends once as many reasons as were seeded show. Its
            // result is not asserted: the equality below catches a short list.
            Screen.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.scrollToPosition(list.adapter!!.itemCount - 1); shown().size >= reasons.size }
            // Newest first: the request seeded last, Request 21, must head the list, so the shown
            // order is the reverse of creation.
            assertEquals(reasons.reversed(), shown())
        } finally {
            synchronized(store) { store.requests.values.removeIf { it.circleId == photo.id && it.status == 0 } }
        }
    }
}

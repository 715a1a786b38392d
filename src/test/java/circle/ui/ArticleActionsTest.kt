/*
 * Exercises actions on the article screen against a shared in-process server store. The tests
 * change the store under its lock and often undo those changes in finally blocks. Posts are
 * created in the store, then opened by the detail route or from the home feed. Helpers read the
 * comment list's last adapter, lay out a row at a position and pick entries from the popup menus
 * that long presses and the sort button open. Each wait polls until the server record and the
 * screen agree.
 */
package circle.ui

import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import app.base.BaseApp
import app.circle.adapter.CommentItem
import app.circle.adapter.EmptyStateAdapter
import app.community.report.ReportFragment
import app.community.report.ReportSubmitFragment
import app.community.report.ReportTypesFragment
import app.post.attachment.PublishNavigator
import com.garberex.appcompat.widget.cardview.COUICardView
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.circle.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.withText
import start.Screen
import start.SharedServer
import stubs.server.Article
import java.time.Duration

/** Article detail, opened by its route or from the home feed: the post's menu, its poll, its comments' menu, a reply and sorting. */
@RunWith(RobolectricTestRunner::class)
class ArticleActionsTest {
    /**
     * The same store serves the other test classes, so anything a test leaves in it is seen by
     * later tests.
     */
    private val store = SharedServer.server.store
    private val me = store.user(1)
    private val photo = store.circles.values.first { it.name == "Photography" }
    /**
     * Both are set by open or by the feed route, and the list helpers below read screen, so one of
     * those must run first.
     */
    private lateinit var activity: ArticleActivity
    private lateinit var screen: ArticleFragment

    private fun open(post: Article) {
        val main = Screen.main().requireActivity()
        PublishNavigator.openArticleDetail(main, post.id)
        activity = Screen.next(main, ArticleActivity::class.java)
        screen = activity.supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment
        Screen.until("article shown") { screen.article != null }
    }

    /**
     * These are getters, evaluated on each use, so after a second open they follow the newly
     * opened screen.
     */
    private val list get() = screen.getBinding().articleRecyclerView
    /**
     * The ConcatAdapter's last adapter holds the comment data. That data includes reply items as
     * well as top-level comments, and indexes into it count both.
     */
    private val adapter get() = (list.adapter as ConcatAdapter).adapters.last() as EmptyStateAdapter
    private val pollRow get() = (list.adapter as ConcatAdapter).adapters[0].itemCount // the poll, then the sort bar
    /**
     * Lists only top-level comments, in list order; a null content reads as an empty string.
     */
    private fun comments() = adapter.data.filterIsInstance<CommentItem.Item>().map { it.data.content.orEmpty() }

    /** Lays the list out around that position, as scrolling there would. */
    private fun show(position: Int): View {
        // scrollToPosition only requests a layout. The view holder appears once the main looper
        // runs, so each poll advances it by 50 ms.
        list.scrollToPosition(position)
        Screen.until("row $position shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the row whose adapter item equals title; first throws NoSuchElementException when no
     * row matches.
     */
    private fun pick(menu: ListView, title: String) =
        menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it) == title }, 0)

    /**
     * Both the comment menu and the sort menu show as the app's latest popup window, with a
     * ListView as its content.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView

    private fun commentMenu(content: String, action: Int) {
        // Adapter positions after the first adapter go: poll, sort bar, then comments from pollRow
        // + 2. With a first adapter of 3 items, the data entry at index 2 is at 3 + 2 + 2 = 7. If
        // no comment matches, indexOfFirst returns -1 and the position lands on the sort bar at
        // pollRow + 1.
        val row = show(pollRow + 2 + adapter.data.indexOfFirst { it is CommentItem.Item && it.data.content == content })
        row.findViewById<View>(R.id.comment_content).performLongClick()
        pick(popup(), screen.getString(action))
    }

    @Test
    fun menuPinsAndDeletesThePost() {
        // Publishes under the store's lock, as the other store changes in these tests do.
        val post = synchronized(store) { store.publish(me, 1, photo.id, "Lens cleaning", "<p>Use a blower first.</p>", emptyList()) }
        open(post)
        val menu = screen.getBinding().toolbar.menu
        // Finds the menu item by its displayed title rather than by id, then runs its action.
        fun tap(title: Int) = menu.performIdentifierAction(menu.children.first { it.title == screen.getString(title) }.itemId, 0)
        // The toolbar menu is filled only after the article loads, and tap would throw on an empty
        // menu.
        Screen.until("menu built") { menu.size() > 0 }
        tap(R.string.nova_community_menu_sticky)
        // Checks both the stored post and the screen's copy of it, so the pin has reached the
        // server and has also been shown.
        Screen.until("pinned on the server and shown") { post.stick && screen.article?.stick == true }
        tap(R.string.nova_community_action_remove)
        // Deleting the post removes it from the store, so this test needs no cleanup.
        Screen.until("deleted and closed") { post.id !in store.articles && activity.isFinishing }
    }

    @Test
    fun thePostsMenuOffersItsAuthorsActionsOnceThePostLoads() {
        val post = synchronized(store) { store.publish(me, 1, photo.id, "Tripod feet", "<p>Spikes grip on grass.</p>", emptyList()) }
        // The finally removes the post whether or not the wait succeeds, keeping it out of the
        // shared store for later tests.
        try {
            open(post)
            val menu = screen.getBinding().toolbar.menu
            val offered = listOf(R.string.nova_community_menu_sticky, R.string.nova_community_action_remove, R.string.nova_community_action_edit).map { screen.getString(it) }
            // The visible titles must equal this list exactly and in this order, so any extra
            // visible item, such as report, fails the check.
            Screen.until("pin, delete and edit offered") { menu.children.filter { it.isVisible }.map { it.title.toString() }.toList() == offered }
        } finally {
            synchronized(store) { store.articles.remove(post.id) }
        }
    }

    @Test
    fun reportFromThePostMenuSubmitsTheReason() {
        val leo = store.users.values.first { it.nickname == "Leo Park" }
        // The post belongs to another user and has no circle, so the menu offers report for it.
        val post = synchronized(store) { store.publish(leo, 1, null, "Night trains", "<p>Sleeper cabins are worth it.</p>", emptyList()) }
        // Opened from the feed rather than by route; the feed helper relies on a post just
        // published heading the feed.
        activity = ArticleDetailTest.openFromFeed(post.id)
        screen = activity.supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment
        val menu = screen.getBinding().toolbar.menu
        Screen.until("menu built") { screen.article != null && menu.size() > 0 }
        menu.performIdentifierAction(menu.children.first { it.title == screen.getString(R.string.nova_community_action_report) }.itemId, 0)
        Screen.until("report panel shown") { screen.childFragmentManager.findFragmentByTag("report") != null }
        // The panel is nested three deep: the fragment tagged report holds a ReportFragment, which
        // holds the reason list. Each level is found in its parent's child fragment manager.
        val panel = screen.childFragmentManager.findFragmentByTag("report")!!.childFragmentManager.fragments.first { it is ReportFragment }
        val types = panel.childFragmentManager.fragments.first { it is ReportTypesFragment } as ReportTypesFragment
        Screen.until("reasons listed") { (types.getBinding().recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Picks the first listed reason, which opens the submit form.
        types.getBinding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screen.until("reason asked") { panel.childFragmentManager.fragments.any { it is ReportSubmitFragment } }
        val form = panel.childFragmentManager.fragments.first { it is ReportSubmitFragment }.requireView()
        // The form counts as covering the reasons once it has a background and is at least as tall
        // as their view.
        Screen.until("the form hides the reasons") { form.background != null && form.height >= types.requireView().height }
        // The new report is detected by the store growing past this count.
        val before = store.reports.size
        val submit = (panel.childFragmentManager.fragments.first { it is ReportSubmitFragment } as ReportSubmitFragment).requireView()
        // the counter shows the length the check allows: one more is refused, that many is sent
        Screen.all<EditText>(submit).first().setText("x".repeat(151))
        assertEquals(listOf("151/150"), Screen.texts(submit).filter { it.startsWith("151/") })
        submit.withText(screen.getString(R.string.nova_community_action_report))!!.performClick()
        // The 151-character text is refused on tap, with this toast.
        assertEquals(screen.getString(R.string.nova_community_text_exceeded_toast), ShadowToast.getTextOfLatestToast())
        Screen.all<EditText>(submit).first().setText("x".repeat(150))
        submit.withText(screen.getString(R.string.nova_community_action_report))!!.performClick()
        // The newest report's string form must contain the post's id, which ties it to this post.
        Screen.until("the post reported") { store.reports.size > before && "${post.id}" in store.reports.last().toString() }
    }

    @Test
    fun votingInAPollUpdatesTheCounts() {
        val leo = store.users.values.first { it.nickname == "Leo Park" }
        val travel = store.circles.values.first { it.name == "Travel Stories" }
        val poll = synchronized(store) {
            store.publish(leo, 4, travel.id, "Beach or mountains?", "", emptyList(), durationDays = 3, options = listOf("Beach", "Mountains"))
                .also { it.votes[leo.id] = it.options[0].id }
        }
        open(poll)
        val header = show(pollRow)
        fun card(title: String) = Screen.all<COUICardView>(header).first { Screen.texts(it).contains(title) }
        // Requires exactly one visible ProgressBar in the card with progress at exactly half its
        // max. With a max of 100, only a progress of 50 passes.
        fun halfDrawn(title: String) = Screen.all<ProgressBar>(card(title)).single().let { it.isShown && it.progress * 2 == it.max }
        assertEquals(list.width, card("Mountains").width) // the options span the screen
        card("Mountains").performClick()
        // Votes are keyed by voter id, and user 1's entry must point at the second option.
        Screen.until("vote stored") { poll.votes[1L] == poll.options[1].id }
        // Two votes split one each give 50 on both cards and half-drawn bars. The total line uses
        // the plural resource with quantity 2 and the text "2".
        Screen.until("counts shown, each result bar half drawn") {
            Screen.texts(card("Mountains")).contains("50") && Screen.texts(card("Beach")).contains("50") &&
                halfDrawn("Mountains") && halfDrawn("Beach") &&
                Screen.texts(header).contains(activity.resources.getQuantityString(R.plurals.nova_community_total_votes, 2, "2"))
        }
    }

    @Test
    fun commentMenuEditsPinsAndDeletesTheUsersComment() {
        val post = store.articles.values.first { it.subject == "Golden hour tips" }
        val mine = synchronized(store) {
            me.perms = 4096L // a moderator may pin comments
            // liked by two, so it heads the list (sorted by likes) without scrolling
            store.addComment(me, post, 0, 0, "Shoot into the sun", emptyList()).also { c ->
                store.likeComment(store.user(2), c); store.likeComment(store.user(3), c)
            }
        }
        try {
            // the profile tab reloads the signed-in user, now with the permission
            Screen.main("profile")
            // Opening the post only after this wait means the screen sees the new permission.
            Screen.until("moderator") { BaseApp.getInstance().currentUser?.permission == 4096L }
            open(post)
            Screen.until("comment listed") { "Shoot into the sun" in comments() }
            commentMenu("Shoot into the sun", R.string.nova_community_action_edit)
            val input = screen.getBinding().commentView.findViewById<EditText>(R.id.input_text)
            // Choosing edit loads the comment's current text into the input box.
            Screen.until("input holds the comment") { input.text.toString() == "Shoot into the sun" }
            input.setText("Shoot into the sun at dusk")
            screen.getBinding().commentView.findViewById<View>(R.id.button_send).performClick()
            // mine is the store's own record, so its content shows the server-side edit. The list
            // must then show the same text.
            Screen.until("edited") { "Shoot into the sun at dusk" in mine.content && mine.content in comments() }
            commentMenu(mine.content, R.string.nova_community_menu_sticky)
            // Pinning moves the comment to the top of the list.
            Screen.until("pinned on top") { mine.stick && comments().first() == mine.content }
            // Keeps the current dialog so that the wait can tell when a new confirm dialog has
            // opened.
            val before = ShadowDialog.getLatestDialog()
            commentMenu(mine.content, R.string.nova_community_action_remove)
            Screen.until("asked to confirm") { ShadowDialog.getLatestDialog().let { it !== before && it is AlertDialog && it.isShowing } }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Screen.until("deleted") { mine.id !in store.comments && mine.content !in comments() }
        } finally {
            // Clears the permission and deletes the comment only if it is still stored, because a
            // failure before the delete step would leave it behind.
            synchronized(store) { me.perms = 0L; store.comments[mine.id]?.let(store::deleteComment) }
        }
    }

    @Test
    fun replyToATappedReplySendsTheTypedText() {
        open(store.articles.values.first { it.subject == "Golden hour tips" })
        Screen.until("replies listed") { adapter.data.any { it is CommentItem.ReplyItem } }
        // Tapping the first reply's text targets the input at that reply.
        show(pollRow + 2 + adapter.data.indexOfFirst { it is CommentItem.ReplyItem }).findViewById<View>(R.id.comment_content).performClick()
        screen.getBinding().commentView.findViewById<EditText>(R.id.input_text).setText("Lake Bled, early October.")
        screen.getBinding().commentView.findViewById<View>(R.id.button_send).performClick()
        try {
            // The stored comment must be a reply and hold the typed text.
            Screen.until("the typed reply stored") { synchronized(store) { store.comments.values.any { it.isReply && "Lake Bled, early October." in it.content } } }
        } finally {
            // Deletes every comment containing the text, so repeated sends are all removed too.
            synchronized(store) { store.comments.values.filter { "Lake Bled, early October." in it.content }.forEach(store::deleteComment) }
        }
    }

    @Test
    fun sortingChangesTheOrderOfTheComments() {
        val post = store.articles.values.first { it.subject == "Golden hour tips" }
        // Adds a comment so the post has comments that sorting can reorder.
        synchronized(store) { store.addComment(store.user(3), post, 0, 0, "Try a reflector", emptyList()) }
        val next = synchronized(store) {
            store.publish(store.user(2), 1, photo.id, "Fog at dawn", "<p>Go early.</p>", emptyList()).also {
                store.addComment(store.user(3), it, 0, 0, "First light", emptyList()); store.addComment(store.user(4), it, 0, 0, "Bring a tripod", emptyList())
            }
        }
        open(post)
        Screen.until("comments listed") { "Try a reflector" in comments() }
        // Expected orders come from the store's own records, so comments left by other tests are
        // counted too.
        val roots = store.comments.values.filter { it.tid == post.id && !it.isReply }
        val earliest = roots.sortedBy { it.ctime }.map { it.content }
        // Most likes first, with ties broken newest first. Two comments with no likes come out
        // with the later ctime first.
        val hot = roots.sortedWith(compareByDescending<stubs.server.Comment> { it.likes.size }.thenByDescending { it.ctime }).map { it.content }
        fun sort(label: Int, expected: List<String>) {
            // The sort bar sits at pollRow + 1, right after the poll.
            show(pollRow + 1).findViewById<View>(R.id.button_sort).performClick()
            pick(popup(), screen.getString(label))
            Screen.until("sorted by ${screen.getString(label)}") { comments() == expected }
        }
        fun label() = Screen.all<android.widget.TextView>(list).first { it.id == R.id.text_sort }.text
        sort(R.string.nova_community_sort_by_heat, hot)
        // The default order is expected to be newest first, the reverse of earliest.
        sort(R.string.nova_community_sort_by_default, earliest.reversed())
        sort(R.string.nova_community_sort_by_time, earliest)
        // the next article opens in the order chosen
        open(next)
        // First light was added before Bring a tripod, so time order lists it first. Neither has
        // likes, so heat order breaks the tie newest first and puts Bring a tripod on top.
        Screen.until("earliest first on the next article") { comments() == listOf("First light", "Bring a tripod") }
        // The label on the next article shows the order carried over from the last choice.
        assertEquals(screen.getString(R.string.nova_community_sort_by_time), label())
        sort(R.string.nova_community_sort_by_heat, listOf("Bring a tripod", "First light"))
        assertEquals(screen.getString(R.string.nova_community_sort_by_heat), label())
    }

    @Test
    fun theNextPageOfCommentsListsEachCommentOnce() {
        // Twenty-one comments one second apart, all in the past, give a fixed time order.
        val start = System.currentTimeMillis() - 60_000
        val post = synchronized(store) {
            store.publish(store.user(2), 1, photo.id, "Star trails", "<p>Thirty minutes at f/4.</p>", emptyList()).also { a ->
                for (i in 1..21) store.addComment(store.user(3), a, 0, 0, "Trail $i", emptyList(), start + i * 1000L)
            }
        }
        try {
            open(post)
            Screen.until("comments listed") { comments().isNotEmpty() }
            // A 22nd comment is added after the screen loaded, then the sort reload fetches it.
            synchronized(store) { store.addComment(store.user(3), post, 0, 0, "Trail 22", emptyList(), start + 22_000L) }
            show(pollRow + 1).findViewById<View>(R.id.button_sort).performClick()
            pick(popup(), screen.getString(R.string.nova_community_sort_by_default))
            // Newest first, the first page holds 20 comments, Trail 22 down to Trail 3, which
            // leaves Trail 2 and Trail 1 for the next page.
            Screen.until("the newest twenty") { comments() == (22 downTo 3).map { "Trail $it" } }
            // someone comments meanwhile; then the list is pulled up past its end
            synchronized(store) { store.addComment(store.user(4), post, 0, 0, "Lovely colours", emptyList()) }
            // The last row is laid out first, so the drag starts at the end of the list.
            show(list.adapter!!.itemCount - 1)
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val x = at[0] + list.width / 2f
            // The drag starts 10 px above the list's bottom edge and at its horizontal middle.
            val y = at[1] + list.height - 10f
            (listOf(MotionEvent.ACTION_DOWN to y) + (1..10).map { MotionEvent.ACTION_MOVE to y - it * 40f } + listOf(MotionEvent.ACTION_UP to y - 400f))
                .forEachIndexed { i, (action, yi) -> list.rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 16L, action, x, yi, 0)) }
            // Trail 1 is the oldest comment and the last one on the next page.
            Screen.until("the next page listed") { "Trail 1" in comments() }
            // Equal only if no comment appears twice. A comment repeated across the two pages
            // fails here.
            assertEquals(comments().distinct(), comments())
        } finally {
            // Deleting the article cleans up this post.
            synchronized(store) { store.deleteArticle(post) }
        }
    }
}

/*
 * Exercises the comment detail screen for one seeded comment, checking each action against the
 * shared store. Before every test, Robolectric is set to refuse undeclared activities,
 * CircleRouter turns threadId and parentCid into a navigator from the main activity, and the test
 * waits until the replies adapter has data. replies reads the second adapter of the list's
 * ConcatAdapter. Tests act through views, dialogs and popup menus, then poll the store for likes,
 * new replies with or without an uploaded photo, a report and a pin. The pin test restores user
 * 1's permission and deletes its post in a finally block.
 */
package circle.ui

import start.Screen
import start.described
import start.withText
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.community.report.ReportFragment
import app.community.report.ReportSubmitFragment
import app.community.report.ReportTypesFragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import app.gallery.binding.PickResult
import app.circle.adapter.CommentDetailAdapter
import app.base.BaseApp
import app.util.CircleRouter
import com.garberex.appcompat.widget.COUIButton
import com.ixlalor.community.circle.CommentDetailActivity
import com.ixlalor.community.circle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.SharedServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Comment detail, opened from a comment link as the app routes it or by its button under the comment: the replies, a new reply, one with a photo, a report, pin. */
@RunWith(RobolectricTestRunner::class)
class CommentDetailTest {
    private val store = SharedServer.server.store
    /**
     * first throws if no stored comment has this exact text.
     */
    private val comment = store.comments.values.first { it.content == "Great tips, trying this tomorrow!" }
    /**
     * Set in open, before each test.
     */
    private lateinit var screen: CommentDetailFragment

    @Before
    fun open() {
        // With checkActivities(true), starting an activity that the manifest does not declare
        // fails, so routing has to reach a declared screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val main = Screen.main().requireActivity()
        // Both ids go in as strings; the !! fails the test here if no navigator is created for
        // these params.
        CircleRouter.createNavigator(main, mapOf("threadId" to "${comment.tid}", "parentCid" to "${comment.id}"))!!.forward()
        screen = Screen.next(main, CommentDetailActivity::class.java).supportFragmentManager.fragments.first { it is CommentDetailFragment } as CommentDetailFragment
        assertTrue(Screen.until { replies().isNotEmpty() })
    }

    /**
     * Index 1 of the ConcatAdapter is read as the replies adapter; orEmpty makes null contents
     * compare as empty text.
     */
    private fun replies() =
        ((screen.getBinding().commentList.adapter as ConcatAdapter).adapters[1] as CommentDetailAdapter).data.map { it.content.orEmpty() }

    @Test
    fun listsTheReplies() {
        // Order matters: the screen must list the replies in the order repliesOf returns them.
        assertEquals(store.repliesOf(comment.id).map { it.content }, replies())
    }

    @Test
    fun theTopCommentsLikeLikesItOnTheServerAndATapAgainUnlikesIt() {
        val description = screen.getString(R.string.nova_community_like_description)
        // described finds a view by its content description; !! fails if no like button is found
        // in the list.
        fun like() = screen.getBinding().commentList.described(description)!!
        fun liked() = synchronized(store) { 1L in comment.likes }
        fun shows(n: Int) = screen.getBinding().commentList.withText(screen.resources.getQuantityString(R.plurals.nova_community_like_count, n, n))?.isShown == true
        // The starting state is read rather than assumed, so the test works whether or not user 1
        // already likes the comment, and each step waits for a flip relative to it.
        val before = liked()
        // others leaves out user 1's own like: with 4 likes including user 1, others is 3, so the
        // line must read 4 while liked and must not read 4 while unliked.
        val others = synchronized(store) { comment.likes.size } - (if (before) 1 else 0)
        // the line under the comment reads one more than the others' likes exactly while it is liked
        Screen.tap(like())
        // All three must flip together: the store's likes, the button's activated state and the
        // count line.
        Screen.until("the like changed on the server and in its line") { liked() != before && like().isActivated != before && shows(others + 1) != before }
        Screen.tap(like())
        Screen.until("changed back") { liked() == before && like().isActivated == before && shows(others + 1) == before }
    }

    @Test
    fun sendPostsAReply() {
        screen.getBinding().commentView.findViewById<EditText>(R.id.input_text).setText("Good luck with it")
        screen.getBinding().commentView.findViewById<View>(R.id.button_send).performClick()
        // The store must first gain a reply by user 1 containing the text; only then must the
        // screen list it.
        assertTrue(Screen.until { store.repliesOf(comment.id).any { "Good luck with it" in it.content && it.uid == 1L } })
        assertTrue(Screen.until { replies().any { "Good luck with it" in it } })
    }

    @Test
    fun aReplyWithAPhotoShowsThePhotoOnceUploadedAndIsSentWithIt() {
        val view = screen.getBinding().commentView
        val activity = screen.requireActivity()
        // A real 64x48 PNG is written to the cache dir, so the picked Uri points to a decodable
        // file.
        val png = File(activity.cacheDir, "dawn.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        view.findViewById<View>(R.id.btn_insert_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        Screen.until("the gallery opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The started intent is answered with RESULT_OK and a PickResult holding only the file's
        // Uri.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            PickResult(false, listOf(Uri.fromFile(png))).writeToIntent(Intent()))
        // uploaded: the photo shows without the loading veil
        Screen.until("the photo shown uploaded") {
            // Passes only when the image frame shows and neither the loading view nor its
            // background does.
            view.findViewById<View>(R.id.fl_display_image).isShown && listOf(R.id.v_comment_loading, R.id.v_comment_bg).none { view.findViewById<View>(it).isShown }
        }
        view.findViewById<EditText>(R.id.input_text).setText("Mine from this morning")
        view.findViewById<View>(R.id.button_send).performClick()
        // attachments.size == 1 ties the sent reply to the one uploaded photo.
        assertTrue(Screen.until { store.repliesOf(comment.id).any { "Mine from this morning" in it.content && it.attachments.size == 1 } })
    }

    @Test
    fun reportFromTheCommentMenuSubmitsTheReason() {
        // A long press on position 0 opens that row's popup menu.
        screen.getBinding().commentList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val report = screen.getString(R.string.nova_community_action_report)
        // The report entry is found by matching each adapter item to the localized label, so its
        // position in the menu does not matter; first throws if it is absent.
        menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it) == report }, 0)
        assertTrue(Screen.until { screen.childFragmentManager.findFragmentByTag("report") != null })
        // The sheet tagged report nests ReportFragment, which hosts the types list first and then
        // the submit form.
        val panel = screen.childFragmentManager.findFragmentByTag("report")!!.childFragmentManager.fragments.first { it is ReportFragment }
        val types = panel.childFragmentManager.fragments.first { it is ReportTypesFragment } as ReportTypesFragment
        assertTrue(Screen.until { (types.getBinding().recyclerView.adapter?.itemCount ?: 0) > 0 })
        // Choosing the first report type is expected to add ReportSubmitFragment to the panel.
        types.getBinding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Screen.until { panel.childFragmentManager.fragments.any { it is ReportSubmitFragment } })
        val submit = panel.childFragmentManager.fragments.first { it is ReportSubmitFragment } as ReportSubmitFragment
        // Counted before submitting, so the wait sees a new report arrive; the last report's
        // toString must then hold the reason.
        val before = store.reports.size
        submit.getBinding().reportReason.setText("Copied from my blog")
        submit.getBinding().actionButton.performClick()
        assertTrue(Screen.until { store.reports.size > before })
        assertTrue("Copied from my blog" in store.reports.last().toString())
    }

    @Test
    fun allRepliesButtonOpensAHotCommentWhereAModeratorPinsIt() {
        val me = store.user(1)
        // Under the store lock: a post by Ana in Photography, a top-level comment by user 3 and
        // four replies to it by Ana, which the article is expected to offer through an all-replies
        // button.
        val (post, hot) = synchronized(store) {
            me.perms = 4096L // a moderator may pin comments
            val ana = store.users.values.first { it.nickname == "Ana Silva" }
            val post = store.publish(ana, 1, store.circles.values.first { it.name == "Photography" }.id, "Rainy streets", "<p>Reflections everywhere.</p>", emptyList())
            // The replies below pass hot.id where this comment passes 0.
            val hot = store.addComment(store.user(3), post, 0, 0, "Puddles make the best mirrors", emptyList())
            listOf("Agreed", "So true", "Trying it", "Nice").forEach { store.addComment(ana, post, hot.id, 0, it, emptyList()) }
            post to hot
        }
        try {
            // the profile tab reloads the signed-in user, now with the permission
            Screen.main("profile")
            // Waits until the app's current user carries the raised permission, before the comment
            // menu is opened.
            Screen.until("moderator") { BaseApp.getInstance().currentUser?.permission == 4096L }
            val article = ArticleDetailTest.openFromFeed(post.id)
            val list = (article.supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment).getBinding().articleRecyclerView
            val label = article.getString(R.string.nova_community_all_comments_label)
            fun button() = Screen.all<COUIButton>(list).firstOrNull { it.text == label }
            Screen.until("all replies offered") {
                // Each poll scrolls to the last item and advances the looper 50 ms to lay it out,
                // until a COUIButton with the label exists.
                list.scrollToPosition(list.adapter!!.itemCount - 1); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); button() != null
            }
            button()!!.performClick()
            val detail = Screen.next(article, CommentDetailActivity::class.java).supportFragmentManager.fragments.first { it is CommentDetailFragment } as CommentDetailFragment
            val top = detail.getBinding().commentList
            // Polls with 50 ms of looper time until some text in the list contains the comment.
            Screen.until("its text shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Screen.texts(top).any { "Puddles make the best mirrors" in it } }
            top.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
            val pin = detail.getString(R.string.nova_community_menu_sticky)
            menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it) == pin }, 0)
            // hot is the store's own object, so the pin shows as its stick flag turning true.
            Screen.until("pinned") { hot.stick }
        } finally {
            // Resets user 1's perms to 0 and deletes the post even when an assertion fails.
            synchronized(store) { me.perms = 0L; store.deleteArticle(post) }
        }
    }
}

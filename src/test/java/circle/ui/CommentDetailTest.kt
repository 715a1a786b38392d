package circle.ui

import start.Screen
import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.community.report.ReportFragment
import app.community.report.ReportSubmitFragment
import app.community.report.ReportTypesFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.circle.adapter.CommentDetailAdapter
import app.util.CircleRouter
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
import start.SharedServer

/** Comment detail, opened from a comment link as the app routes it: the replies, a new reply, a report. */
@RunWith(RobolectricTestRunner::class)
class CommentDetailTest {
    private val store = SharedServer.server.store
    private val comment = store.comments.values.first { it.content == "Great tips, trying this tomorrow!" }
    private lateinit var screen: CommentDetailFragment

    @Before
    fun open() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val main = Screen.main().requireActivity()
        CircleRouter.createNavigator(main, mapOf("threadId" to "${comment.tid}", "parentCid" to "${comment.id}"))!!.forward()
        screen = Screen.next(main, CommentDetailActivity::class.java).supportFragmentManager.fragments.first { it is CommentDetailFragment } as CommentDetailFragment
        assertTrue(Screen.until { replies().isNotEmpty() })
    }

    private fun replies() =
        ((screen.getBinding().commentList.adapter as ConcatAdapter).adapters[1] as CommentDetailAdapter).data.map { it.content.orEmpty() }

    @Test
    fun listsTheReplies() {
        assertEquals(store.repliesOf(comment.id).map { it.content }, replies())
    }

    @Test
    fun sendPostsAReply() {
        screen.getBinding().commentView.findViewById<EditText>(R.id.input_text).setText("Good luck with it")
        screen.getBinding().commentView.findViewById<View>(R.id.button_send).performClick()
        assertTrue(Screen.until { store.repliesOf(comment.id).any { "Good luck with it" in it.content && it.uid == 1L } })
        assertTrue(Screen.until { replies().any { "Good luck with it" in it } })
    }

    @Test
    fun reportFromTheCommentMenuSubmitsTheReason() {
        screen.getBinding().commentList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val report = screen.getString(R.string.nova_community_action_report)
        menu.performItemClick(null, (0 until menu.adapter.count).first { menu.adapter.getItem(it) == report }, 0)
        assertTrue(Screen.until { screen.childFragmentManager.findFragmentByTag("report") != null })
        val panel = screen.childFragmentManager.findFragmentByTag("report")!!.childFragmentManager.fragments.first { it is ReportFragment }
        val types = panel.childFragmentManager.fragments.first { it is ReportTypesFragment } as ReportTypesFragment
        assertTrue(Screen.until { (types.getBinding().recyclerView.adapter?.itemCount ?: 0) > 0 })
        types.getBinding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Screen.until { panel.childFragmentManager.fragments.any { it is ReportSubmitFragment } })
        val submit = panel.childFragmentManager.fragments.first { it is ReportSubmitFragment } as ReportSubmitFragment
        val before = store.reports.size
        submit.getBinding().reportReason.setText("Copied from my blog")
        submit.getBinding().actionButton.performClick()
        assertTrue(Screen.until { store.reports.size > before })
        assertTrue("Copied from my blog" in store.reports.last().toString())
    }
}

package circle.ui

import android.view.View
import android.widget.EditText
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
import start.SharedServer

/** Comment detail, opened from a comment link as the app routes it: the replies, and a new reply. */
@RunWith(RobolectricTestRunner::class)
class CommentDetailTest {
    private val store = SharedServer.server.store
    private val comment = store.comments.values.first { it.content == "Great tips, trying this tomorrow!" }
    private lateinit var screen: CommentDetailFragment

    @Before
    fun open() {
        val main = Signed.home().requireActivity()
        CircleRouter.createNavigator(main, mapOf("threadId" to "${comment.tid}", "parentCid" to "${comment.id}"))!!.forward()
        screen = Signed.next(main, CommentDetailActivity::class.java).supportFragmentManager.fragments.first { it is CommentDetailFragment } as CommentDetailFragment
        assertTrue(Signed.until { replies().isNotEmpty() })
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
        assertTrue(Signed.until { store.repliesOf(comment.id).any { "Good luck with it" in it.content && it.uid == 1L } })
        assertTrue(Signed.until { replies().any { "Good luck with it" in it } })
    }
}

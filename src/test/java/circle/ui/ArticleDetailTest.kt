package circle.ui

import start.Screen
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ConcatAdapter
import app.circle.adapter.CommentItem
import app.circle.adapter.EmptyStateAdapter
import app.post.attachment.PublishNavigator
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.circle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.SharedServer

/** Article detail, opened by its route from the home screen: the post and its comments, like, comment. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {
    private val store = SharedServer.server.store
    private val post = store.articles.values.first { it.subject == "Golden hour tips" }
    private lateinit var screen: ArticleFragment

    @Before
    fun open() {
        val main = Screen.main().requireActivity()
        PublishNavigator.openArticleDetail(main, post.id)
        screen = Screen.next(main, ArticleActivity::class.java).supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment
        assertTrue(Screen.until { comments().isNotEmpty() })
    }

    private fun comments() =
        ((screen.getBinding().articleRecyclerView.adapter as ConcatAdapter).adapters.last() as EmptyStateAdapter).data.filterIsInstance<CommentItem.Item>().map { it.data.content.orEmpty() }

    @Test
    fun showsThePostAndItsComments() {
        assertEquals("Golden hour tips", screen.article?.title)
        assertEquals(store.comments.values.filter { it.tid == post.id && !it.isReply }.map { it.content }.toSet(), comments().toSet())
    }

    @Test
    fun likeButtonLikesThePost() {
        val liked = 1L in post.likes
        screen.getBinding().commentView.findViewById<View>(R.id.button_like).performClick()
        assertTrue(Screen.until { (1L in post.likes) != liked })
    }

    @Test
    fun sendPostsACommentAndListsIt() {
        screen.getBinding().commentView.findViewById<EditText>(R.id.input_text).setText("Trying this at dawn")
        screen.getBinding().commentView.findViewById<View>(R.id.button_send).performClick()
        assertTrue(Screen.until { store.comments.values.any { it.tid == post.id && "Trying this at dawn" in it.content } })
        assertTrue(Screen.until { comments().any { "Trying this at dawn" in it } })
    }
}

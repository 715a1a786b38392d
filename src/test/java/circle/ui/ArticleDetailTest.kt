/*
 * Checks the article screen for one seeded post, opened by its detail route before each test, plus
 * a moment opened from the home feed. The setup waits until comments are listed, so every test
 * starts on a loaded page. The comments helper reads the list's last adapter, and typed fills the
 * comment box. The companion's openFromFeed, also used by ArticleActionsTest, finds a post's card
 * in the explore feed, scrolls it into view and taps a clickable view inside it.
 */
package circle.ui

import start.Screen
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.card.HomeUiItem
import app.circle.adapter.CommentItem
import app.circle.adapter.EmptyStateAdapter
import app.model.CircleArticle
import app.post.attachment.PublishNavigator
import circle.adapter.ArticleImageHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.community.circle.AddLinkActivity
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment
import com.ixlalor.community.common.ui.GalleryActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.SharedServer

/** Article detail, opened by its route or from the home feed: the post and its comments, like, comment, mention, photos. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {
    private val store = SharedServer.server.store
    /**
     * Looked up by subject in the shared store, so comments and likes left by other tests may
     * already be on it.
     */
    private val post = store.articles.values.first { it.subject == "Golden hour tips" }
    private lateinit var screen: ArticleFragment

    @Before
    fun open() {
        val main = Screen.main().requireActivity()
        PublishNavigator.openArticleDetail(main, post.id)
        screen = Screen.next(main, ArticleActivity::class.java).supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment
        // assertTrue makes the setup fail if comments never appear.
        assertTrue(Screen.until { comments().isNotEmpty() })
    }

    private fun comments() =
        ((screen.getBinding().articleRecyclerView.adapter as ConcatAdapter).adapters.last() as EmptyStateAdapter).data.filterIsInstance<CommentItem.Item>().map { it.data.content.orEmpty() }

    /** The comment box with [text] typed and the cursor after it. */
    private fun typed(text: String) = screen.getBinding().commentView.findViewById<EditText>(R.id.input_text).apply {
        setText(text)
        // With the cursor at the end, whatever the screen inserts, such as a mention or a link,
        // goes after the typed text.
        setSelection(length())
    }

    @Test
    fun showsThePostAndItsComments() {
        assertEquals("Golden hour tips", screen.article?.title)
        // Compared as sets, so order and repeats are ignored. The expected set comes from the
        // store, which other tests also add to.
        assertEquals(store.comments.values.filter { it.tid == post.id && !it.isReply }.map { it.content }.toSet(), comments().toSet())
    }

    @Test
    fun likeButtonLikesThePost() {
        // Other tests may already have liked the post, so the check only asks that user 1's like
        // flips either way.
        val liked = 1L in post.likes
        screen.getBinding().commentView.findViewById<View>(R.id.button_like).performClick()
        assertTrue(Screen.until { (1L in post.likes) != liked })
    }

    @Test
    fun sendPostsACommentAndListsIt() {
        screen.getBinding().commentView.findViewById<EditText>(R.id.input_text).setText("Trying this at dawn")
        screen.getBinding().commentView.findViewById<View>(R.id.button_send).performClick()
        // Checks the server first, then the list, so a failure shows which of the two is missing
        // the comment.
        assertTrue(Screen.until { store.comments.values.any { it.tid == post.id && "Trying this at dawn" in it.content } })
        assertTrue(Screen.until { comments().any { "Trying this at dawn" in it } })
    }

    @Test
    fun commentInputMentionsAUserAndOffersAPhoto() {
        val activity = screen.requireActivity()
        val input = typed("Great frame ")
        // Typing @ starts the mention picker for a result, and Screen.mention answers that
        // request.
        input.text.append("@")
        Screen.mention(activity, shadowOf(activity).nextStartedActivityForResult.intent)
        // The text must start with "Great frame @" plus a non-space character and hold only one @.
        // A mention added next to the typed @ rather than in its place fails this.
        Screen.until("mention in place of the typed @") { Regex("^Great frame @\\S.*").matches(input.text) && input.text.count { it == '@' } == 1 }

        screen.getBinding().commentView.findViewById<View>(R.id.btn_insert_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        Screen.until("the photo picker opened") { shadowOf(activity).nextStartedActivityForResult != null }
    }

    @Test
    fun aLinkAddedInTheCommentBoxKeepsWhatWasTyped() {
        val activity = screen.requireActivity()
        val input = typed("Source:")
        val add = screen.getBinding().commentView.findViewById<android.widget.ImageButton>(R.id.btn_insert_user)
        // the add-link and back-to-top buttons show an icon
        val top = Screen.views(screen.requireView()).first { it.contentDescription == "Back to top" } as android.widget.ImageView
        assertTrue(add.isShown && add.drawable != null && top.isShown && top.drawable != null)
        add.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Robolectric starts no activity from the recorded intent, so the form is built from it
        // directly.
        val form = Robolectric.buildActivity(AddLinkActivity::class.java, pick.intent).setup().get()
        Screen.all<EditText>(form.window.decorView).let { it[0].setText("Star charts"); it[1].setText("https://example.org/stars") }
        shadowOf(form).clickMenuItem(R.id.menu_confirm)
        // Hands the form's result back to the screen as if the form had returned.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // Only the title is inserted, after a space and followed by one; the URL does not appear
        // in the text.
        Screen.until("the link after the typed text") { input.text.toString() == "Source: Star charts " }
    }

    @Test
    fun aMomentFromTheFeedShowsItsTextAndPhotosAndAPhotoOpensTheViewer() {
        val leo = store.users.values.first { it.nickname == "Leo Park" }
        val moment = synchronized(store) {
            // A moment with text and two uploaded images of different heights.
            store.publish(leo, 2, null, "", "Two lakes in one day.",
                listOf(store.image("lake-a.png", 0x264653, 640, 160, leo.id).id, store.image("lake-b.png", 0xE9C46A, 640, 200, leo.id).id))
        }
        val activity = openFromFeed(moment.id)
        val detail = activity.supportFragmentManager.fragments.first { it is ArticleFragment } as ArticleFragment
        val list = detail.getBinding().articleRecyclerView
        fun photos() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ArticleImageHolder>()
        // Each poll runs the main looper, letting the list bind its image holders.
        Screen.until("text and both photos shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "Two lakes in one day." in Screen.texts(list).joinToString() && photos().size == 2 }
        // No text in the state layout is shown, so no empty or error message covers the list.
        assertTrue(Screen.all<TextView>(detail.getBinding().stateLayout).none { it.isShown })
        photos()[1].itemView.performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, viewer.component?.className)
        // Tapping the second photo opens the viewer at index 1.
        assertEquals(1, viewer.getIntExtra("image_Index", -1))
    }

    companion object {
        /** Opens the post from the home feed as a tap on its card does; a post just published heads the feed. */
        fun openFromFeed(postId: Long): ArticleActivity {
            val main = Screen.main()
            // The explore feed is nested in the home fragment, which sits in the main screen's
            // child fragments.
            val explore = main.childFragmentManager.fragments.first { it is CircleHomeFragment }.childFragmentManager.fragments.first { it is ExploreFragment }
            val list = explore.requireView().findViewById<RecyclerView>(R.id.list)
            // Cards that hold something other than a CircleArticle give null here and never match.
            fun index() = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as HomeUiItem<*>).data as? CircleArticle)?.id == postId }
            Screen.until("listed in the feed") { index() >= 0 }
            list.scrollToPosition(index())
            // The card's view holder exists only after layout, so each poll runs the main looper
            // by 50 ms.
            Screen.until("card shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.findViewHolderForAdapterPosition(index()) != null }
            // Taps the first view in the card that has a click listener.
            Screen.views(list.findViewHolderForAdapterPosition(index())!!.itemView).first { it.hasOnClickListeners() }.performClick()
            return Screen.next(main.requireActivity(), ArticleActivity::class.java)
        }
    }
}

/*
 * Checks the home tab against the shared store: the Explore feed with its recommended, banner and
 * top-creator rows, My Circle, and the all-circles screen. Before each test, undeclared activities
 * are made to fail and the CircleHomeFragment is taken from the main screen. items and articles
 * read a page list's BaseQuickAdapter data, with articles keeping only CircleArticle payloads.
 * exploreRow finds the first feed item of a given payload type that matches, scrolls to it and
 * waits, advancing the main looper, until its view holder exists. Each test acts through taps and
 * then polls the store or the views for the result.
 */
package circle.ui

import start.Screen
import start.described
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import app.binding.AbstractCircleCardBinding
import app.binding.CircleThreadContentBinding
import app.home.model.BannerData
import app.home.model.SmallBannerData
import app.home.model.TopCreatorData
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.common.ui.widget.CircleMineFollowingRecyclerview
import com.ixlalor.community.common.ui.widget.ExploreBannerFrameLayout
import app.ui.adapter2.ExplorePopularAdapter
import app.card.HomeUiItem
import app.circle.ui.HandlerBindingViewHolder
import app.model.CircleArticle
import app.model.CircleInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.community.circle.CircleAllListActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SharedServer
import start.withText
import java.time.Duration

/** Home tab: the Explore feed, My Circle and the all-circles list, from the server, for the signed-in user 1. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val store = SharedServer.server.store
    private lateinit var home: CircleHomeFragment

    @Before
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // first throws if the main screen holds no CircleHomeFragment.
        home = Screen.main().childFragmentManager.fragments.first { it is CircleHomeFragment } as CircleHomeFragment
    }

    /**
     * The cast throws if the list's adapter is not a BaseQuickAdapter.
     */
    private fun items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Items whose payload is not a CircleArticle, such as banner rows, are dropped.
     */
    private fun articles(page: Fragment) =
        items(page.requireView().findViewById(R.id.list)).mapNotNull { (it as HomeUiItem<*>).data as? CircleArticle }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun exploreListsTheFeedAndLikesAPost() {
        val explore = home.childFragmentManager.fragments.first { it is ExploreFragment }
        assertTrue(Screen.until { articles(explore).any { it.title == "Battery care myths" } })
        val list = explore.requireView().findViewById<RecyclerView>(R.id.list)
        // The index is taken in the full item list, not among articles, since scroll positions
        // count every row.
        val index = items(list).indexOfFirst { ((it as HomeUiItem<*>).data as? CircleArticle)?.title == "Battery care myths" }
        val post = store.articles.values.first { it.subject == "Battery care myths" }
        // The starting like state is read, so the click may either like or unlike and the wait
        // checks for a change.
        val liked = 1L in post.likes
        list.scrollToPosition(index)
        // the feed may hold newer posts above it: lay it out where it scrolled to (frames need the clock)
        assertTrue(Screen.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.findViewHolderForAdapterPosition(index) != null })
        val holder = list.findViewHolderForAdapterPosition(index) as HandlerBindingViewHolder<*>
        // the card shows the post's text, not its HTML, and no poll footer
        val card = holder.binding as CircleThreadContentBinding
        assertTrue(Screen.texts(card.articleContent.root).any { it.trim() == "You don't need to drain your battery to zero. Partial charges are fine." })
        assertFalse(card.commentAndLike.totalText.isShown || card.commentAndLike.dateText.isShown)
        // the like button's icon changes once liked (or unliked)
        val icon = card.commentAndLike.actionButton.drawable.current
        card.commentAndLike.actionButton.performClick()
        assertTrue(Screen.until { (1L in post.likes) != liked && card.commentAndLike.actionButton.drawable.current !== icon })
        // the first post's comment button, tapped where it shows, opens that post
        Screen.tap(exploreRow<CircleArticle>().described(home.getString(R.string.nova_community_comment_description))!!)
        // The started activity must carry the first listed article's id as articleId; a missing
        // extra reads -1 and fails.
        Screen.until("the article opened") { shadowOf(home.requireActivity()).nextStartedActivity?.getLongExtra("articleId", -1) == articles(explore).first().id }
        // an article's picture is drawn across the card, not as a strip
        val golden = exploreRow<CircleArticle> { it.title == "Golden hour tips" }
        // Needs a shown picture wider than half the card and at least half as tall as it is wide.
        assertTrue(Screen.all<ImageFilterView>(golden).any { it.isShown && it.width > golden.width / 2 && it.height >= it.width / 2 })
    }

    /** The Explore row holding [T], scrolled into view. */
    private inline fun <reified T> exploreRow(crossinline match: (T) -> Boolean = { true }): View {
        val explore = home.childFragmentManager.fragments.first { it is ExploreFragment }
        val list = explore.requireView().findViewById<RecyclerView>(R.id.list)
        // A payload that is not T casts to null and is skipped, so only rows of the asked type are
        // matched.
        val found = { item: Any? -> ((item as HomeUiItem<*>).data as? T)?.let(match) == true }
        assertTrue(Screen.until { items(list).any(found) })
        val index = items(list).indexOfFirst(found)
        list.scrollToPosition(index)
        assertTrue(Screen.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.findViewHolderForAdapterPosition(index) != null })
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun exploreShowsRecommendedArticlesAndABannerOpensItsPost() {
        // The recommended list is the first RecyclerView inside the SmallBannerData row.
        val recommended = Screen.all<RecyclerView>(exploreRow<SmallBannerData>()).first()
        assertTrue(Screen.until { recommended.childCount > 0 && recommended.height > 0 })
        val banner = Screen.all<ExploreBannerFrameLayout>(exploreRow<BannerData>()).first()
        lateinit var image: ImageFilterView
        // The first shown picture in the banner is kept for the tap.
        assertTrue(Screen.until { Screen.all<ImageFilterView>(banner).firstOrNull { it.isShown }?.also { image = it } != null })
        image.performClick()
        val article = Screen.next(home.requireActivity(), ArticleActivity::class.java)
        // The opened screen's articleId must name a stored article; a missing extra reads -1 and
        // fails.
        assertTrue(store.articles.containsKey(article.intent.getLongExtra("articleId", -1)))
    }

    @Test
    fun exploreFollowsAndUnfollowsATopCreator() {
        // Of the nested lists, the one with an ExplorePopularAdapter holds the creator cards.
        val creators = Screen.all<RecyclerView>(exploreRow<TopCreatorData>()).first { it.adapter is ExplorePopularAdapter }
        val me = store.user(1)
        // the cards scroll sideways: bring each into view until one shows a creator user 1 doesn't follow
        fun cardAt(i: Int): AbstractCircleCardBinding {
            creators.scrollToPosition(i)
            Screen.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); creators.findViewHolderForAdapterPosition(i) != null }
            return (creators.findViewHolderForAdapterPosition(i) as ExplorePopularAdapter.ExplorePopularViewHolder).binding
        }
        // user 1's own card offers neither Follow nor Following
        val own = (0 until creators.adapter!!.itemCount).asSequence().map(::cardAt).first { it.nameView.text.toString() == me.nickname }
        assertFalse(own.leftButton.isShown || own.rightButton.isShown)
        // firstNotNullOf stops at the first card naming another user whom user 1 does not follow,
        // and throws if there is none.
        val card = (0 until creators.adapter!!.itemCount).firstNotNullOf { i ->
            cardAt(i).takeIf { c -> store.users.values.any { it.nickname == c.nameView.text.toString() && it.id != 1L && it.id !in me.following } }
        }
        val creator = store.users.values.first { it.nickname == card.nameView.text.toString() }
        // The waits below expect leftButton to follow and then show rightButton, and rightButton
        // to unfollow and bring leftButton back.
        card.leftButton.performClick()
        assertTrue(Screen.until { creator.id in me.following && card.rightButton.visibility == View.VISIBLE })
        card.rightButton.performClick()
        assertTrue(Screen.until { creator.id !in me.following && card.leftButton.visibility == View.VISIBLE })
    }

    @Test
    fun myCircleListsPostsOfJoinedCirclesOnly() {
        home.requireView().findViewById<ViewPager2>(R.id.circle_view_pager).setCurrentItem(1, false)
        Screen.until { true }
        val mine = home.childFragmentManager.fragments.first { it is MyCircleFragment }
        assertTrue(Screen.until { articles(mine).any { it.title == "Golden hour tips" } })
        // Ids of circles whose members include user 1; articles with non-positive circleIds are
        // left out of the comparison.
        val joined = store.circles.values.filter { 1L in it.members }.map { it.id }.toSet()
        // Set equality: every joined circle must have a post listed, and no listed post may come
        // from another circle.
        assertEquals(joined, articles(mine).map { it.circleId }.filter { it > 0 }.toSet())
        assertFalse(articles(mine).any { it.title == "Battery care myths" })
        // the row of joined circles above the posts shows them
        val row = Screen.all<CircleMineFollowingRecyclerview>(mine.requireView()).first()
        assertTrue(Screen.until { row.height > 0 && row.childCount > 0 && row.withText(mine.getString(R.string.nova_community_circle_owner))?.isShown == true })
    }

    @Test
    fun menuOpensTheListOfAllCircles() {
        home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_all_circles, 0)
        val all = Screen.next(home.requireActivity(), CircleAllListActivity::class.java)
        val list = all.findViewById<RecyclerView>(R.id.rv_content)
        // containsAll allows extra rows but needs every stored circle's name to be listed.
        assertTrue(Screen.until { items(list).filterIsInstance<CircleInfo>().map { it.name }.containsAll(store.circles.values.map { it.name }) })
        // The list must span the window's full width.
        assertEquals(all.window.decorView.width, list.width)
    }
}

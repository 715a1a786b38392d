/*
 * Robolectric tests that point the app at the shared test server, sign a seeded user in, then call
 * repositories, paging sources and ViewModels directly and compare what they map with the server's
 * store. start() runs before each test. signIn() saves the token before it fetches the profile
 * that it writes into Room. Each paging source is checked through one blocking refresh load made
 * by first().
 */
package app.api

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.params.FavoriteArticleParams
import app.base.BaseApp
import app.comment.BindableItem
import app.comment.CommentListParams
import app.comment.SlimUserInfoWrapper
import app.common.util.AppInfo
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommonListData
import app.model.SlimUserInfo
import app.repo.DefaultProfileRepository
import app.repo.FavoriteRepositoryImpl
import app.repo.FollowersPagingSource
import app.result.Result
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.circle.ui.viewmodel.MentionMembersViewModel
import com.ixlalor.community.common.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStarter
import start.Screen
import start.SharedServer

/** The repositories and paging sources map the stand-in's replies for their ViewModels. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = SharedServer.server

    @Before
    fun start() {
        AppStarter.pointAtServer(app, server.url)
    }

    /**
     * Looks a user up by nickname in the server's store. first throws if no user has that
     * nickname, so a missing seed fails here.
     */
    private fun uid(name: String) = server.store.users.values.first { it.nickname == name }.id

    /** Signs [name] in as the app keeps it: the token and the current user in Room. */
    private fun signIn(name: String) {
        AppInfo.saveToken(server.tokenFor(uid(name)))
        // Clears any user left by an earlier test before the fetched profile is written. After
        // that, currentUser can only become the user signed in now.
        runBlocking { AppDatabase.getInstance().userDao().deleteAllUsers() }
        runBlocking { AppDatabase.getInstance().userDao().updateUserInfo((DefaultProfileRepository().getUserInfo(null) as Result.Success).data) }
        // The current user reaches BaseApp later, so the test polls first. The assertion after it
        // still fails if the wait ends without a match.
        Screen.until(50) { BaseApp.getInstance().currentUser?.id == uid(name) }
        assertEquals(uid(name), BaseApp.getInstance().currentUser?.id)
    }

    /**
     * Runs one refresh load with no key and the given load size, blocking the thread. It casts the
     * result to a Page, so an error or invalid result fails the test with a cast exception.
     */
    private fun <K : Any, V : Any> PagingSource<K, V>.first(size: Int) =
        runBlocking { load(PagingSource.LoadParams.Refresh(null, size, false)) as PagingSource.LoadResult.Page<K, V> }

    @Test
    fun mentionPickerListsTheRecentMentionThenTheFollowing() {
        signIn("Mia Chen")
        // Builds the history repository reflectively by class name, making its no-argument
        // constructor accessible.
        val history = Class.forName("app.api.DefaultMentionHistoryRepository").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance() as MentionHistoryRepository
        val vm = MentionMembersViewModel(DefaultCircleRepository(), history)
        vm.selectMember(SlimUserInfoWrapper(SlimUserInfo(uid("Ana Silva"), "Ana Silva", "")))
        // The selected member reaches the history later, so the test waits until the history is
        // non-empty before building the list.
        Screen.until(50) { runBlocking { history.getHistory() }.isNotEmpty() }
        val page = vm.createDataSource().first(20)
        // Renders labels in brackets, separators as "--" and user items by nickname, so the whole
        // page compares as one list of strings.
        val shown = page.data.map {
            when (it) {
                is BindableItem.Label -> "[" + app.getString(it.value) + "]"
                is BindableItem.Separator -> "--"
                is BindableItem.SlimUserItem -> it.data.data.nickname
                else -> it.toString()
            }
        }
        // Expected order: the recent label, the one mentioned user, a separator, the following
        // label, then the one followed user.
        assertEquals(listOf("[" + app.getString(com.ixlalor.community.circle.R.string.nova_community_label_mention_recent) + "]",
            "Ana Silva", "--", "[" + app.getString(com.ixlalor.community.circle.R.string.nova_community_label_following) + "]", "Leo Park"), shown)
        // A null next key means this single refresh held the whole list.
        assertNull(page.nextKey)
        // The keyword source for "ana" returns only the one matching member.
        assertEquals(listOf("Ana Silva"), MentionUsersPagingSource("ana", DefaultCircleRepository()).first(30).data.map { it.data.nickname })
    }

    @Test
    fun articleCommentsAndLikesMapForTheirScreens() = runBlocking {
        signIn("Sam Lee")
        val golden = server.store.articles.values.first { it.subject == "Golden hour tips" }.id
        val articles = DefaultArticleRepository()
        assertEquals("Golden hour tips", (articles.getArticle(golden) as Result.Success<CircleArticle>).data.title)

        // Page 1 of the most-liked list is not its last page, while page 2 of the latest list is.
        // So the paging flag follows the page number.
        val hot = (articles.listMostLikedComments(CommentListParams(golden, 1, 1)) as Result.Success<CommonListData<CommentDto>>).data
        assertEquals(listOf("Great tips, trying this tomorrow!"), hot.rows.map { it.content })
        assertEquals("Leo Park", hot.rows[0].author?.nickname)
        assertFalse(hot.isLastPage)
        val rest = (articles.listLatestComments(CommentListParams(golden, 2, 1)) as Result.Success<CommonListData<CommentDto>>).data
        assertEquals(listOf("Great tips, trying this tomorrow!"), rest.rows.map { it.content })
        assertTrue(rest.isLastPage)

        // The like makes the article the first of the user's favourites. Unliking at the end
        // returns the shared store to how it was for later tests.
        assertTrue(articles.likeArticle(golden) is Result.Success)
        val liked = (FavoriteRepositoryImpl().getFavoriteArticles(FavoriteArticleParams(uid("Sam Lee"))) as Result.Success).data
        assertEquals(golden, liked.rows.first().id)
        assertTrue(liked.isLastPage)
        assertTrue(articles.unlikeArticle(golden) is Result.Success)
    }

    @Test
    fun aCircleAdminPinsAndUnpinsAnArticle() {
        signIn("Mia Chen")
        val golden = server.store.articles.values.first { it.subject == "Golden hour tips" }
        val vm = CircleCommonViewModel(DefaultCircleRepository(), DefaultArticleRepository())
        // An empty observer keeps result active, so its value updates with nothing else observing
        // it.
        vm.result.observeForever { }
        // Pins, then unpins. After each call the test waits for a success and reads stick on the
        // store's own article object, so the server must change that object in place.
        for (pin in listOf(true, false)) {
            if (pin) vm.stickyArticle(golden.id, golden.circleId!!) else vm.unStickyArticle(golden.id, golden.circleId!!)
            Screen.until(50) { vm.result.value is Result.Success }
            assertTrue(vm.result.value.toString(), vm.result.value is Result.Success)
            assertEquals(pin, golden.stick)
        }
    }

    @Test
    fun memberAndFollowerPagesEndAndRefreshWhereTheyWere() {
        signIn("Mia Chen")
        val photo = server.store.circles.values.first { it.name == "Photography" }.id
        val members = MembersPagingSource(photo, DefaultCircleRepository())
        val page = members.first(20)
        // Members come in the server's order, each as a MemberItem, and the single page has no
        // next key.
        assertEquals(listOf("Mia Chen", "Ana Silva", "Leo Park"), page.data.map { (it as BindableItem.MemberItem).data.name })
        assertNull(page.nextKey)
        // For anchor position 0 in a page whose next key is 2, the refresh key is 1, the page
        // before that next key. So a refresh reloads the page the list was on.
        val first = PagingSource.LoadResult.Page(page.data, null, 2)
        assertEquals(1, members.getRefreshKey(PagingState(listOf(first), 0, PagingConfig(20), 0)))
        val search = SearchMembersPagingSource(photo, "an", DefaultCircleRepository())
        assertEquals(listOf("Ana Silva"), search.first(20).data.map { it.name })
        assertEquals(1, search.getRefreshKey(PagingState(listOf(PagingSource.LoadResult.Page(search.first(20).data, null, 2)), 0, PagingConfig(20), 0)))

        // Followers are compared as a set, so their order is not checked. The two null keys show
        // that one page covers them all.
        val followers = FollowersPagingSource(uid("Mia Chen"), DefaultProfileRepository()).first(20)
        assertEquals(setOf("Leo Park", "Ana Silva", "Sam Lee"), followers.data.map { it.nickname }.toSet())
        assertNull(followers.prevKey)
        assertNull(followers.nextKey)
    }
}

package com.ixlalor.community.search

import android.content.DialogInterface
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppStarter
import start.described
import start.Screen.all
import start.Screen.home
import start.Screen.next
import start.Screen.tap
import start.Screen.until
import start.SharedServer

/** Search from the home screen: the three result tabs, hot topics and the history of searches. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun start() {
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), SharedServer.server.url)
    }

    /** Home, then its Search menu item, as a person would open the search screen. */
    private fun openSearch(): SearchActivity {
        val main = home()
        val toolbar = all<Toolbar>(main.window.decorView).first { it.menu.findItem(R.id.menu_search) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        return next(main, SearchActivity::class.java)
    }

    @Test
    fun aQueryFindsThreadsCirclesAndUsersInThreeTabs() {
        val search = openSearch()
        all<SearchView>(search.window.decorView).first().setQuery("o", true)
        val pager = { all<ViewPager2>(search.window.decorView).firstOrNull() }
        // each tab lists what the server found: a thread, a circle, a user
        for ((tab, found) in listOf("Golden hour tips", "Photography", "Leo Park").withIndex()) {
            assertTrue(until { pager() != null })
            pager()!!.setCurrentItem(tab, false)
            // the list is scrolled down, as a person would, until the result shows
            assertTrue(found, until {
                all<RecyclerView>(pager()!!).forEach { it.scrollBy(0, 200) }
                all<TextView>(pager()!!).any { it.isShown && it.text.contains(found) }
            })
        }
    }

    @Test
    fun hotTopicsAndHistoryChipsSearchAndTheHistoryClears() {
        var search = openSearch()
        all<SearchView>(search.window.decorView).first().setQuery("battery", true)
        until { all<ViewPager2>(search.window.decorView).isNotEmpty() }
        search.finish()
        search = openSearch()
        assertTrue(until { all<Chip>(search.window.decorView).any { it.text == "battery" } })
        // a tapped chip searches for its words
        all<Chip>(search.window.decorView).first { it.text == "battery" }.performClick()
        assertTrue(until { all<ViewPager2>(search.window.decorView).isNotEmpty() })
        assertEquals("battery", all<SearchView>(search.window.decorView).first().query.toString())
        search.finish()
        // the history's clear button asks first, then empties the history
        search = openSearch()
        val history = search.getString(R.string.nova_community_title_search_history)
        assertTrue(until { all<TextView>(search.window.decorView).any { it.isShown && it.text.toString() == history } })
        all<TextView>(search.window.decorView).first { it.isShown && it.text == search.getString(R.string.nova_community_button_clear) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { !all<TextView>(search.window.decorView).any { it.isShown && it.text.toString() == history } })
    }
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aThreadIsLikedFromTheResults() {
        val search = openSearch()
        all<SearchView>(search.window.decorView).first().setQuery("Golden hour", true)
        val pager = { all<ViewPager2>(search.window.decorView).firstOrNull() }
        assertTrue(until { pager()?.let { p -> all<ImageButton>(p).any { it.isShown } } == true })
        val golden = synchronized(SharedServer.server.store) { SharedServer.server.store.articles.values.first { it.subject == "Golden hour tips" } }
        val liked = synchronized(SharedServer.server.store) { 1L in golden.likes }
        // the like button shows its icon, and the article's picture is drawn across the row, not as a strip
        val like = all<ImageButton>(pager()!!).first { it.isShown }
        assertTrue(like.drawable != null && all<ImageFilterView>(pager()!!).any { it.isShown && it.width > like.width * 4 && it.height >= it.width / 2 })
        like.performClick()
        assertTrue(until { synchronized(SharedServer.server.store) { (1L in golden.likes) != liked } })
        // the comment button, tapped where it shows, opens the article
        tap(pager()!!.described(search.getString(R.string.nova_community_comment_description))!!)
        until("the article opened") { shadowOf(search).nextStartedActivity?.getLongExtra("articleId", -1) == golden.id }
    }
}

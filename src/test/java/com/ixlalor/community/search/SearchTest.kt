package com.ixlalor.community.search

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.base.BaseApp
import com.ixlalor.community.bus.LiveDataBus
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.ixlalor.bbs.beta.R as AppR
import com.ixlalor.community.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStarter
import start.SharedServer

/** Search from the home screen: the three result tabs, hot topics and the history of searches. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun start() {
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), SharedServer.server.url)
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> all(view: View): List<T> = views(view).filterIsInstance<T>()

    /** Home, then its Search menu item, as a person would open the search screen. */
    private fun openSearch(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = all<Toolbar>(main.window.decorView).first { it.menu.findItem(R.id.menu_search) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        val intent: Intent = shadowOf(main).nextStartedActivity
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return search
    }

    private fun texts(view: View) = all<TextView>(view).filter { it.isShown }.map { it.text.toString() }

    @Test
    fun aQueryFindsThreadsCirclesAndUsersInThreeTabs() {
        val search = openSearch()
        all<SearchView>(search.window.decorView).first().setQuery("o", true)
        val pager = { all<ViewPager2>(search.window.decorView).firstOrNull() }
        // each tab lists what the server found: a thread, a circle, a user
        for ((tab, found) in listOf("Golden hour tips", "Photography", "Leo Park").withIndex()) {
            assertTrue(waitFor { pager() != null })
            pager()!!.setCurrentItem(tab, false)
            assertTrue(found, waitFor { texts(pager()!!).any { it.contains(found) } })
        }
    }

    @Test
    fun hotTopicsAndHistoryChipsSearchAndTheHistoryClears() {
        var search = openSearch()
        all<SearchView>(search.window.decorView).first().setQuery("battery", true)
        waitFor { all<ViewPager2>(search.window.decorView).isNotEmpty() }
        search.finish()
        search = openSearch()
        assertTrue(waitFor { all<Chip>(search.window.decorView).any { it.text == "battery" } })
        // a tapped chip searches for its words
        all<Chip>(search.window.decorView).first { it.text == "battery" }.performClick()
        assertTrue(waitFor { all<ViewPager2>(search.window.decorView).isNotEmpty() })
        assertEquals("battery", all<SearchView>(search.window.decorView).first().query.toString())
        search.finish()
        // the history's clear button asks first, then empties the history
        search = openSearch()
        val history = search.getString(R.string.nova_community_title_search_history)
        assertTrue(waitFor { texts(search.window.decorView).contains(history) })
        all<TextView>(search.window.decorView).first { it.isShown && it.text == search.getString(R.string.nova_community_button_clear) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { !texts(search.window.decorView).contains(history) })
    }
    @Test
    fun aThreadIsLikedFromTheResults() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LiveDataBus.get("event_home_to_login").post(Unit)
        assertTrue(waitFor { BaseApp.getInstance().hasAppComponent() })
        main.finish()
        val search = openSearch()
        all<SearchView>(search.window.decorView).first().setQuery("Golden hour", true)
        val pager = { all<ViewPager2>(search.window.decorView).firstOrNull() }
        assertTrue(waitFor { pager()?.let { p -> all<ImageButton>(p).any { it.isShown } } == true })
        val golden = synchronized(SharedServer.server.store) { SharedServer.server.store.articles.values.first { it.subject == "Golden hour tips" } }
        val liked = synchronized(SharedServer.server.store) { 1L in golden.likes }
        all<ImageButton>(pager()!!).first { it.isShown }.performClick()
        assertTrue(waitFor { synchronized(SharedServer.server.store) { (1L in golden.likes) != liked } })
    }
}

/*
 * Feeds HandleLinkActivity three intents and checks what it starts and whether it finishes: an
 * article link, an intent holding only a message body, and a my-circles link. The link URLs are
 * built from the shared server's URL. pointAtServer runs before each test, so the app is set to
 * that same server URL.
 */
package com.ixlalor.community.activity

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import circle.ui.MyCircleFragment
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStarter
import start.Screen
import start.SharedServer

/** Deep links: HandleLinkActivity opens the screen its link names and closes. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Before
    fun start() {
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), SharedServer.server.url)
    }

    @Test
    fun linkOpensTheArticleItNames() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SharedServer.server.url + "/app/thread?threadId=7"))
        // Only create() is run, so the activity must have started its target and finished during
        // onCreate.
        val activity = Robolectric.buildActivity(HandleLinkActivity::class.java, intent).create().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, next.component?.className)
        // The 7 from the query's threadId must arrive as a long articleId extra; 0 is the default
        // if the extra is absent.
        assertEquals(7L, next.getLongExtra("articleId", 0))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aMessageWithoutALinkClosesTheScreen() {
        // No data URI, just a body extra holding JSON with a title and no link.
        val intent = Intent().putExtra("body", """{"title":"Welcome back"}""")
        val activity = Robolectric.buildActivity(HandleLinkActivity::class.java, intent).create().get()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun myCirclesLinkOpensTheHomeOnMyCircle() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SharedServer.server.url + "/myCircles"))
        // Screen.next returns the MainActivity that the link activity started.
        val main = Screen.next(Robolectric.buildActivity(HandleLinkActivity::class.java, intent).create().get(), MainActivity::class.java)
        val home = Screen.find(main.supportFragmentManager, CircleHomeFragment::class.java)!!
        val pager = home.requireView().findViewById<ViewPager2>(R.id.circle_view_pager)
        // Expects home pager page 1 to be current, with a resumed MyCircleFragment among the home
        // fragment's children.
        Screen.until("My Circle shown") { pager.currentItem == 1 && home.childFragmentManager.fragments.any { it is MyCircleFragment && it.isResumed } }
    }
}

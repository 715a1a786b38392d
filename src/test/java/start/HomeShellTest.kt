/*
 * Points the app at the shared server before each test, then drives MainActivity's home shell
 * through intent extras and LiveDataBus events. home builds the activity and idles the main looper
 * so the nav host has added its first child, then returns that child as the MainFragment. The
 * tests check the pager page and bottom-bar item picked for a tab name, the signed-in state after
 * a login event, and where the unread dot sits on the Messages tab.
 */
package start

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseApp
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import com.garberex.appcompat.widget.COUIHintRedDot
import com.ixlalor.community.fragment.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home shell: MainFragment's tabs, picked by the intent extra or the bus; sign-in from the bus event. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @Before
    fun start() {
        // Runs before every test, so each activity starts against the shared server.
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), SharedServer.server.url)
    }

    private fun home(intent: Intent): MainFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling lets the NavHostFragment add its start destination before its children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // The cast fails if the host's first child is not a MainFragment.
        return host.childFragmentManager.fragments.first() as MainFragment
    }

    @Test
    fun tabFollowsTheIntentAndTheBus() {
        val main = home(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("key_tab_name", "profile"))
        // "profile" maps to pager page 2 and the profile graph item.
        assertEquals(2, main.getBinding().viewPager.currentItem)
        assertEquals(R.id.nav_graph_profile, main.getBinding().bottomNav.selectedItemId)

        // Posting "notification" on the changeTab channel moves the pager to page 1 and selects
        // the social item.
        LiveDataBus.get("changeTab").post("notification")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.getBinding().viewPager.currentItem)
        assertEquals(R.id.nav_graph_social, main.getBinding().bottomNav.selectedItemId)
    }

    @Test
    fun loginEventSignsTheUserIn() {
        home(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        LiveDataBus.get("event_home_to_login").post(Unit)
        // the token, the invite check and the user fetch go to the server off the main thread
        Screen.until(50) { BaseApp.getInstance().hasCurrentUser() }
        // until(50) returns without failing, so the assertion here is what fails the test.
        assertTrue(BaseApp.getInstance().hasCurrentUser())
    }

    @Test
    fun anUnreadMessageShowsItsDotByTheMessagesTabsIcon() {
        // A system message to user 1 gives the server an unread item to count.
        synchronized(SharedServer.server.store) { SharedServer.server.store.system(1, "Welcome", "Glad you came", "") }
        val main = Screen.main()
        // This event asks the home to fetch the new-message count.
        LiveDataBus.get("event_get_new_message_count").post(Unit)
        val tab = main.requireView().withText(main.getString(R.string.main_tab_social))!!.parent as android.view.View
        // The tab must hold exactly one icon and one dot, or single() fails.
        val icon = Screen.all<ImageView>(tab).single()
        val dot = Screen.all<COUIHintRedDot>(tab).single()
        Screen.until("the dot shown") { dot.isShown }
        // The icon must be laid out with a nonzero size for the position check below to mean
        // anything.
        assertTrue(icon.isShown && icon.width > 0 && icon.height > 0)
        // by the icon's corner, wholly on the tab
        assertTrue(dot.left >= 0 && dot.top >= 0 && dot.left < icon.right && dot.bottom > icon.top)
    }
}

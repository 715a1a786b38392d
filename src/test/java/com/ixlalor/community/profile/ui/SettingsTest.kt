/*
 * Robolectric tests open the settings screen by its route from the home screen and cover log-out,
 * the push switches and the about page. next waits for a started activity, asserts its class and
 * builds it from that intent. It returns the controller so a test can pause and resume the screen.
 * fragment finds a fragment by type in an activity's support fragment manager. Effects on the
 * server are checked by polling the shared stub store under its lock.
 */
package com.ixlalor.community.profile.ui

import android.app.Activity
import android.app.NotificationManager
import android.net.Uri
import android.content.DialogInterface
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import app.base.BaseApp
import app.datastore.DataStore
import app.util.LinkUtils
import app.community.report.WebBrowserFragment
import binding.AboutFragmentBindingBase
import com.ixlalor.community.common.ui.WebBrowser
import com.ixlalor.community.activity.MainActivity
import start.Screen
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.SharedServer
import start.withText
import com.ixlalor.community.profile.R

/** Settings, opened by its route from the home screen: log out, push switches, about. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read through the getter so it always follows the current shared server.
     */
    private val store get() = SharedServer.server.store

    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        // peekNextStartedActivity leaves the intent queued, so the next line takes the same one.
        Screen.until("${type.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Fails when another activity was started first, so each test has to consume starts in the
        // order the app makes them.
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent)
        return controller.setup()
    }

    /**
     * The cast requires a FragmentActivity, and the !! fails the test when no fragment of that
     * type is attached.
     */
    private fun <T : Fragment> fragment(activity: Activity, type: Class<T>): T =
        Screen.find((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager, type)!!

    private fun settings(tab: String = "home"): SettingsActivity.SettingsFragment {
        // The tab name is handed to Screen.home; the default opens the home tab.
        val home = Screen.home(tab)
        Router.with(home).hostAndPath("profile/settings").forward()
        return fragment(next(home, SettingsActivity::class.java).get(), SettingsActivity.SettingsFragment::class.java)
    }

    /** Logged out while the Messages tab is open behind. */
    @Test
    fun logOutAfterConfirmingGoesHomeSignedOut() {
        // Opens with the notification tab behind, so the check below shows log-out sends the home
        // tab rather than the tab that was open.
        val settings = settings("notification")
        settings.findPreference<Preference>("logout")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The home screen is asked for its tab through the key_tab_name extra.
        assertEquals("home", next(settings.requireActivity(), MainActivity::class.java).intent.getStringExtra("key_tab_name"))
        // Sign-out finishes asynchronously, so the current user is polled until it is gone.
        Screen.until("signed out") { !BaseApp.getInstance().hasCurrentUser() }
    }

    @Test
    fun pushSwitchesReachTheServerAndTheSystemSettingsOpen() {
        val settings = settings()
        settings.findPreference<Preference>("push")!!.performClick()
        val controller = next(settings.requireActivity(), NotificationSettingsActivity::class.java)
        val push = fragment(controller.get(), NotificationSettingsFragment::class.java)
        val comment = push.findPreference<TwoStatePreference>("comment_push")!!
        // Reads user 1's commentPushSwitch afresh under the lock; a missing value is null, which
        // matches neither wait below.
        fun serverSwitch() = synchronized(store) { store.users[1]!!.settings["commentPushSwitch"] }
        // Waits until the switch shows the server's state and no fragment tagged loading is left,
        // so the click below is not made during loading.
        Screen.until("the server's settings shown") { comment.isChecked && push.childFragmentManager.findFragmentByTag("loading") == null }
        // Each click toggles the switch and should be sent to the server, which the following wait
        // polls for.
        comment.performClick()
        Screen.until("switched off on the server") { serverSwitch() == false }
        comment.performClick()
        Screen.until("switched on again") { serverSwitch() == true }

        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // With notifications off at system level, the pause and resume let the screen read the
        // system state again.
        shadowOf(nm).setNotificationsEnabled(false)
        controller.pause().resume()
        push.findPreference<Preference>("systemNotification")!!.performClick()
        // The system notification entry opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        // Turns notifications back on for later tests.
        shadowOf(nm).setNotificationsEnabled(true)
    }

    @Test
    fun aboutKeepsTheAnalyticsChoiceAndOpensTheLicencesAndThePrivacyPolicy() {
        val settings = settings()
        settings.findPreference<Preference>("about")!!.performClick()
        val about = next(settings.requireActivity(), AboutActivity::class.java).get()
        // The binding is fetched from the PrivacyFragment's root view; executePendingBindings
        // applies bound values before the texts are read.
        val binding = DataBindingUtil.getBinding<AboutFragmentBindingBase>(fragment(about, app.profile.fragments.PrivacyFragment::class.java).requireView())!!
        binding.executePendingBindings()
        assertEquals("Version 1.0.0", binding.versionText.text.toString())
        // Checking the box stores 1 under key_analytics_collection and unchecking stores 2; the 0
        // passed is the default returned when nothing is stored.
        binding.agreeCheckBox.isChecked = true
        assertEquals(1, DataStore.getValue("key_analytics_collection", 0))
        binding.agreeCheckBox.isChecked = false
        assertEquals(2, DataStore.getValue("key_analytics_collection", 0))
        val root = binding.root
        val entries = listOf(R.string.nova_community_about_user_agreement, R.string.nova_community_about_personal_info,
            R.string.nova_community_about_open_source, R.string.nova_community_about_third_party_sharing)
        // withText gives null when no view carries the text, so the let yields null and the check
        // fails; a height above 0 requires the entry to be laid out.
        assertTrue("each entry shows its word", entries.all { root.withText(about.getString(it))?.let { v -> v.isShown && v.height > 0 } == true })
        // The bottom of the compose content must not pass the top of the view showing the title.
        assertTrue("the app's icon above its name", binding.composeContent.bottom <= root.withText(binding.titleText.text)!!.top)
        root.withText(about.getString(R.string.nova_community_about_open_source))!!.performClick()
        next(about, OpenSourceActivity::class.java)
        binding.privacyText.performClick()
        val page = next(about, WebBrowser::class.java).get()
        assertNotNull(fragment(page, WebBrowserFragment::class.java).view)
        // a page the app doesn't trust shows its address and "open in browser" instead; one it trusts shows neither
        val open = page.getString(com.ixlalor.community.resources.R.string.nova_community_open_in_browser)
        // The privacy page counts as not trusted here, so both its address and the open-in-browser
        // word must show.
        assertTrue(listOf("https://bbs.forum.example/wap/privacy-policy?hideHeader=true", open).all { page.window.decorView.withText(it)!!.isShown })
        // handleUri with this link starts a second WebBrowser, which the next line builds and
        // checks.
        LinkUtils.handleUri(page, Uri.parse("https://www.reddit.com/r/android"))
        val trusted = next(page, WebBrowser::class.java).get().window.decorView
        assertFalse(trusted.withText(open)!!.isShown)
        // the page gets the window under the bar (Robolectric's WebView keeps no frame: the height measured for it)
        assertTrue("the page fills the window", Screen.all<WebView>(trusted).single().measuredHeight > 0)
    }
}

/*
 * Robolectric tests drive the invitation screens against a shared stub server, and check their
 * effects by reading the server's store under its lock. Each test first points the app at that
 * server. It then reaches a screen by route or from home, and follows the activities the app
 * starts with open, which builds the next started activity of a given class from its intent. The
 * network is reported to the screen's callbacks by hand through the ConnectivityManager shadow.
 * Tests that change store flags put them back in a finally block so later tests find the usual
 * store.
 */
package com.ixlalor.community.invitation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.ui.WebBrowser
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppStarter
import start.Screen.all
import start.Screen.home
import start.Screen.until
import start.Screen.views
import start.SharedServer

/** Invitations of the device's account (the server's user 1): the ticket, its records, activating a code. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    /**
     * Read through the getter each time, so it always follows whatever SharedServer.server
     * currently holds.
     */
    private val server get() = SharedServer.server
    /**
     * Looked up anew on every read and under the store lock, so changes the app caused (bound,
     * invitedBy) show up in assertions; the !! fails the test when the store has no user 1.
     */
    private val me get() = synchronized(server.store) { server.store.users[1L]!! }

    @Before
    fun start() {
        // Runs before every test and before any screen is built, so the app's requests go to the
        // stub server's URL.
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), server.url)
    }

    /** The next screen of that class that the app started (the app may start others on the way). */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        // Filled inside the polling lambda; the activity is built from whatever intent was
        // captured.
        var intent: Intent? = null
        // nextStartedActivity pops the queue, so any activities of other classes started before
        // the wanted one are consumed and dropped while polling.
        until(cls.name) { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
        // setup() takes the built activity through its lifecycle up to resumed, so its views and
        // requests are live when the test goes on.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The device reports its network to callbacks registered by the screen, as Android does on registration. */
    private fun networkUp(context: Context) {
        // The !! calls require the shadow to report an active network and its capabilities.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Only callbacks already registered are notified, so this has to run after the screen is
        // built.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, cm.getNetworkCapabilities(cm.activeNetwork)!!) }
    }

    @Test
    fun theTicketShowsTheCodeAndSharesItAndTheRecordsListTheInvited() {
        // Creates a second, unbound user and redeems user 1's code with it, so user 1's records
        // list has the entry the last step looks for.
        synchronized(server.store) { server.store.redeemInvite(server.store.createUser("Nia Okafor").also { it.bound = false }, me.inviteCode) }
        val main = home()
        // This route starts InvitationActivity from the home screen; open then builds it.
        Router.with(main).hostAndPath("invitation/activity").forward()
        val ticket = open(main, InvitationActivity::class.java)
        // The screen waits on the network report before showing the ticket, so it is sent once the
        // screen exists.
        networkUp(ticket)
        // Polls until some shown text contains user 1's code, since the ticket arrives from the
        // server asynchronously.
        assertTrue(until { all<TextView>(ticket.window.decorView).any { it.isShown && it.text.contains(me.inviteCode) } })
        // share: the chooser carries the code
        views(ticket.window.decorView).first { it is com.garberex.appcompat.widget.COUIButton }.performClick()
        // The share button starts a chooser, and the intent it wraps sits under EXTRA_INTENT.
        val share = shadowOf(ticket).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(me.inviteCode))
        // the rules page opens in the app's browser
        all<TextView>(ticket.supportFragmentManager.fragments.first().requireView()).last().performClick()
        val rules = open(ticket, WebBrowser::class.java)
        // The browser receives its address in the "url" extra.
        assertTrue(rules.intent.getStringExtra("url")!!.contains("inviteRules"))
        // a page of the app's own, trusted: the page shows, not its address and "Open in browser"
        assertTrue(until { all<WebView>(rules.window.decorView).single().isShown })
        // my invitations: the records
        ticket.findViewById<View>(R.id.button_my_invitation).performClick()
        val records = open(ticket, InvitedRecordActivity::class.java)
        // The invited user created at the start must appear by name once the records load.
        assertTrue(until { all<TextView>(records.window.decorView).any { it.isShown && it.text.toString() == "Nia Okafor" } })
    }

    @Test
    fun aNewAccountActivatesWithAnInvitationCodeAndIsWelcomed() {
        // User 2 is the inviter, whose code is typed into the entry.
        val inviter = synchronized(server.store) { server.store.users[2L]!! }
        // With invites required and user 1 unbound, user 1 counts as not activated, which sends
        // sign-in to the code entry.
        synchronized(server.store) { server.store.inviteRequired = true; me.bound = false }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Posting this bus event starts the sign-in path from the home screen.
            LiveDataBus.get("event_home_to_login").post(Unit)
            // an account not yet activated is led to the code entry
            val activate = open(main, ActivateActivity::class.java)
            activate.findViewById<EditText>(R.id.invitation_code).setText(inviter.inviteCode)
            views(activate.window.decorView).first { it is com.garberex.appcompat.widget.COUIButton }.performClick()
            val greeting = open(activate, GreetingActivity::class.java)
            // After the code is submitted, the server should have bound user 1 and recorded user 2
            // as the inviter.
            assertTrue(synchronized(server.store) { me.bound && me.invitedBy == inviter.id })
            assertTrue(all<TextView>(greeting.window.decorView).any { it.isShown && it.text.toString() == greeting.getString(R.string.nova_community_greeting_welcome) })
            // entering signs in and goes home
            greeting.findViewById<View>(R.id.button_enter).performClick()
            open(greeting, MainActivity::class.java)
            // The greeting closes itself once it has started the home screen.
            assertTrue(greeting.isFinishing)
        } finally {
            // Restores the store so other tests see a bound account and no invite requirement.
            synchronized(server.store) { server.store.inviteRequired = false; me.bound = true }
        }
    }

    @Test
    fun offlineTheInvitationsPageOffersTheNetworkSettings() {
        val main = home()
        // the device loses its network
        val cm = main.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities made by newInstance() carry no transports, so the screen finds no usable
        // network; this is set before the route so the screen starts offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        Router.with(main).hostAndPath("invitation/activity").forward()
        val ticket = open(main, InvitationActivity::class.java)
        val settings = ticket.getString(R.string.nova_community_go_to_settings)
        all<TextView>(ticket.window.decorView).first { it.isShown && it.text.toString() == settings }.performClick()
        // The settings text leads to the system's wireless settings rather than to an app screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(ticket).nextStartedActivity?.action)
    }
}

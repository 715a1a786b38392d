package com.oplus.reward

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.base.BaseApp
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.bus.LiveDataBus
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

/** Rewards from the home screen, signed in as the device's account (the server's user 1). */
@RunWith(RobolectricTestRunner::class)
class RewardTest {
    private val server get() = SharedServer.server
    private val me get() = synchronized(server.store) { server.store.users[1L]!! }

    @Before
    fun start() {
        AppStarter.pointAtServer(RuntimeEnvironment.getApplication(), server.url)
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

    /** The home screen, signed in through the home's login event. */
    private fun signedInHome(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LiveDataBus.get("event_home_to_login").post(Unit)
        assertTrue(waitFor { BaseApp.getInstance().hasAppComponent() })
        return main
    }

    @Test
    fun checkInAsksForTheRedCoinsTermsOnceThenChecksIn() {
        synchronized(server.store) { me.redCoinsTermsAccepted = 0 }
        val main = signedInHome()
        val toolbar = all<Toolbar>(main.window.decorView).first { it.menu.findItem(R.id.menu_check_in) != null }
        assertTrue(waitFor { toolbar.menu.findItem(R.id.menu_check_in).isVisible })
        // nothing opens until the credits config has loaded: tap again, as a user would
        assertTrue(waitFor { toolbar.menu.performIdentifierAction(R.id.menu_check_in, 0); shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog() is AlertDialog })
        val terms = ShadowDialog.getLatestDialog() as AlertDialog
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { synchronized(server.store) { me.redCoinsTermsAccepted == 1 } })
        // the check-in dialog follows and shows the days the server counted
        assertTrue(waitFor {
            val total = synchronized(server.store) { server.store.checkIns[1L]?.size ?: 0 }
            val shown = main.resources.getQuantityString(R.plurals.check_in_total_days, total, total)
            val dialog = ShadowDialog.getLatestDialog()
            dialog !== terms && dialog.isShowing && all<TextView>(dialog.window!!.decorView).any { it.isShown && it.text == shown }
        })
    }
}

/*
 * Robolectric tests open the home screen on its profile tab and check what the profile list shows
 * and which screens its entries start. Content arrives from the stub server asynchronously, so
 * checks poll with Screen.until. Tests that change the shared store save or reset what they
 * changed in a finally block, since later tests use the same store.
 */
package com.ixlalor.community.profile.ui.fragment

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import app.AppConfig
import app.binding.ListItemBinding
import app.datastore.DataStore
import app.circle.ui.HandlerBindingViewHolder
import com.garberex.appcompat.widget.cardview.COUICardView
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.invitation.InvitationActivity
import com.ixlalor.community.profile.R
import com.oplus.reward.ui.PointsMallActivity
import com.oplus.reward.ui.medal.MedalListActivity
import start.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SharedServer
import stubs.server.obj
import android.text.format.Formatter

/**
 * The tall screen keeps more of the list laid out; findViewHolderForAdapterPosition returns null
 * for rows that are not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileTabTest {
    private val store get() = SharedServer.server.store

    @Test
    fun signedInProfileShowsTheHeaderAndOwnPosts() {
        val activity = Screen.home("profile")
        val profile = Screen.find(activity.supportFragmentManager, ProfileFragment::class.java)!!
        // Polls until both the header's name and one of the user's own posts appear among the
        // view's texts.
        Screen.until("header and posts shown") {
            val shown = Screen.texts(profile.requireView())
            "Mia Chen" in shown && "Golden hour tips" in shown
        }
    }

    /** The points card (with the red-coins terms first), the medals and the update check, which offers a newer version with its size. */
    @Test
    fun rewardEntriesOpenTheirScreens() {
        // Saves user 1's terms flag and sets it to 0, so clicking the card shows the red-coins
        // terms first.
        val accepted = synchronized(store) { store.users[1]!!.redCoinsTermsAccepted.also { store.users[1]!!.redCoinsTermsAccepted = 0 } }
        // The apk record is saved here because the update step replaces it.
        val apk = synchronized(store) { store.apk }
        try {
            val home = Screen.home("profile")
            // Advances the main looper's clock by one second so delayed posts that fill the list
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val list = Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!.getBinding().list
            // Gives null when the row is not laid out or its holder is of another class.
            fun holder(i: Int) = list.findViewHolderForAdapterPosition(i) as? HandlerBindingViewHolder<*>
            // Pops started activities until one of the class appears; activities started before it
            // are dropped.
            fun opened(cls: Class<*>) = Screen.until(cls.simpleName) { shadowOf(home).nextStartedActivity?.component?.className == cls.name }
            val title = home.getString(R.string.nova_community_card_title_point_store)
            // Searches row 0's view, or the whole list when row 0 has no holder yet, for a shown,
            // laid-out card containing the points title.
            fun card() = Screen.all<COUICardView>(holder(0)?.itemView ?: list).firstOrNull { it.isShown && it.height > 0 && title in Screen.texts(it) }
            Screen.until("the points card shown") { card() != null }

            card()!!.performClick()
            val agree = home.getString(R.string.nova_community_dialog_red_coins_button_agree)
            // Waits until the latest dialog is an AlertDialog whose positive button shows the
            // agree word, since the terms dialog may not be up at once.
            Screen.until("the red-coins terms shown") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == agree }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            opened(PointsMallActivity::class.java)
            // Agreeing is sent to the server, which records 1 in the terms flag.
            Screen.until("the terms accepted on the server") { synchronized(store) { store.users[1]!!.redCoinsTermsAccepted } == 1 }

            (holder(0)!!.binding as ListItemBinding).footer.avatarImage.performClick()
            opened(MedalListActivity::class.java)

            // A newer version record on the server, with a version code of 99 and a known byte
            // size, for the update check to offer.
            synchronized(store) { store.apk = obj("fileSize" to 12_345_678L, "url" to "", "versionCode" to 99L, "versionName" to "9.9.9", "hashCode" to "") }
            Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!.getBinding().toolbar.menu.performIdentifierAction(R.id.menu_upgrade, 0)
            // The expected size text is formatted the same way the dialog is expected to format
            // it, so the match does not depend on the locale's units.
            val size = Formatter.formatFileSize(home, 12_345_678L)
            Screen.until("the newer version offered with its size") {
                // Looks for a showing dialog whose texts include the update button and some text
                // containing the size.
                ShadowDialog.getShownDialogs().any { it.isShowing && Screen.texts(it.window!!.decorView).let { t -> home.getString(R.string.nova_community_button_update) in t && t.any { size in it } } }
            }
        } finally {
            synchronized(store) { store.users[1]!!.redCoinsTermsAccepted = accepted; store.apk = apk }
        }
    }

    /** With invitations on in the sign-in's invite query, the tab shows the invite entry, whose word opens the invitation screen. */
    @Test
    fun inviteCardShowsWhenInvitationsAreOnAndOpensTheInvitationScreen() {
        // With invites required, the sign-in's invite query reports invitations on.
        synchronized(store) { store.inviteRequired = true }
        try {
            val home = Screen.home("profile")
            LiveDataBus.get("event_home_to_login").post(Unit) // the sign-in asks the invite query
            val list = Screen.find(home.supportFragmentManager, ProfileFragment::class.java)!!.getBinding().list
            val word = home.getString(R.string.nova_community_invite_friends)
            // Finds the invite entry by its word among shown TextViews in the list.
            fun entry() = Screen.all<TextView>(list).firstOrNull { it.isShown && it.text == word }
            Screen.until("the invite entry shown by its word") { entry() != null }
            // Screen.tap is used rather than performClick.
            Screen.tap(entry()!!)
            Screen.until("the invitation screen opened") { shadowOf(home).nextStartedActivity?.component?.className == InvitationActivity::class.java.name }
        } finally {
            synchronized(store) { store.inviteRequired = false }
            // The sign-in stored the invitation switch locally too, so it is cleared here as well
            // as on the server.
            DataStore.putValue(AppConfig.KEY_INVITATION_ENABLED, false)
        }
    }
}

/*
 * Drives the home's Messages tab against the shared test server: each test changes the server's
 * store while holding its lock, opens the home, then polls with Screen.until until the tab, its
 * list or the bottom bar reflects that state. newLike and newLikeShown work as a pair. newLike
 * stages exactly one fresh like on user 1's post. newLikeShown returns a check on the first list
 * row's likes count and on the bottom bar's second red dot. The tests differ only in what brings
 * the counts in: the home's own fetch, a sign-in, or a push.
 */
package com.ixlalor.community.social.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import app.base.BaseApp
import com.ixlalor.community.activity.MainActivity
import com.ixlalor.community.common.db.AppDatabase
import kotlinx.coroutines.runBlocking
import com.ixlalor.community.push.opush.OPushReceiveService
import org.json.JSONObject
import org.robolectric.Robolectric
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.widget.COUIHintRedDot
import com.ixlalor.community.fragment.main.MainFragment
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import start.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import social.binding.NotificationsBaseBinding
import start.AppStarter
import start.SharedServer
import start.withText
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.ixlalor.bbs.beta.R

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SocialTabTest {
    /**
     * A getter, so each use reads the current server's store instead of keeping one captured at
     * construction.
     */
    private val store get() = SharedServer.server.store

    @Test
    fun messagesTabListsTheConversations() {
        val leo = synchronized(store) { store.users.values.first { it.nickname == "Leo Park" } }
        // Takes the conversation whose other party, as seen from user 1, is Leo, and keeps the
        // text of its newest message.
        val last = synchronized(store) { store.conversations.values.first { it.other(1) == leo.id }.messages.last().msg }
        val home = Screen.home("notification")
        val social = Screen.find(home.supportFragmentManager, SocialFragment::class.java)!!
        // Passes only when both Leo's name and that last message text appear among the texts of
        // the fragment's view.
        Screen.until("the chat with Leo listed with its last message") {
            val shown = Screen.texts(social.requireView())
            "Leo Park" in shown && last in shown
        }
    }

    /** Leo likes the user's post after the user last looked: one new like. */
    private fun newLike() = synchronized(store) {
        val leo = store.users.values.first { it.nickname == "Leo Park" }
        val post = store.articles.values.first { it.uid == 1L }
        // Removing Leo's earlier like and its notification first makes the like at the end a new
        // one, not a repeat of one already there.
        post.likes.remove(leo.id)
        store.unnotify(leo.id, 4, post.id)
        // Stamping user 1's seen entry with the store's current time before liking puts the like
        // after the user's last look, so exactly one is counted as unread.
        store.users[1]!!.seen[7] = store.now()
        store.likeArticle(leo, post)
    }

    private fun newLikeShown(home: MainActivity): () -> Boolean {
        // The first RecyclerView under the social fragment is taken as the notifications list; the
        // views are looked up once here, not on every poll.
        val list = Screen.all<RecyclerView>(Screen.find(home.supportFragmentManager, SocialFragment::class.java)!!.requireView()).first()
        val nav = Screen.find(home.supportFragmentManager, MainFragment::class.java)!!.getBinding().bottomNav
        return {
            val likes = list.findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<NotificationsBaseBinding>(it) }?.likesCount
            // VISIBLE alone is not enough: the likes count must read "1" and have a visible rect
            // on screen. Index 1 of the bottom bar's red dots must also be showing.
            likes?.visibility == View.VISIBLE && likes.text == "1" && likes.getGlobalVisibleRect(Rect()) && Screen.all<COUIHintRedDot>(nav)[1].visibility == View.VISIBLE
        }
    }

    /** The unread counts that the home fetches once it has settled show on the tab and the bottom bar. */
    @Test
    fun newMessagesOnTheServerShowAsUnreadCounts() {
        newLike()
        val home = Screen.home("notification")
        // Advancing the main looper one second lets the home's delayed work run, including the
        // unread-count fetch it makes once settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.until("the new like counted on the tab, the bottom bar marked", newLikeShown(home))
    }

    /** Signed out, past the home's own refresh: signing in from the home asks for the counts before Messages is opened. */
    @Test
    fun signingInFromTheHomeShowsTheUnreadCounts() {
        // Clears the stored users so the app starts signed out; the next line waits until the app
        // sees that.
        runBlocking { AppDatabase.getInstance().userDao().deleteAllUsers() } // no one signed in on this device
        Screen.until("signed out") { !BaseApp.getInstance().hasCurrentUser() }
        newLike()
        val app = RuntimeEnvironment.getApplication()
        // The app is pointed at the server before the activity is built, because the activity is
        // built directly here instead of through Screen.home.
        AppStarter.pointAtServer(app, SharedServer.server.url)
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = Screen.find(home.supportFragmentManager, MainFragment::class.java)!!
        main.getBinding().fab.performClick() // publishing asks to sign in first
        // A local function, so each call looks again in the newest dialog; it yields null while no
        // dialog is shown.
        fun signIn() = ShadowDialog.getLatestDialog()?.window?.decorView?.withText(app.getString(R.string.facade_login))
        Screen.until("sign in offered") { signIn()?.isShown == true }
        signIn()!!.performClick()
        // Both halves matter: the dot must be marked while SocialFragment is still absent, which
        // shows the counts were fetched before Messages was opened.
        Screen.until("the bottom bar marked, Messages not opened") {
            Screen.all<COUIHintRedDot>(main.getBinding().bottomNav)[1].visibility == View.VISIBLE &&
                Screen.find(home.supportFragmentManager, SocialFragment::class.java) == null
        }
        (main.requireView().withText(main.getString(R.string.main_tab_social))!!.parent as View).performClick()
        Screen.until("Messages opened") { Screen.find(home.supportFragmentManager, SocialFragment::class.java)?.view != null }
        Screen.until("the new like counted on the tab's first visit", newLikeShown(home))
    }

    /** A new-message push (type 2000) makes the tab fetch its counts again. */
    @Test
    fun aNewMessagePushRefreshesTheCounts() {
        // Two users other than user 1 are staged. Only the first likes the post now; the second
        // likes it after the home is open, so the count can go from 1 to 2.
        val (post, fans) = synchronized(store) {
            val post = store.articles.values.first { it.uid == 1L }
            val fans = store.users.values.filter { it.id != 1L }.take(2)
            fans.forEach { post.likes.remove(it.id); store.unnotify(it.id, 4, post.id) }
            store.users[1]!!.seen[7] = store.now()
            store.likeArticle(fans[0], post)
            post to fans
        }
        val home = Screen.home("notification")
        val list = Screen.all<RecyclerView>(Screen.find(home.supportFragmentManager, SocialFragment::class.java)!!.requireView()).first()
        // A function, so the view holder at row 0 is looked up again on each call; a rebind may
        // replace the earlier one.
        fun likes() = list.findViewHolderForAdapterPosition(0)?.itemView?.let { DataBindingUtil.getBinding<NotificationsBaseBinding>(it) }?.likesCount
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the first like, if the start's fetch has counted it (a first sign-in in this process comes after that fetch)
        Screen.until(50) { likes()?.visibility == View.VISIBLE && likes()?.text == "1" }
        synchronized(store) { store.likeArticle(fans[1], post) }
        // Builds the push service with a JSON content extra and runs startCommand, delivering the
        // push as the system would.
        Robolectric.buildService(OPushReceiveService::class.java, Intent().putExtra("content", JSONObject().put("clientAction", 2000).toString()))
            .create().startCommand(0, 1)
        Screen.until("the second like counted after the push") { likes()?.text == "2" }
    }
}

/*
 * These tests open the messages tab of the home screen and tap an entry in the header of
 * SocialFragment's list. Each test then builds MessageActivity from the intent that the tap
 * started and checks its list. Store data is prepared or read under the store's lock. One test
 * removes Ana from user 1's following, follows her back from her row and restores the state. The
 * others open a liked post from the likes list and check that two added system notices both show.
 */
package com.ixlalor.community.social.activity

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import start.Screen
import com.ixlalor.community.social.R
import com.ixlalor.community.social.fragment.SocialFragment
import com.ixlalor.community.circle.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import social.binding.MessageItemBindingBase
import start.SharedServer
import start.withText

/** The messages tab's entries: typed notice lists and system notifications, opened from its header. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MessageListsTest {
    /**
     * A getter, so it reads the current shared server's store on each use.
     */
    private val store get() = SharedServer.server.store

    /** Taps the header's entry that shows [label]. */
    private fun open(label: Int): RecyclerView {
        val home = Screen.home("notification")
        val list = Screen.find(home.supportFragmentManager, SocialFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Screen.until("header shown") { list.childCount > 0 }
        // The label's text view may not handle clicks itself, so this climbs parents to the first
        // view with a click listener.
        generateSequence(list.getChildAt(0).withText(home.getString(label))) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Peeking leaves the intent queued for nextStartedActivity on the following line.
        Screen.until("messages opened") { shadowOf(home).peekNextStartedActivity() != null }
        // Robolectric does not launch started activities, so the one started is built from its
        // intent and made visible to lay out its rows.
        val activity = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        return activity.findViewById(R.id.recyclerView)!!
    }

    @Test
    fun newFollowersAreListedAndFollowedBack() {
        val ana = synchronized(store) { store.users.values.first { it.nickname == "Ana Silva" } }
        // Unfollowing first makes Ana a new follower who has not been followed back, so her follow
        // button shows.
        synchronized(store) { store.users[1]!!.following.remove(ana.id) }
        val list = open(R.string.nova_community_message_title_new_followers)
        // Rows come from their data bindings, and other binding types or unbound children are
        // dropped.
        fun rows() = (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) }
            .filterIsInstance<MessageItemBindingBase>()
        Screen.until("Ana listed") { rows().any { it.item?.senderInfo?.id == ana.id } }
        val row = rows().first { it.item?.senderInfo?.id == ana.id }
        assertEquals("Ana Silva", row.nameView.text.toString())
        row.followButton.performClick()
        Screen.until("Ana followed back") { synchronized(store) { ana.id in store.users[1]!!.following } }
        // The buttons change only after the server call, so this polls for the follow button to
        // hide and the unfollow button to show.
        Screen.until("the button shows it") { row.unfollowButton.visibility == View.VISIBLE && row.followButton.visibility != View.VISIBLE }
        // Restores user 1's following so later tests see the same store.
        synchronized(store) { store.users[1]!!.following.remove(ana.id) }
    }

    @Test
    fun aLikedLivePostIsListedAndOpens() {
        val list = open(R.string.nova_community_message_title_likes)
        // The expected nickname comes from the store's first notice to user 1 with contentType 4,
        // so the text matches the server's data.
        val fan = synchronized(store) { store.users[store.notices.first { it.toUid == 1L && it.contentType == 4 }.fromUid]!!.nickname }
        Screen.until("the likes listed with who liked") { "$fan liked your post" in Screen.texts(list) }
        // The liked post still exists, so the deleted placeholder must not be shown.
        assertFalse(list.context.getString(R.string.nova_community_message_thread_deleted) in Screen.texts(list))
        generateSequence(list.withText("$fan liked your post")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The start is read from the application's shadow, where started activities are recorded.
        Screen.until("the post opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == ArticleActivity::class.java.name }
    }

    @Test
    fun systemNotificationsAreListed() {
        val notices = listOf("Thanks for joining the community", "Pin the circles you like")
        // Both notices go to user 1 with the same title, so only their contents tell them apart.
        synchronized(store) { notices.forEach { store.system(1, "Welcome", it, "") } }
        val list = open(R.string.nova_community_message_title_notifications)
        // two notices of the same day: each shows its content
        Screen.until("both notices shown") { Screen.all<TextView>(list).filter { it.isShown }.map { it.text.toString() }.containsAll(notices) }
    }
}

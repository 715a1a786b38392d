/*
 * Robolectric tests that route from the home screen to the private chat with a seeded user and
 * start ChatActivity from the intent the router fired. They then check the message list against
 * the shared server's store. A tall screen qualifier gives the list room to lay out its messages.
 */
package app.chat.ui

import start.Screen
import com.ixlalor.community.social.R
import com.ixlalor.community.social.activity.ChatActivity
import com.xiaojinzi.component.impl.Router
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageButton
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import start.withText
import android.widget.TextView
import app.util.DateFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SharedServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ChatTest {
    /**
     * The store is read under its own lock, since sending a message adds to it while the test
     * runs.
     */
    private val store get() = SharedServer.server.store

    @Test
    fun privateChatShowsTheHistoryAndSends() {
        val leo = synchronized(store) { store.users.values.first { it.nickname == "Leo Park" } }
        val home = Screen.home()
        Router.with(home).hostAndPath("social/chat").putLong("key_message_chat_receiver_uid", leo.id).forward()
        // The router only fires an intent from home. The test takes that intent and builds and
        // shows ChatActivity from it itself.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        Screen.until("Leo's message shown") { "Loved your golden hour post!" in Screen.texts(list) }

        chat.findViewById<EditText>(R.id.input_text)!!.setText("See you at sunrise")
        val send = chat.findViewById<ImageButton>(R.id.button_send)!!
        assertNotNull("the send button shows an icon", send.drawable)
        send.performClick()
        // Waits until the message is both in a server conversation, from sender id 1, and shown in
        // the list.
        Screen.until("sent to the server and shown") {
            synchronized(store) { store.conversations.values.any { c -> c.messages.any { it.fuid == 1L && it.msg == "See you at sunrise" } } } &&
                "See you at sunrise" in Screen.texts(list)
        }
        // Returns the on-screen x of the view showing the text. A larger x for the sent message
        // means it sits right of the received one.
        fun left(text: String) = IntArray(2).also { list.withText(text)!!.getLocationOnScreen(it) }[0]
        assertTrue("one's own message sits right of the other's", left("See you at sunrise") > left("Loved your golden hour post!"))
    }

    @Test
    fun theFirstMessageShowsItsDateAgainstToday() {
        val leo = synchronized(store) { store.users.values.first { it.nickname == "Leo Park" } }
        val first = synchronized(store) { store.conversations.values.flatMap { it.messages }.first { it.fuid == leo.id && it.msg == "Loved your golden hour post!" } }
        val home = Screen.home()
        Router.with(home).hostAndPath("social/chat").putLong("key_message_chat_receiver_uid", leo.id).forward()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        Screen.until("Leo's message shown") { "Loved your golden hour post!" in Screen.texts(list) }
        // Formats the first message's ctime against now, as the screen is expected to. The test
        // then looks for any shown TextView with exactly that text.
        val shown = DateFormatter.formatDayOrTime(first.ctime, System.currentTimeMillis()).toString()
        assertTrue("the first message's time reads $shown", Screen.all<TextView>(list).any { it.isShown && it.text.toString() == shown })
    }
}

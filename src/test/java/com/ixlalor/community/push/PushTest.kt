/*
 * Each test runs under Robolectric against the shared test server, and the setup points the app at
 * that server's URL first. One test saves a user's login token, registers for push, then polls the
 * server store until that user's push token appears and equals the Heytap register id. The other
 * tests start OPushReceiveService with a JSON payload in the "content" extra and read the shadow
 * NotificationManager to check what was posted. The server store is always read while holding its
 * lock.
 */
package com.ixlalor.community.push

import android.app.NotificationManager
import android.content.Intent
import app.common.util.AppInfo
import app.push2.PushMessageUtil
import com.heytap.msp.push.HeytapPushManager
import com.ixlalor.community.activity.HandleLinkActivity
import com.ixlalor.community.push.opush.OPushReceiveService
import org.json.JSONObject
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

/** Push: the register id reaches the server; a received chat message shows a notification that opens its link. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Runs before every test, so registration and link targets reach the shared server rather
        // than a default address.
        AppStarter.pointAtServer(app, SharedServer.server.url)
    }


    @Test
    fun registerHandsTheTokenToTheServer() {
        val server = SharedServer.server
        // Any user works; its token makes the server file the registration under this uid.
        val uid = server.store.users.keys.first()
        // The prior token is kept so the finally block can restore it, even when an assertion
        // fails.
        val before = AppInfo.getToken()
        try {
            AppInfo.saveToken(server.tokenFor(uid))
            PushMessageUtil.register(app, false)
            // Registration reaches the server asynchronously, so this polls until a token is
            // stored for uid.
            Screen.until(50) { synchronized(server.store) { server.store.pushTokens[uid] } != null }
            assertEquals(HeytapPushManager.getRegisterID(), synchronized(server.store) { server.store.pushTokens[uid] })
        } finally {
            AppInfo.saveToken(before)
        }
    }

    @Test
    fun chatMessageShowsAtOnceOnTheChatChannelAndOpensItsLink() {
        val link = SharedServer.server.url + "/app/message/chat?receiverUid=2"
        // The body is added as a JSON string, not a nested object, so the service receives it in
        // string form.
        val content = JSONObject().put("clientAction", 1001).put("title", "Alice").put("content", "See you at six")
            .put("body", JSONObject().put("link", link).toString())
        Robolectric.buildService(OPushReceiveService::class.java, Intent().putExtra("content", content.toString()))
            .create().startCommand(0, 1)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // no image: shown at once, without the image worker
        val shown = nm.allNotifications.first { !it.isGroupSummary() }
        assertEquals("Alice", shown.extras.getCharSequence("android.title"))
        assertEquals("See you at six", shown.extras.getCharSequence("android.text"))
        assertEquals(app.getString(R.string.chat_notification_channel_id), shown.channelId)
        // The pending intent's saved intent is the one that a tap would launch.
        val target = shadowOf(shown.contentIntent).savedIntent
        assertEquals(link, target.getStringExtra("link"))
        // Resolving the intent proves the link opens in HandleLinkActivity.
        assertEquals(HandleLinkActivity::class.java.name, app.packageManager.resolveActivity(target, 0)?.activityInfo?.name)
    }

    @Test
    fun pushWithAnImageShowsWithTheImage() {
        val server = SharedServer.server
        val image = synchronized(server.store) { server.store.image("push-kite.png", 0x3366CC, 40, 40) }
        val content = JSONObject().put("clientAction", 1000).put("title", "Kite day").put("content", "Flyers meet at noon")
            .put("imageUrl", image.url).put("body", JSONObject().put("link", server.url + "/app/circle/plaza").toString())
        Robolectric.buildService(OPushReceiveService::class.java, Intent().putExtra("content", content.toString()))
            .create().startCommand(0, 1)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // With an image URL, showing waits for the image to load, so this polls instead of reading
        // at once.
        Screen.until("the notification shows") { nm.allNotifications.any { it.extras.getCharSequence("android.title") == "Kite day" } }
        val shown = nm.allNotifications.first { it.extras.getCharSequence("android.title") == "Kite day" }
        // 40 matches the 40 by 40 image the store created, so the icon is the downloaded picture.
        assertEquals(40, shown.getLargeIcon().loadDrawable(app)!!.intrinsicWidth)
    }

    @Test
    fun thePushDeliveredTwiceShowsOnce() {
        val content = JSONObject().put("clientAction", 1000).put("title", "Picnic moved").put("content", "Now on Sunday")
            .put("body", JSONObject().put("link", SharedServer.server.url + "/app/circle/plaza").toString())
        // Two separate service instances get identical payloads, as when a push is delivered
        // twice.
        repeat(2) {
            Robolectric.buildService(OPushReceiveService::class.java, Intent().putExtra("content", content.toString()))
                .create().startCommand(0, 1)
        }
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, nm.allNotifications.count { it.extras.getCharSequence("android.title") == "Picnic moved" })
    }

    /**
     * Infix and binds tighter than !=, so the flag is masked first and then compared with zero.
     */
    private fun android.app.Notification.isGroupSummary() = flags and android.app.Notification.FLAG_GROUP_SUMMARY != 0
}

/*
 * Routes incoming push payloads. General pushes are queued for display through PushMessageUtil and
 * reported to analytics. Chat messages are announced on LiveDataBus and queued unless they match
 * the stored chat receiver. Two methods post a message-count refresh event on the bus.
 */
package app.push

import android.net.Uri
import app.analytics.Analytics
import app.base.BaseApp
import app.notification.PushNotification
import app.push2.PushMessageUtil
import com.ixlalor.community.bus.LiveDataBus

object PushHandler {

    /**
     * A null notification is ignored. Otherwise it is queued before the receive event is tracked,
     * and the message name falls back to the content when the title is null.
     */
    fun handlePush(notification: PushNotification?) {
        notification?.let {
            PushMessageUtil.enqueueNotification(it)
            Analytics.trackEvent("receive_app_push") {
                putObject("type", it.trackerId)
                putObject("message_name", it.title ?: it.content)
                putObject("destination", it.link)
            }
        }

    }

    /**
     * This and requestMessageCount post Unit to the same bus channel, so listeners cannot tell the
     * two calls apart.
     */
    fun refreshMessageCount() {
        LiveDataBus.get("event_get_new_message_count").post(Unit)
    }

    fun requestMessageCount() {
        LiveDataBus.get("event_get_new_message_count").post(Unit)
    }

    fun handleMessage(notification: PushNotification?) {
        notification?.let {
            // A null link, a missing receiverUid parameter or a non-numeric value gives null,
            // which skips the bus post and goes straight to queuing.
            val receiverUid = it.link?.let { Uri.parse(it).getQueryParameter("receiverUid")?.toLongOrNull() }
            if (receiverUid != null) {
                LiveDataBus.get("event_new_chat_conversation").post(receiverUid)
                val currentChatId = BaseApp.instance.preferences.get("key_message_chat_receiver_uid", 0L)
                // let is inline, so this return leaves handleMessage itself. For example, a link
                // with receiverUid=42 and a stored 42 only posts the conversation event and queues
                // nothing.
                if (currentChatId != null && receiverUid == currentChatId) {
                    return
                }
            }
            PushMessageUtil.enqueueNotification(it)
        }
    }

}

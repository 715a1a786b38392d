/*
 * Parses HeyTap data messages whose content is a JSON object and routes them to PushHandler by the
 * integer clientAction. 2000 refreshes the message count, 3000 requests it, 1000 and 1002 go to
 * handlePush, and 1001 goes to handleMessage as a chat. Any other value is only logged.
 * buildMessage builds the PushNotification from the JSON's body string and then overwrites fields
 * with top-level keys.
 */
package com.ixlalor.community.push.opush

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import app.push.PushHandler
import app.notification.PushNotification
import org.json.JSONObject
import app.util.AppLogger
import app.util.GsonHelper

class OPushReceiveService : DataMessageCallbackService() {

    /**
     * Returns null when "body" is missing or empty. Otherwise fields parsed from body are
     * overwritten by top-level keys: channelId and image become null when their key is absent, the
     * others an empty string.
     */
    private fun buildMessage(data: JSONObject, chat: Boolean): PushNotification? {
        val info = data.optString("body")
        if (info.isEmpty()) {
            return null
        }

        return GsonHelper.fromJson(info, PushNotification::class.java)
            .also {
                // Read as a string here, so a numeric 1001 becomes "1001".
                it.action = data.optString("clientAction")
                it.channelId = data.optString("channelId", null)
                it.image = data.optString("imageUrl", null)
                it.content = data.optString("content")
                it.title = data.optString("title")
                // True only on the clientAction 1001 path.
                it.isChat = chat
            }
    }

    override fun processMessage(context: Context?, message: DataMessage?) {
        AppLogger.errorWithTag(
            TAG,
            "processMessage DataMessage:${message}"
        )
        // The base service runs first, before any routing.
        super.processMessage(context, message)
        message?.content?.let { content ->
            val jsonObject = try {
                JSONObject(content)
            } catch (e: Exception) {
                null
            }
            // optInt gives 0 when clientAction is missing or not numeric, and 0 matches no branch.
            val type = jsonObject?.optInt("clientAction")
            AppLogger.debugWithTag(TAG, "onMessageReceived type:${type}")
            if (type == 2000) {
                PushHandler.refreshMessageCount()
                return
            } else if (type == 1002 || type == 1000) {
                // jsonObject is non-null whenever type matched a number; buildMessage may still
                // return null for an empty body, and that null is passed on.
                PushHandler.handlePush(notification = buildMessage(jsonObject!!, false))
            } else if (type == 1001) {
                PushHandler.handleMessage(notification = buildMessage(jsonObject!!, true))
            } else if (type == 3000) {
                PushHandler.requestMessageCount()
            }
        }
    }

    companion object {
        private const val TAG = "OPAppPushReceiveService"
    }
}

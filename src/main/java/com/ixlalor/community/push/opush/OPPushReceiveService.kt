/*
 * HeyTap push data-message service that logs each incoming DataMessage at error level and then
 * passes it unchanged to CompatibleDataMessageCallbackService.
 */
package com.ixlalor.community.push.opush

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import app.util.AppLogger

class OPPushReceiveService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context?, message: DataMessage?) {
        AppLogger.errorWithTag(
            TAG,
            "processMessage DataMessage:${message}"
        )
        super.processMessage(context, message)
    }

    companion object {
        private const val TAG = "OPPushReceiveService"
    }
}

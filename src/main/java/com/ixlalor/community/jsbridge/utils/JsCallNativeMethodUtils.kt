/*
 * Lets JavaScript-bridge handlers reach native code. One method broadcasts a string to observers
 * of a shared event channel; the other opens a URL in an external activity.
 */
package com.ixlalor.community.jsbridge.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixlalor.community.bus.LiveDataBus
import app.util.AppLogger

object JsCallNativeMethodUtils {

    private const val TAG = "JsCallNativeMethodUtils"

    fun refreshForNative(data: String) {
        LiveDataBus.get("event_js_call_back").post(data)
    }

    /**
     * Does nothing when url or context is null. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start the viewer, and a missing handler or any other launch failure is only logged.
     */
    fun openBrowser(mContext: Context?, url: String?) {
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse(url)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (mContext != null) {
                try {
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(TAG, "error", e)
                }
            }
        }
    }

}

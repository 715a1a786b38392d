/*
 * Sends an error message, with an optional throwable, to logcat.
 */
package app.log

import android.util.Log

object LogUtils {
    fun error(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
    }
}

package app.log

import android.util.Log

object Logger {
    private var debugEnabled = false
    fun log(tag: String, msg: String) {
        if (debugEnabled) Log.d(tag, msg)
    }
    fun logWarning(tag : String = "TLog", msg: String = "", t:Throwable) {
        // Warnings are dropped unless debugEnabled is true, and it starts as false.
        if (!debugEnabled) {
            return
        }
        Log.w(tag, msg, t)
    }
}

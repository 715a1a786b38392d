/*
 * Binds a tag once, so that later messages go to AppLogger's debug output under it.
 */
package app.logging

import app.util.AppLogger

/** Tagged debug logging through AppLogger. */
object LoggerHub {
    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String) = AppLogger.debugWithTag(tag, message)
    }
}

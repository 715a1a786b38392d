package util

import app.logging.Logger

/** The config client's logger for code that has no instance at hand. */
object LogHelper {
    @Volatile
    var logger: Logger? = null
        private set

    fun setLogger(logger: Logger) {
        this.logger = logger
    }
}

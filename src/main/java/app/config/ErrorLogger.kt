/*
 * Receives an error message together with the Throwable behind it.
 */
package app.config

interface ErrorLogger {

    fun logError(msg: String, operation: Throwable)
}

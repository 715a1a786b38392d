/*
 * Receives either a successful result or the Throwable that ended the work.
 */
package app.config

interface ResultCallback<in Out> {

    fun onResult(result: Out)

    fun onError(throwable: Throwable)
}

/*
 * Runs API calls on the IO dispatcher and returns failures as values: each Throwable is logged and
 * turned into an error Response via ApiException, and an expired session first triggers the
 * token-invalid handling.
 */
package app.common.util

import app.result.Response
import app.util.AppLogger
import app.util.onTokenInvalid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.error.ApiException
import network.error.SessionExpiredException

suspend fun <T : Any> commonApiDefaultCall(block: suspend CoroutineScope.() -> Response<out T>): Response<out T> {
    return withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Throwable) {
            AppLogger.errorWithThrowable("commonApiDefaultCall", "commonApiDefaultCall request error", e)
            if (e is SessionExpiredException) {
                e.onTokenInvalid()
            }
            ApiException.fromThrowable(e).toResult()
        }
    }
}

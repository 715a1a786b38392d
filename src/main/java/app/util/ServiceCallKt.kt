package app.util

import app.result.Response
import app.result.Result
import network.error.MessageException
import network.error.SessionExpiredException

/**
 * Runs one service call; code 200 gives Success with its data, any other code or failure an Error.
 */
suspend fun <T> serviceCall(call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    if (response.code != 200) {
        AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
        throw MessageException(response.code, response.errMsg ?: "Server error")
    }
    @Suppress("UNCHECKED_CAST")
    Result.Success(response.data as T)
} catch (e: Exception) {
    if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
    if (e is SessionExpiredException) e.handleSessionExpired()
    Result.Error(e)
}

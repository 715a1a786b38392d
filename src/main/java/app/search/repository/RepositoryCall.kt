package app.search.repository

import app.result.Response
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import network.error.MessageException
import network.error.SessionExpiredException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one request the way like and unlike do: a code other than 200, null data and any exception
 * but cancellation come back as Result.Error.
 */
internal suspend fun <T> call(block: suspend () -> Response<T>): Result<T> =
    try {
        val response = block()
        if (response.code != 200) {
            AppLogger.e(
                "ResponseConverter",
                "Request error, code: ${response.code} message: ${response.message}"
            )
            throw MessageException(response.code, response.message ?: "Server error")
        }
        Result.Success(response.data!!)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (e !is MessageException) {
            AppLogger.printException("CallServer", null, e)
        }
        if (e is SessionExpiredException) {
            onTokenInvalid(e)
        }
        Result.Error(e)
    }

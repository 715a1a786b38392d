package app.checkin2

import app.result.Response
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import network.error.ForumNetException
import network.error.SessionExpiredException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one medal request like getMedalGroupsInfo: a code other than 200, null data and any
 * exception but cancellation come back as Result.Error.
 */
internal suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Result<T> {
    return try {
        val response = block()
        if (response.code != 200) {
            AppLogger.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.message}")
            throw ForumNetException(response.message ?: "Server error")
        }
        Result.Success(response.data!!)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (e !is ForumNetException) {
            AppLogger.e("CallServer", null, e)
        }
        if (e is SessionExpiredException) {
            onTokenInvalid(e)
        }
        Result.Error(e)
    }
}

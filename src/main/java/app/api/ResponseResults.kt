package app.api

import app.result.Response
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import network.error.MessageException
import network.error.SessionExpiredException

/**
 * Success with the data of a code-200 reply; any other code becomes a MessageException with the
 * reply's code and message, passed through [mapError] when given.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.toData(mapError: ((Exception) -> Exception)? = null): Result<T> =
    if (code == 200) {
        Result.Success(data as T)
    } else {
        val error = MessageException(code, errMsg.orEmpty())
        Result.Error(mapError?.invoke(error) ?: error)
    }

/**
 * As above for a call that may have failed: the failure is logged, an expired session logs the
 * user out, and the exception is passed through [mapError] when given.
 */
fun <T> kotlin.Result<Response<T>>.toData(mapError: ((Exception) -> Exception)? = null): Result<T> =
    fold({ it.toData(mapError) }) { e ->
        val error = e as? Exception ?: Exception(e)
        AppLogger.error("CallServer", null, error)
        if (error is SessionExpiredException) {
            onTokenInvalid(error)
        }
        Result.Error(mapError?.invoke(error) ?: error)
    }

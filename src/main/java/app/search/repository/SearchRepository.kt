/*
 * Gives each search repository shared like and unlike calls on top of its own paging query. Both
 * turn a Response into a Result: a code other than 200 is logged and thrown as a MessageException.
 * The catch then returns every exception except cancellation as Result.Error, and a session expiry
 * is also passed to onTokenInvalid.
 */
package app.search.repository

import app.model.CommonListData
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import network.error.MessageException
import network.error.SessionExpiredException
import kotlin.coroutines.cancellation.CancellationException

interface SearchRepository<E : Any> {
    val service: ArticleLikeService

    suspend fun getPagingData(
        keyword: String, pageNumber: Int
    ): Result<CommonListData<E>?>

    suspend fun like(id: Long): Result<Boolean> {
        val likeService = service
        return try {
            val response = likeService.like {
                putLong("id", id)
            }
            // Any code other than 200 is reported as a MessageException
            if (response.code != 200) {
                AppLogger.e(
                    "ResponseConverter",
                    "Request error, code: ${response.code} message: ${response.message}"
                )
                throw MessageException(response.code, response.message ?: "Server error")
            }
            // With code 200 but null data, the !! throws a NullPointerException, which the catch
            // below also turns into Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving an
            // error Result.
            if (e is CancellationException) throw e
            // A MessageException was already logged with its code above, so only other failures
            // print a stack trace.
            if (e !is MessageException) {
                AppLogger.printException("CallServer", null, e)
            }
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            Result.Error(e)
        }
    }

    /**
     * Follows the same flow as like, but posts to the cancel endpoint.
     */
    suspend fun unlike(id: Long): Result<Boolean> {
        val likeService = service
        return try {
            val response = likeService.unlike {
                putLong("id", id)
            }
            // Any code other than 200 is reported as a MessageException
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
    }
}

/*
 * Loads the circle list through CircleApi, marks the entry whose id matches the requested circleId
 * as checked, and wraps the outcome in a Result. A non-200 response code becomes a
 * MessageException via crashIfFailed. Every exception except cancellation is turned into
 * Result.Error, and an unknown-host failure is replaced with a localized network-error
 * ForumNetException.
 */
package app.circle2

import app.base.BaseApp
import app.model.CircleInfo
import app.model.CircleParams
import app.api.ApiHost
import app.result.Response
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import com.ixlalor.community.common.R
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns data only when code is 200. Any other code throws MessageException with the server
 * message, or a fallback text when errMsg is null.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Response<T>.crashIfFailed(): T =
    if (code == 200) data as T else throw MessageException(code, errMsg ?: "Server error")

class DefaultCircleJoinedListRepository : CircleJoinedListRepository {
    private val provider = ApiHost.createCircleApi(CircleApi::class.java)
    override suspend fun getJoinedCircles(circleParams: CircleParams): Result<List<CircleInfo>> {
        try {
            // Any exception but cancellation, including one raised by crashIfFailed after the flag
            // is set, ends in the catch below and becomes Result.Error.
            return Result.Success(
                provider.api.getMyCircles(circleParams.type).apply {
                    // mark the first circle matching the requested id as checked
                    data?.firstOrNull { it.id == circleParams.circleId }?.checked = true
                }.crashIfFailed()
            )
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // Result.Error.
            if (e is CancellationException) throw e
            // MessageException already carries a server-reported code, so only other failures are
            // logged with their stack trace.
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            // Session expiry additionally triggers the token-invalid handling before the error is
            // returned.
            if (e is SessionExpiredException) onTokenInvalid(e)
            // A host that cannot be resolved is reported with a readable connection-failure string
            // instead of the raw exception.
            return if (e is UnknownHostException) {
                val forumNetException =
                    ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                Result.Error(forumNetException)
            } else {
                Result.Error(e)
            }
        }
    }
}

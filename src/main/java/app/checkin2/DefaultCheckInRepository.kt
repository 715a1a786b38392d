/*
 * Performs the check-in and turns the outcome into a Result. Failures are logged unless they are a
 * MessageException. Session expiry also runs the token-invalid handler. A missing host becomes a
 * localized network error.
 */
package app.checkin2

import app.api.ApiHost
import app.base.BaseApp
import app.reward.UserCheckInDto
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import com.ixlalor.community.common.R
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal class DefaultCheckInRepository : CheckInRepository {

    private val apiProvider = ApiHost.createApiProvider(CheckInApi::class.java)

    override suspend fun checkIn(): Result<UserCheckInDto> {
        return try {
            val response = apiProvider.api.checkIn()
            // Any exception from the call or from requireData, other than cancellation, ends up as a Result.Error.
            Result.Success(response.requireData())
        } catch (e: CancellationException) {
            // The generic Exception catch below would otherwise swallow this.
            throw e
        } catch (e: Exception) {
            // MessageException skips logging but still becomes a Result.Error.
            if (e !is MessageException) {
                AppLogger.error("CallServer", null, e)
            }
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            // An unreachable host is replaced by a ForumNetException with a localized message.
            // Other errors pass through unchanged.
            if (e is UnknownHostException) {
                val msg = BaseApp.getInstance().getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(msg))
            } else {
                Result.Error(e)
            }
        }
    }
}

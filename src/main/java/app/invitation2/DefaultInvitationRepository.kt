/*
 * Turns the two InvitationService calls into Result values: a 200 response yields Result.Success
 * with its data, and anything else becomes Result.Error. Both methods share one error path, which
 * logs, signals expired sessions and swaps unknown-host failures for a localized network message.
 */
package app.invitation2

import app.base.BaseApp
import app.api.ApiHost
import app.model.BindResult
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import com.ixlalor.community.common.R
import invite.InvitationInfo
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class DefaultInvitationRepository : InvitationRepository {

    private val service = ApiHost.createInvitationService(InvitationApi::class.java)

    override suspend fun getInvitationInfo(): Result<InvitationInfo> {
        return try {
            val response = service.queryRecords()
            // 非 200 视为服务端错误
            if (response.code != 200) {
                AppLogger.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.message}")
                throw ForumNetException(response.message ?: "Server error")
            }
            // data!! throws NullPointerException when a 200 response has no data, and the catch
            // below turns that into Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving
            // an error Result.
            if (e is CancellationException) throw e
            // ForumNetException is skipped here because the non-200 branch has already logged it
            // with its code and message.
            if (e !is ForumNetException) {
                AppLogger.logException("CallServer", null, e)
            }
            // An expired session calls onTokenInvalid and still falls through to return an error
            // Result.
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            // 网络不可达时返回可读的错误提示
            if (e is UnknownHostException) {
                val message = BaseApp.getInstance().getString(R.string.error_network_connection_failed)
                Result.Error(MessageException(message = message))
            } else {
                Result.Error(e)
            }
        }
    }

    override suspend fun bindInvitationCode(code: String): Result<BindResult> {
        return try {
            // The block fills the request body, putting the invitation code under the key "code".
            val response = service.validateInvite {
                putString("code", code)
            }
            // 非 200 视为服务端错误
            if (response.code != 200) {
                AppLogger.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.message}")
                throw ForumNetException(response.message ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is ForumNetException) {
                AppLogger.logException("CallServer", null, e)
            }
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            // 网络不可达时返回可读的错误提示
            if (e is UnknownHostException) {
                val message = BaseApp.getInstance().getString(R.string.error_network_connection_failed)
                Result.Error(MessageException(message = message))
            } else {
                Result.Error(e)
            }
        }
    }
}

/*
 * Turns the user HTTP calls into app.result.Result values. Each public method awaits a call on the
 * client and returns Success with the body's data when the response code is 200. Any other code is
 * logged and thrown as MessageException, so a single catch sends every failure into handleError.
 * handleError logs failures that are not MessageException, calls onTokenInvalid for
 * SessionExpiredException, and replaces UnknownHostException with a ForumNetException carrying a
 * localized network-failure message.
 */
package app.account.repository

import api.ApiHost
import app.base.BaseApp
import app.model.LoginResult
import app.model.UserInfo
import app.util.AppLogger
import app.util.onTokenInvalid
import com.ixlalor.community.common.R
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class DefaultUserRepository : UserRepository {

    private val api = ApiHost.createUserApiClient(UserApi::class.java)

    override suspend fun mine(): app.result.Result<UserInfo> {
        try {
            val response = api.getUserInfo()
            if (response.code == 200) {
                @Suppress("UNCHECKED_CAST")
                return app.result.Result.Success(
                    if (Unit::class == UserInfo::class) {
                        Unit as UserInfo
                    } else {
                        response.data!!
                    }
                )
            }
            AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
            throw MessageException(response.code, response.errMsg ?: "Server error")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return handleError(e)
        }
    }

    override suspend fun inviteQuery(): app.result.Result<LoginResult> {
        try {
            val response = api.getInviteConfig()
            if (response.code == 200) {
                @Suppress("UNCHECKED_CAST")
                return app.result.Result.Success(
                    if (Unit::class == LoginResult::class) {
                        Unit as LoginResult
                    } else {
                        response.data!!
                    }
                )
            }
            AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
            throw MessageException(response.code, response.errMsg ?: "Server error")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return handleError(e)
        }
    }

    /**
     * Generic in T so both methods can share it; every path ends in Error, wrapping either e or a
     * ForumNetException.
     */
    private fun <T> handleError(e: Exception): app.result.Result<T> {
        when (e) {
            !is MessageException -> {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }
        }
        if (e is SessionExpiredException) {
            onTokenInvalid(e)
        }
        if (e is UnknownHostException) {
            return app.result.Result.Error(ForumNetException(BaseApp.getInstance().getString(R.string.error_network_connection_failed)))
        }
        return app.result.Result.Error(e)
    }
}

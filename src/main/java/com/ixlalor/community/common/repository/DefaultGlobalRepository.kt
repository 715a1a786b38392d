/*
 * Wraps calls to one remote API service in suspend functions that turn each response into a
 * Result. Each wrapped call unwraps data on code 200. Otherwise it logs and throws
 * MessageException, which its own catch block turns into Result.Error. Cancellation is rethrown
 * and session expiry triggers onTokenInvalid. In getSettings, queryUserCountryCode,
 * getUserSettings and setSwitch, an unknown-host failure is also replaced by a ForumNetException
 * with a localized connection message. getNewMessageCount has no such handling and lets failures
 * reach its caller.
 */
package com.ixlalor.community.common.repository

import app.base.BaseApp
import app.circle2.GlobalRepository
import app.api.ApiHost
import app.network.createService
import app.model.ArticleReport
import app.model.NewMessageCount
import app.model.UserSettings
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import com.ixlalor.community.common.R
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import oss.model.GlobalSettingInfo
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class DefaultGlobalRepository : GlobalRepository {
    /**
     * Built once when the repository is constructed from ApiHost.api, then shared by every method
     * below.
     */
    private val api = createService(ApiHost.api, ApiService::class.java)

    override suspend fun getUserCreditConfig(): Result<ArticleReport> {
        return try {
            val response = api.getUserCreditConfig()
            // The !! means a 200 response with null data throws NullPointerException. The catch
            // turns that into Result.Error and logs it as a call failure.
            if (response.code == 200) Result.Success(response.data!!) else {
                AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                // Thrown inside the try so the catch below handles it too: it becomes Result.Error
                // without being logged a second time.
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still stops the caller instead of turning into an
            // ordinary error result.
            if (e is CancellationException) throw e
            // A MessageException was already logged with its code and message just above, so only
            // other failures are logged here.
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            // The token handler runs as a side effect, and the caller still gets Result.Error with
            // the same exception.
            if (e is SessionExpiredException) onTokenInvalid(e)
            Result.Error(e)
        }
    }

    override suspend fun getSettings(): Result<GlobalSettingInfo> {
        return try {
            val response = api.settings().getGlobalSetting()
            if (response.code == 200) Result.Success(response.data!!) else {
                AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            if (e is SessionExpiredException) onTokenInvalid(e)
            // For example, a failed host lookup with no network gives
            // Result.Error(ForumNetException) with the localized connection-failed text. Any other
            // exception is returned unchanged.
            if (e is UnknownHostException) Result.Error(ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))) else Result.Error(e)
        }
    }

    override suspend fun queryUserCountryCode(): Result<Boolean> {
        return try {
            val response = api.queryUserCountryCode()
            if (response.code == 200) Result.Success(response.data!!) else {
                AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            if (e is SessionExpiredException) onTokenInvalid(e)
            if (e is UnknownHostException) Result.Error(ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))) else Result.Error(e)
        }
    }

    override suspend fun getNewMessageCount(): NewMessageCount {
        // Without a try, the response code is never checked. Null data throws, and network errors
        // and cancellation propagate straight to the caller.
        return api.getNewMessageCount().data!!
    }

    override suspend fun getUserSettings(uid: Long): Result<UserSettings> {
        return try {
            // uid is passed through unchanged to the settings endpoint.
            val response = api.settings().getUserSettings(uid)
            if (response.code == 200) Result.Success(response.data!!) else {
                AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            if (e is SessionExpiredException) onTokenInvalid(e)
            if (e is UnknownHostException) Result.Error(ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))) else Result.Error(e)
        }
    }

    override suspend fun setAcceptedRedCoinsTerms(): Result<Boolean> {
        return try {
            val response = api.setAcceptedRedCoinsTerms()
            if (response.code == 200) Result.Success(response.data!!) else {
                AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            if (e is SessionExpiredException) onTokenInvalid(e)
            // Unlike getSettings, an UnknownHostException is returned here as is, not mapped to
            // ForumNetException.
            Result.Error(e)
        }
    }
    override suspend fun setSwitch(key: String, open: Boolean): Result<Boolean> {
        return try {
            // The lambda supplies the request content: the given key paired with the open flag.
            val response = api.openPush { putObject(key, open) }
            if (response.code == 200) Result.Success(response.data!!) else {
                AppLogger.errorWithTag("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) AppLogger.errorWithThrowable("CallServer", null, e)
            if (e is SessionExpiredException) onTokenInvalid(e)
            if (e is UnknownHostException) Result.Error(ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))) else Result.Error(e)
        }
    }
}

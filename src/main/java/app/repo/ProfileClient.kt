/*
 * Wraps a ProfileApi so that callers build POST bodies with Params blocks. It also adds helpers
 * that turn a server reply into a Result, log a failed call and react to an expired session.
 * createRepository builds the service for a host's api address and wraps it. convertData treats
 * only code 200 as success.
 */
package app.repo

import app.api.ApiHost
import app.network.createService
import app.params.Params
import app.result.Response
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import network.error.MessageException
import network.error.SessionExpiredException

/**
 * ProfileApi with its POST bodies built from Params blocks.
 */
class ProfileClient(private val api: ProfileApi) {
    /**
     * Exposes the wrapped api itself, for calls that have no wrapper in this class.
     */
    fun getService() = api

    suspend fun getUserCredit() = api.getUserCredit()

    /**
     * Params.build runs each block and the result becomes the request body; the api's reply is
     * returned unchanged.
     */
    suspend fun createFollow(block: Params.() -> Unit) = api.createFollow(Params.build(block))

    suspend fun cancelFollow(block: Params.() -> Unit) = api.cancelFollow(Params.build(block))

    suspend fun getApkInfo() = api.getApkInfo()

    suspend fun checkNickname(block: Params.() -> Unit) = api.checkNickname(Params.build(block))

    suspend fun updateUserInfo(block: Params.() -> Unit) = api.updateUserInfo(Params.build(block))
}

inline fun <reified T : ProfileApi> createRepository(host: ApiHost): ProfileClient =
    ProfileClient(createService(host.api, T::class.java))

/** Success with the data of a code-200 reply, else an error with the reply's code and message. */
@Suppress("UNCHECKED_CAST")
fun <T> convertData(response: Response<T>): Result<T> =
    if (response.code == 200) Result.Success(response.data as T)
    else Result.Error(MessageException(response.code, response.errMsg.orEmpty()))

fun logException(exception: Exception) = AppLogger.error("CallServer", null, exception)

/**
 * Only a SessionExpiredException reaches onTokenInvalid; any other exception passes through with
 * no effect.
 */
fun Exception.handleSessionExpiredError() {
    if (this is SessionExpiredException) onTokenInvalid(this)
}

/*
 * Profile reads and writes against a remote API, through one client built per instance with
 * createRepository<ProfileApi>(ApiHost). Most methods make one suspend request and turn the
 * response into a Result with convertData. On any Exception they log it, call
 * handleSessionExpiredError, and return Result.Error; some first swap an UnknownHostException for
 * a localized ForumNetException. The two follow-list methods have no try/catch, so their failures
 * reach the caller, and they return the response data after setPagination. downloadFile alone is
 * not suspending and hands back the raw Retrofit response.
 */
package app.repo

import okhttp3.ResponseBody
import api.params.ProfileInfoParams
import app.base.BaseApp
import app.model.ArticleReport
import app.model.CircleArticle
import app.model.CommonListData
import app.model.UserInfo
import app.result.Result
import app.update2.ApprovalState
import app.update2.VersionInfo
import app.util.setPagination
import app.util.setPaginationState
import com.ixlalor.community.common.R
import retrofit2.Response
import network.error.ForumNetException
import app.api.ApiHost
import java.net.UnknownHostException

class DefaultProfileRepository : ProfileRepository {
    /**
     * Every method shares this one client. Some calls pass a lambda that fills the request
     * parameters, others go through getService() with plain arguments.
     */
    private val client = createRepository<ProfileApi>(ApiHost)
    override suspend fun getUserCredit(): Result<ArticleReport> {
        try {
            val response = client.getUserCredit()
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            // This runs on every caught exception before the Result.Error is built, so
            // session-expiry handling still happens even though the error is returned rather than
            // thrown.
            exception.handleSessionExpiredError()
            return Result.Error(exception)
        }
    }

    override suspend fun followUser(userId: Long): Result<Boolean> {
        try {
            val response = client.createFollow {
                // The target user goes under the key "uid". cancelFollow in unfollowUser uses the
                // same key, so both requests have the same shape.
                putLong("uid", userId)
            }
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            // An UnknownHostException is replaced by a ForumNetException carrying the localized
            // connection-failed message. Every other exception is returned unchanged.
            // getUserCredit, getUserRecentlyMedals and checkNickname do not make this swap.
            if (exception is UnknownHostException) {
                val appContext = BaseApp.getInstance()
                val message = appContext.getString(R.string.error_network_connection_failed)
                return Result.Error(ForumNetException(message))
            }
            return Result.Error(exception)
        }
    }

    /**
     * This matches followUser step for step, including the UnknownHostException swap, so follow
     * and unfollow report the same error when there is no network.
     */
    override suspend fun unfollowUser(userId: Long): Result<Boolean> {
        try {
            val response = client.cancelFollow {
                putLong("uid", userId)
            }
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            if (exception is UnknownHostException) {
                val appContext = BaseApp.getInstance()
                val message = appContext.getString(R.string.error_network_connection_failed)
                return Result.Error(ForumNetException(message))
            }
            return Result.Error(exception)
        }
    }

    override suspend fun getUserInfo(userId: Long?): Result<UserInfo> {
        try {
            val response = client.getService().getUserInfo(userId)
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            if (exception is UnknownHostException) {
                val appContext = BaseApp.getInstance()
                val message = appContext.getString(R.string.error_network_connection_failed)
                return Result.Error(ForumNetException(message))
            }
            return Result.Error(exception)
        }
    }

    /**
     * There is no try/catch here, so network or parsing exceptions propagate to the caller instead
     * of becoming Result.Error. The paging values come from the offset and limit that were passed
     * in, not from the response.
     */
    override suspend fun getFollowingList(
        offset: Int,
        limit: Int,
        userId: Long
    ): CommonListData<UserInfo>? {
        val response = client.getService().getFollowingList(offset, limit, userId)
        val data = response.data
        return data.setPagination(offset, limit)
    }

    override suspend fun getFollowerList(
        offset: Int,
        limit: Int,
        userId: Long
    ): CommonListData<UserInfo>? {
        // The same path as getFollowingList, against the follower endpoint.
        val response = client.getService().getFollowerList(offset, limit, userId)
        val data = response.data
        return data.setPagination(offset, limit)
    }

    /**
     * The Result type allows a success whose payload is null.
     */
    override suspend fun getApkInfo(): Result<VersionInfo?> {
        try {
            val response = client.getApkInfo()
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            if (exception is UnknownHostException) {
                val appContext = BaseApp.getInstance()
                val message = appContext.getString(R.string.error_network_connection_failed)
                return Result.Error(ForumNetException(message))
            }
            return Result.Error(exception)
        }
    }

    /**
     * There is no UnknownHostException swap here, so a missing network is reported with the
     * exception exactly as thrown.
     */
    override suspend fun getUserRecentlyMedals(userId: Long?): Result<List<String>> {
        try {
            val response = client.getService().getUserRecentlyMedals(userId)
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            return Result.Error(exception)
        }
    }

    override suspend fun checkNickname(nickname: String): Result<Boolean> {
        try {
            // The nickname is sent under "name", the same key updateUserInfo uses for the
            // nickname.
            val response = client.checkNickname {
                putString("name", nickname)
            }
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            return Result.Error(exception)
        }
    }

    override suspend fun changeNameSignatureAvatar(
        avatar: String?,
        nickname: String?,
        signature: String?
    ): Result<ApprovalState> {
        try {
            // Only non-null arguments are added to the request, so a null field is left out rather
            // than sent empty. For example, nickname "a" with a null signature and a null avatar
            // sends only "name".
            val response = client.updateUserInfo {
                nickname?.let { putString("name", it) }
                signature?.let { putString("signature", it) }
                avatar?.let { putString("avatar", it) }
            }
            return convertData(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            if (exception is UnknownHostException) {
                val appContext = BaseApp.getInstance()
                val message = appContext.getString(R.string.error_network_connection_failed)
                return Result.Error(ForumNetException(message))
            }
            return Result.Error(exception)
        }
    }

    override suspend fun getProfileThreads(profileParams: ProfileInfoParams): Result<CommonListData<CircleArticle>> {
        // Pagination state is applied to both the success and the error result
        return try {
            // The request is built from page and limit, unlike the follow lists, which take an
            // offset.
            val response = client.getService()
                .getThreadPage(
                    profileParams.page,
                    profileParams.limit,
                    profileParams.status,
                    profileParams.userId
                )
            convertData<CommonListData<CircleArticle>>(response)
        } catch (exception: Exception) {
            logException(exception)
            exception.handleSessionExpiredError()
            Result.Error(exception)
        }.setPaginationState(profileParams.page, profileParams.limit)
    }

    override fun downloadFile(url: String): Response<ResponseBody> {
        // execute() blocks the calling thread until the response arrives. Nothing is caught here,
        // so an IOException from the call goes straight to the caller. The body is not read or
        // closed in this method.
        return client.getService().downloadFile(url).execute()
    }
}

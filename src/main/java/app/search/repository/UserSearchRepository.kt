/*
 * Runs the user search for the paging layer, asking for 20 users per page and wrapping the outcome
 * in a Result. Failures take the same path as the like calls in SearchRepository, with one
 * addition: an unknown host becomes a ForumNetException carrying a localized connection failure
 * message.
 */
package app.search.repository

import app.api.ApiHost
import app.base.BaseApp
import app.model.CommonListData
import app.model.UserInfo
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import com.ixlalor.community.common.R
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class UserSearchRepository :
    SearchRepository<UserInfo> {
    /**
     * The class argument has no effect; this yields a plain ArticleLikeService, whose api field is
     * used for the search call.
     */
    override val service: ArticleLikeService =
        ApiHost.createService(SearchApi::class.java)

    override suspend fun getPagingData(
        keyword: String, pageNumber: Int
    ): Result<CommonListData<UserInfo>?> =
        try {
            val response = service.api.searchUsers(
                keyword,
                pageNumber,
                20
            )
            if (response.code != 200) {
                AppLogger.e(
                    "ResponseConverter",
                    "Request error, code: ${response.code} message: ${response.message}"
                )
                throw MessageException(response.code, response.message ?: "Server error")
            }
            // Unlike like and unlike, null data is not forced here, so a 200 response with no data
            // yields Success(null).
            Result.Success(response.data)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.printException("CallServer", null, e)
            }
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            // Unreachable host is shown to the user as a connection failure
            if (e is UnknownHostException) {
                Result.Error(
                    ForumNetException(
                        BaseApp.instance.getString(R.string.error_network_connection_failed)
                    )
                )
            } else {
                Result.Error(e)
            }
        }
}

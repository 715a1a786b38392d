/*
 * Fetches one page of liked articles through LikesApi and turns every outcome into a Result,
 * logging failures and handling session expiry along the way.
 */
package app.repo

import app.api.ApiHost
import api.params.FavoriteArticleParams
import app.model.CircleArticle
import app.model.CommonListData
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import app.util.setPaginationState
import network.error.MessageException
import network.error.SessionExpiredException
import kotlin.coroutines.cancellation.CancellationException

class FavoriteRepositoryImpl : FavoriteRepository {

    /**
     * Built once per repository instance, so every call reuses the same LikesApi service.
     */
    private val serviceProvider = ApiHost.createServiceProvider(LikesApi::class.java)

    override suspend fun getFavoriteArticles(favoriteArticleParams: FavoriteArticleParams): Result<CommonListData<CircleArticle>> =
        try {
            val response = serviceProvider.likesApi.getLikes(
                favoriteArticleParams.page,
                favoriteArticleParams.limit,
                favoriteArticleParams.uid,
            )
            // Any code but 200 is thrown as MessageException so it takes the catch path below.
            if (response.code != 200) {
                AppLogger.error(
                    "ResponseConverter",
                    "Request error, code: ${response.code} message: ${response.message}",
                )
                throw MessageException(response.code, response.message ?: "Server error")
            }
            // A 200 with null data throws here and ends as a logged Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an error
            // result.
            if (e is CancellationException) throw e
            // MessageException was already logged above, so only other exceptions are logged here.
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            Result.Error(e)
        }.setPaginationState(favoriteArticleParams.page, favoriteArticleParams.limit)
}

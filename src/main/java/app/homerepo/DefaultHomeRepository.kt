/*
 * Fetches the home and explore data (top creators, circle articles, displayable circles,
 * recommended articles, active ranking, small and rotating banners) from the community API and
 * wraps each outcome in a Result, so request failures are returned rather than thrown. Every
 * method follows the same path: call the endpoint, accept only response code 200, and otherwise
 * throw into a catch block that handles logging, session expiry and the error value. The two
 * paginated methods then pass their Result, whether success or error, through setPaginationState
 * with the caller's offset and size. The api handle is the only state the methods share.
 */
package app.homerepo

import app.base.BaseApp
import app.model.BannerItem
import app.model.CircleArticle
import app.model.CommonListData
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner
import params.ArticleRecommendParams
import params.CircleArticleParams
import app.model.CircleItem
import app.result.Response
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import app.util.setPaginationState
import com.ixlalor.community.common.R
import network.ApiHost
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Default implementation of HomeRepository.
 * Handles API calls and response processing for home-related data.
 * Uses a consistent approach for error handling and data retrieval.
 */
class DefaultHomeRepository : HomeRepository {
    companion object

    /**
     * Built once per repository instance from CommunityApi. Some methods reach their endpoints
     * through its service property and others call it directly.
     */
    private val api: CommunityRepository = ApiHost.createRepository(CommunityApi::class.java)

    /**
     * Retrieves top creators list from the API.
     */
    override suspend fun queryTopCreatorList(): Result<CommonListData<ExplorePopularDto>> {
        // The try is an expression, so its value, or the value of the catch block, becomes the
        // method's Result.
        return try {
            val response: Response<CommonListData<ExplorePopularDto>> = api.service.getOperateList()
            // Any code other than 200 counts as an error, even if data is present. The thrown
            // MessageException is caught by this method's own catch and becomes Result.Error. For
            // example, code 401 with a null errMsg becomes MessageException(401, "Server error").
            if (response.code != 200) {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
            // If the code is 200 but data is null, !! throws a NullPointerException, which the
            // catch logs and returns as Result.Error.
            val data = response.data!!
            Result.Success(data)
        } catch (e: Exception) {
            // Cancellation is rethrown first so a cancelled coroutine stops, instead of returning
            // an error Result that callers would treat as a failed request.
            if (e is CancellationException) throw e
            // A MessageException was already logged under the ResponseConverter tag before it was
            // thrown. Only other exceptions are logged here, so each failure produces one log
            // entry.
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            // The session-expiry callback runs as a side effect. The method still returns
            // Result.Error wrapping the original SessionExpiredException.
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            // A failed host lookup is replaced by a ForumNetException that carries the localized
            // connection-failure string from the app resources. Every other exception is returned
            // unchanged.
            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Retrieves circle articles list with pagination support.
     */
    override suspend fun getCircleArticleListResult(params: CircleArticleParams): Result<CommonListData<CircleArticle>> {
        // The try/catch value is held here, not returned, because both the success and the error
        // outcome must pass through setPaginationState below.
        val responseResult = try {
            // params.offset and params.size are sent to the endpoint, and the same two values are
            // later given to setPaginationState, so the state always describes the page that was
            // requested.
            val response: Response<CommonListData<CircleArticle>> =
                api.service.getMyCircleList(params.offset, params.size)
            if (response.code != 200) {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
            val data = response.data!!
            Result.Success(data)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }

        // Process pagination state for circle articles
        return responseResult.setPaginationState(
            page = params.offset,
            pageSize = params.size
        )
    }

    /**
     * Retrieves displayable circle list from the API.
     */
    override suspend fun getCircleDisplayListResult(): Result<List<CircleItem>> {
        return try {
            // This endpoint is called on api itself, not on api.service.
            val response: Response<List<CircleItem>> = api.getCircleList()
            // Same rule as the other methods with the branch inverted: 200 yields the data (null
            // data throws in the same way), and any other code is logged and thrown into the catch
            // below.
            if (response.code == 200) {
                Result.Success(response.data!!)
            } else {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            // The error handling matches queryTopCreatorList: rethrow cancellation, log only
            // non-MessageException failures, notify on session expiry, and map a failed host
            // lookup to the connection-failure message.
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Retrieves recommended article list from the API with pagination support.
     */
    override suspend fun getArticleRecommendListResult(params: ArticleRecommendParams): Result<CommonListData<CircleArticle>> {
        // Same flow as getCircleArticleListResult, but against the home threads endpoint. Errors
        // also pass through setPaginationState with the requested offset and size.
        val responseResult = try {
            val response: Response<CommonListData<CircleArticle>> =
                api.service.getHomeThreads(params.offset, params.size)
            if (response.code != 200) {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
            val data = response.data!!
            Result.Success(data)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }

        // Process pagination state for recommended articles
        return responseResult.setPaginationState(
            page = params.offset,
            pageSize = params.size
        )
    }

    /**
     * Retrieves active user ranking list from the API.
     */
    override suspend fun queryActiveRankingList(count: Int): Result<List<ExplorePopularDto>> {
        return try {
            // count is forwarded to the endpoint unchanged. No range check is made here, so zero
            // or negative values reach the server as given.
            val response: Response<List<ExplorePopularDto>> = api.service.getPopularItems(count)
            if (response.code == 200) {
                Result.Success(response.data!!)
            } else {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Retrieves small banner list from the API.
     */
    override suspend fun querySmallBannerList(): Result<List<ExploreSmallBanner>> {
        return try {
            // The small banners are fetched directly from api, as are the rotating banners below.
            // There is no pagination, so the whole list arrives in one response.
            val response: Response<List<ExploreSmallBanner>> = api.getPieceBanners()
            if (response.code == 200) {
                Result.Success(response.data!!)
            } else {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }
    }

    /**
     * Retrieves banner list from the API.
     */
    override suspend fun queryBannerList(): Result<List<BannerItem>> {
        return try {
            // A 200 response with an empty list is still a Success. Only a null data field or a
            // non-200 code becomes an error.
            val response: Response<List<BannerItem>> = api.getRotationBanners()
            if (response.code == 200) {
                Result.Success(response.data!!)
            } else {
                AppLogger.error("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", null, e)
            }

            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }

            // As in the other methods, the connection-failure message is read from
            // BaseApp.instance, so the application instance must exist before any of these
            // requests fail offline.
            if (e is UnknownHostException) {
                val message = BaseApp.instance.getString(R.string.error_network_connection_failed)
                Result.Error(ForumNetException(message))
            } else {
                Result.Error(e)
            }
        }
    }
}

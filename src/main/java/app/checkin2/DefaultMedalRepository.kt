/*
 * Implements MedalRepository over the Retrofit MedalApi held in a MedalApiProvider. Group info is
 * unwrapped into Result by hand. Detail, receive and equip go through safeApiCall. Paging returns
 * raw data on the IO dispatcher.
 */
package app.checkin2

import app.api.ApiHost
import app.reward.MedalBody
import app.reward.MedalDetailDTO
import app.reward.MedalGroups
import app.reward.MedalPagingData
import app.result.Result
import app.util.AppLogger
import app.util.onTokenInvalid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.error.ForumNetException
import network.error.SessionExpiredException
import kotlin.coroutines.cancellation.CancellationException

class DefaultMedalRepository : MedalRepository {

    /**
     * Resolves to the MedalApi overload of ApiHost.create by argument type.
     */
    private val provider = ApiHost.create(MedalApi::class.java)

    // Unlike the other calls, an unknown host is not mapped to a network error message here.
    override suspend fun getMedalGroupsInfo(userId: Long?): Result<MedalGroups> {
        return try {
            val response = provider.api.getMedalGroupsInfo(userId)
            // Any non-200 code becomes a ForumNetException carrying the server message, or a fixed
            // fallback when that message is null.
            if (response.code != 200) {
                AppLogger.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.message}")
                throw ForumNetException(response.message ?: "Server error")
            }
            // A 200 response with null data throws here; the catch below turns that into
            // Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // Cancellation is rethrown so it keeps propagating instead of becoming an error
            // result.
            if (e is CancellationException) throw e
            // ForumNetException was already logged above with its code, so only other exceptions
            // are logged here.
            if (e !is ForumNetException) {
                AppLogger.e("CallServer", null, e)
            }
            // An expired session also notifies onTokenInvalid before the error is returned.
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            Result.Error(e)
        }
    }

    override suspend fun getMedalPagingData(
        uid: Long,
        type: Int,
        page: Int,
        limit: Int,
    ): MedalPagingData = withContext(Dispatchers.IO) {
        // Exceptions from this call are not wrapped and reach the caller.
        provider.api.getMedalPagingData(uid, type, page, limit).data as MedalPagingData
    }

    override suspend fun getMedalDetailsDTO(
        id: String?,
        userId: Long?,
    ): Result<List<MedalDetailDTO>> {
        return safeApiCall {
            provider.api.getMedalDetails(id, userId)
        }
    }

    override suspend fun receiveMedal(medalBody: MedalBody?): Result<Boolean> {
        return safeApiCall {
            provider.api.receiveMedal(medalBody)
        }
    }

    override suspend fun equipMedal(medalBody: MedalBody?): Result<Boolean> {
        return safeApiCall {
            provider.api.equipMedal(medalBody)
        }
    }

}

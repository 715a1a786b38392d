/*
 * Implements PointsRepository on top of PointsApiProvider. Each request runs on the IO dispatcher
 * and returns the response's data field cast to the declared type, so failures reach callers as
 * exceptions.
 */
package app.checkin2

import app.api.ApiHost
import app.reward.PointsInfo
import app.reward.PointsPagingData
import app.reward.TaskGroupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultPointsRepository : PointsRepository {

    private val provider = ApiHost.create(PointsApi::class.java)

    override suspend fun getUserPointsInfo(): PointsInfo = withContext(Dispatchers.IO) {
        return@withContext provider.getUserPointsInfo().data as PointsInfo
    }

    override suspend fun getPointsHistory(lastRecordTimestamp: Long?, size: Int): PointsPagingData {
        return withContext(Dispatchers.IO) {
            // History calls the Retrofit interface directly; the other two methods use the
            // provider's wrappers.
            provider.api.getCreditRecord(lastRecordTimestamp, size).data as PointsPagingData
        }
    }

    override suspend fun getTasksInfo(): List<TaskGroupInfo> = withContext(Dispatchers.IO) {
        return@withContext provider.getTasksInfo().data as List<TaskGroupInfo>
    }

}

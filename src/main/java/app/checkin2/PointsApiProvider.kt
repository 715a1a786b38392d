/*
 * Builds the Retrofit PointsApi and exposes thin wrappers, so repositories can fetch tasks and
 * credit info without calling the endpoint methods.
 */
package app.checkin2

import app.result.Response
import app.reward.PointsInfo
import app.reward.TaskGroupInfo
import community.network.RetrofitManager

internal class PointsApiProvider {

    val api: PointsApi = RetrofitManager.serviceCreator.createService(PointsApi::class.java)

    suspend fun getTasksInfo(): Response<List<TaskGroupInfo>> = api.getTaskList()

    suspend fun getUserPointsInfo(): Response<PointsInfo> = api.getCreditInfo()

}

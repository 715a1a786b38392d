/*
 * Declares the Retrofit endpoints for the user's credit info, the credit record paged by the
 * timestamp of the last record seen, and the task list. Each endpoint returns a Response wrapper.
 */
package app.checkin2

import app.result.Response
import app.reward.PointsInfo
import app.reward.PointsPagingData
import app.reward.TaskGroupInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface PointsApi {
    // 获取用户积分信息
    @GET("/user/api/credit/v1/info")
    suspend fun getCreditInfo(): Response<PointsInfo>

    /**
     * 积分日志
     *
     * @param lastRecordTimestamp 时间戳，可为空
     * @param size 每页数量
     */
    @GET("/user/api/credit/v1/record")
    suspend fun getCreditRecord(
        @Query("lastRecordTimeStamp") lastRecordTimestamp: Long?,
        @Query("size") size: Int,
    ): Response<PointsPagingData>


    // 获取任务列表
    @GET("/task/api/task/list")
    suspend fun getTaskList(): Response<List<TaskGroupInfo>>
}

/*
 * Defines the points operations used by the check-in code. Each suspends and returns unwrapped
 * data rather than a Result, so failures cannot come back as a value.
 */
package app.checkin2

import app.reward.PointsInfo
import app.reward.PointsPagingData
import app.reward.TaskGroupInfo

interface PointsRepository {
    /**
     * 获取用户积分信息
     */
    suspend fun getUserPointsInfo(): PointsInfo

    /**
     * 获取积分日志
     *
     * @param lastRecordTimestamp 时间戳，可为空
     * @param size 每页数量
     */
    suspend fun getPointsHistory(lastRecordTimestamp: Long?, size: Int): PointsPagingData

    /**
     * 获取任务信息
     */
    suspend fun getTasksInfo(): List<TaskGroupInfo>

}

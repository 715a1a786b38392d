/*
 * Forwards circle-follow reads and writes to a DAO taken once from the AppDatabase singleton when
 * the object initialises.
 */
package app.util

import bean.CircleFollowingBean
import com.ixlalor.community.common.db.AppDatabase

object CircleFollowRepository {
    private val circleFollowApi = AppDatabase.getInstance().circleFollowingDao()

    suspend fun getCircleFollowing(circleId: Long): CircleFollowingBean? {
        return circleFollowApi.getCircleFollowing(circleId)
    }

    suspend fun follow(circleFollowingBean: CircleFollowingBean) {
        circleFollowApi.insertCircleFollowing(circleFollowingBean)
    }

    /**
     * Writes the given bean back as an update instead of deleting it, so the bean's own fields
     * decide what is stored.
     */
    suspend fun unfollow(circleFollowingBean: CircleFollowingBean) {
        circleFollowApi.updateCircleFollowing(circleFollowingBean)
    }
}

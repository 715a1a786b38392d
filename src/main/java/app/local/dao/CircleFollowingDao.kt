/*
 * Reads and writes rows of circle_following_info looked up by circle_id. The lookup returns null
 * when no row has that id.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import bean.CircleFollowingBean

@Dao
abstract class CircleFollowingDao {

    @Query("SELECT * FROM circle_following_info WHERE circle_id = :circleId")
    abstract suspend fun getCircleFollowing(circleId: Long): CircleFollowingBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCircleFollowing(circleFollowingBean: CircleFollowingBean)

    /**
     * Writes to the row with the same primary key; when no row matches, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateCircleFollowing(circleFollowingBean: CircleFollowingBean)
}

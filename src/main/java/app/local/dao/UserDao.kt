/*
 * Keeps the users table, where the row with the highest id counts as the current user.
 * updateUserInfo chooses between a summary-only update and a full replacing save.
 * observeCurrentUser emits again whenever the table changes.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.UserInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    // 添加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserInfo(userInfo: UserInfo)

    @Transaction
    suspend fun updateUserInfo(userInfo: UserInfo, withExtras: Boolean = false) {
        // An existing user gets only the ProfileSummary built from the new data. A new user, or a
        // call with withExtras true, writes the whole row with REPLACE.
        if (!withExtras) {
            val old = getUserInfo(userInfo.id)
            if (old != null) {
                updateUserStatus(
                    userInfo = UserInfo.ProfileSummary.create(userInfo)
                )
                return
            }
        }
        saveUserInfo(userInfo)
    }

    @Update
    suspend fun updateUserStatus(userInfo: UserInfo.ProfileSummary)



    /**
     * 获取用户信息
     */
    @Query(
        "select * from users WHERE id = :userId"
    )
    suspend fun getUserInfo(userId: Long): UserInfo?



    /**
     * 获取用户信息
     */
    @Query(
        "select * from users order by id DESC LIMIT 1"
    )
    /**
     * Returns null when the table is empty.
     */
    suspend fun getCurrentUser(): UserInfo?

    /**
     * 获取用户信息
     */
    @Query(
        "select * from users order by id DESC LIMIT 1"
    )
    fun observeCurrentUser(): Flow<UserInfo?>

    @Query(
        "DELETE FROM users"
    )
    suspend fun deleteAllUsers()

}

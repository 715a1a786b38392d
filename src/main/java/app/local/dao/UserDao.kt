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

    /**
     * Without extras, an existing user gets only its ProfileSummary columns updated, so other
     * stored fields survive; a new user, or withExtras, gets a full replace.
     */
    @Transaction
    suspend fun updateUserInfo(userInfo: UserInfo, withExtras: Boolean = false) {
        if (!withExtras) {
            val old = getUserInfo(userInfo.id)
            if (old != null) {
                updateUserStatus(
                    userInfo = UserInfo.ProfileSummary.from(userInfo)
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
        "select * from user_info where id=:userId order by updated_at desc limit 1"
    )
    suspend fun getUserInfo(userId: Long): UserInfo?



    /**
     * 获取用户信息
     */
    @Query(
        "select * from user_info order by updated_at desc limit 1"
    )
    /**
     * The current user is whichever row has the latest updated_at.
     */
    suspend fun getCurrentUser(): UserInfo?

    /**
     * 获取用户信息
     */
    @Query(
        "select * from user_info order by updated_at desc limit 1"
    )
    /**
     * Room re-emits whenever user_info changes, and emits null once the table is empty.
     */
    fun observeCurrentUser(): Flow<UserInfo?>

    @Query(
        "delete from user_info"
    )
    suspend fun deleteAllUsers()

}

/*
 * Keeps a bounded list of recently mentioned users in mention_history, ranked by ordinal with the
 * highest first. The ordinal is computed with getNextOrdinal, and insert adds a row and trims the
 * list in one transaction.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.SlimUserInfo

/**
 * 动态用户
 */
@Dao
interface MentionHistoryDao {

    @Query(
        "select * from mention_history order by ordinal desc"
    )
    suspend fun getAllMentions(): List<SlimUserInfo>?


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMention(slimUserInfo: SlimUserInfo)

    @Transaction
    suspend fun insert(slimUserInfo: SlimUserInfo, limit: Int) {
        // IGNORE skips a conflicting insert, so an existing row keeps its old ordinal.
        insertMention(slimUserInfo)
        trimMentions(limit)
    }

    /**
     * In SQLite, LIMIT -1 means no limit, so this deletes every row after the first count. For
     * example, with count 10 and 12 rows, the two lowest ordinals go.
     */
    @Query(
        "delete from mention_history where user_id in " +
                "(select user_id from mention_history order by ordinal desc limit -1 offset :count)"
    )
    suspend fun trimMentions(count: Int)

    /**
     * Returns the highest ordinal plus one, except that a row for the same user counts at its own
     * ordinal; 0 when the table is empty. Example: A has 5 and B has 3; for C the result is 6, and
     * for A it is 5.
     */
    suspend fun getNextOrdinal(slimUserInfo: SlimUserInfo): Long {
        var max: Long? = null
        getAllMentions()?.forEach {
            val next = if (it.id == slimUserInfo.id) {
                it.ordinal
            } else {
                it.ordinal + 1
            }
            val current = max
            if (current == null || current < next) {
                max = next
            }
        }
        return max ?: 0L
    }


    @Query(
        "delete from mention_history"
    )
    suspend fun clearMentions()


}

/*
 * Stores one draft per user and article type in article_drafts; saving over an existing row
 * replaces it.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import bean.ArticleDraftsBean

@Dao
abstract class ArticleDraftDao {

    // 添加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveDrafts(articleDraftsBean: ArticleDraftsBean)

    /**
     * 获取草稿
     */
    @Query(
        "select * from article_drafts where user_id=:userId and article_type=:articleType limit 1"
    )
    /**
     * Returns null when that user has no draft of this type; limit 1 returns only the first match
     * if several exist.
     */
    abstract suspend fun getDrafts(userId: Long, articleType: Int): ArticleDraftsBean?

    /**
     * 删除草稿
     */
    @Query(
        "delete from article_drafts where user_id=:userId and article_type=:articleType"
    )
    @Transaction
    abstract suspend fun deleteDrafts(userId: Long, articleType: Int)
}

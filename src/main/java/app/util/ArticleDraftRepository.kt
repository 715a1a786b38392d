/*
 * Thin suspend wrappers over the app database's draft and user DAOs, with drafts keyed by user id
 * and article type.
 */
package app.util

import bean.ArticleDraftsBean
import com.ixlalor.community.common.db.AppDatabase

object ArticleDraftRepository {

  /**
   * Fetched once on first use of this object, whereas getCurrentUser asks the database instance
   * every call.
   */
  private val articleDraftDao = AppDatabase.getInstance().articleDraftDao()

  suspend fun getCurrentUser() = AppDatabase.getInstance().userDao().getCurrentUser()

  suspend fun getArticleDrafts(userId: Long, articleType: Int) = articleDraftDao.getDrafts(userId, articleType)

  suspend fun saveArticleDraft(articleDraftsBean: ArticleDraftsBean) = articleDraftDao.saveDrafts(articleDraftsBean)

  suspend fun clearArticleDrafts(userId: Long, articleType: Int) = articleDraftDao.deleteDrafts(userId, articleType)
}

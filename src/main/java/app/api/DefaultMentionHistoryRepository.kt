/*
 * Keeps the mention history in the app database and sanitizes each user before it is written.
 * updateIfNecessary stores users matched in network data and passes the ids of stale entries to
 * the caller's block. It stores what block returns, then rereads the history. Inserts here use the
 * interface's default limit of 5.
 */
package app.api

import app.model.SlimUserInfo
import app.model.UserInfo
import com.ixlalor.community.common.db.AppDatabase

internal class DefaultMentionHistoryRepository : MentionHistoryRepository {

    /**
     * The DAO is fetched from AppDatabase only on first use.
     */
    private val daoLazy = lazy { AppDatabase.getInstance().mentionHistoryDao() }
    private val dao by daoLazy

    override suspend fun getNextOrdinal(user: SlimUserInfo): Long = dao.getNextOrdinal(user)

    override suspend fun getHistory(): List<SlimUserInfo> = dao.getAllMentions().orEmpty()

    override suspend fun insert(user: SlimUserInfo, limit: Int) = dao.insert(user.sanitizeContent(), limit)

    override suspend fun updateIfNecessary(
        history: List<SlimUserInfo>,
        networkData: List<UserInfo>?,
        block: (suspend (List<Long>) -> List<SlimUserInfo>?)
    ) : List<SlimUserInfo> {
        val updatedHistory = history.map { user ->
            val id = user.id
            networkData?.firstOrNull { it.id == id }?.toMentionHistory()?.also { nonNullUser ->
                insert(user = nonNullUser.sanitizeContent().withOrdinalAndTime(nonNullUser.ordinal))
            } ?: user
        }
        // Example: an entry 1,000,001 ms from now goes to block, one exactly 1,000,000 ms away
        // does not, and a timestamp of 0 never does.
        val currentTime = System.currentTimeMillis()
        // Entries with a known timestamp that is too far from now are refreshed
        val userIdsToUpdate = updatedHistory.filter { it.updateTimestamp != 0L && Math.abs(it.updateTimestamp - currentTime) > 1000000L }
            .map(SlimUserInfo::id)
        if (userIdsToUpdate.isEmpty()) {
            return getHistory()
        }
        block(userIdsToUpdate)?.forEach { user ->
            insert(user = user.sanitizeContent().withOrdinalAndTime(user.ordinal))
        }
        return getHistory()
    }
}

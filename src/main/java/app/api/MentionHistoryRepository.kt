/*
 * Declares the mention history store: reading, ordinal lookup, insert with a default limit of 5,
 * and a refresh in which block fetches users by id.
 */
package app.api

import app.model.SlimUserInfo
import app.model.UserInfo

interface MentionHistoryRepository {

    suspend fun getNextOrdinal(user: SlimUserInfo): Long

    suspend fun getHistory(): List<SlimUserInfo>

    suspend fun insert(user: SlimUserInfo, limit: Int = 5)

    suspend fun updateIfNecessary(
        history: List<SlimUserInfo>,
        networkData: List<UserInfo>?,
        block: (suspend (List<Long>) -> List<SlimUserInfo>?)
    ): List<SlimUserInfo>
}

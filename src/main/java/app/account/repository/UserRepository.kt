/*
 * Defines the two user queries plus one shared instance: getInstance returns a single
 * DefaultUserRepository, created lazily under a lock on first access.
 */
package app.account.repository

import app.model.LoginResult
import app.model.UserInfo

interface UserRepository {

    suspend fun mine(): app.result.Result<UserInfo>
    suspend fun inviteQuery(): app.result.Result<LoginResult>

    companion object {
        private val repository: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultUserRepository()
        }
        fun getInstance(): UserRepository = repository
    }
}

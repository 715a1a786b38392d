/*
 * Forwards each call to a UserApi service built by RetrofitManager's service creator and returns
 * the raw Response, so the repository can inspect its code and data.
 */
package app.account.repository

import app.model.LoginResult
import app.model.UserInfo
import app.result.Response
import community.network.RetrofitManager

/**
 * The API client.
 */
class UserApiClient {
    private val api: UserApi = RetrofitManager.serviceCreator.createService(UserApi::class.java)

    suspend fun getUserInfo(): Response<UserInfo> {
        return api.getUserInfo()
    }
    suspend fun getInviteConfig(): Response<LoginResult> {
        return api.getInviteConfig()
    }

}

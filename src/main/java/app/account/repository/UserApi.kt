/*
 * Declares the two suspending Retrofit GET endpoints, for user info and invite config, each
 * returning a Response wrapper.
 */
package app.account.repository

import app.model.LoginResult
import app.model.UserInfo
import app.result.Response
import retrofit2.http.GET

interface UserApi {
    @GET("/user/api/user/v1/info")
    suspend fun getUserInfo(): Response<UserInfo>

    @GET("/user/api/invite/v1/queryInviteConfig")
    suspend fun getInviteConfig(): Response<LoginResult>
}

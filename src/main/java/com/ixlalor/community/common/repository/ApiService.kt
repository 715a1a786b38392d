/*
 * Declares the Retrofit suspend calls for user credit, global and user settings, country code, new
 * message counts and the push switch, each wrapped in Response, plus a helper that builds the push
 * switch body with Params.
 */
package com.ixlalor.community.common.repository

import app.model.ArticleReport
import app.model.NewMessageCount
import app.model.UserSettings
import app.params.Params
import app.result.Response
import oss.model.GlobalSettingInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server calls of DefaultGlobalRepository. */
interface ApiService {
    @GET("/user/api/credit/v1/userCredit")
    suspend fun getUserCreditConfig(): Response<ArticleReport>

    @GET("/common/api/setting/v1/global")
    suspend fun getGlobalSetting(): Response<GlobalSettingInfo>

    @GET("/user/api/setting/v1/user")
    suspend fun getUserSettings(@Query("uid") uid: Long): Response<UserSettings>

    @GET("/user/api/user/v1/countryCode")
    suspend fun queryUserCountryCode(): Response<Boolean>

    @GET("/msg/api/message/v1/newCount")
    suspend fun getNewMessageCount(): Response<NewMessageCount>

    @POST("/user/api/credit/v1/acceptRedCoinsTerms")
    suspend fun setAcceptedRedCoinsTerms(): Response<Boolean>

    /**
     * The map is sent as the request body; its keys and values come from the caller.
     */
    @POST("/msg/api/push/v1/switch")
    suspend fun openPush(@Body body: HashMap<String, Any>): Response<Boolean>
}

/** The settings calls, on the same service. */
fun ApiService.settings(): ApiService = this

/**
 * Builds the body by running block through Params.build, then sends it with the openPush call
 * above.
 */
suspend fun ApiService.openPush(block: Params.() -> Unit): Response<Boolean> = openPush(Params.build(block))

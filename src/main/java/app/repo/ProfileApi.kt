/*
 * Retrofit definitions for the profile, follow, credit, medal, user update and thread endpoints
 * that ProfileRepository wraps. Most calls are suspend functions returning the app's Response
 * wrapper, while downloadFile returns a raw Call that the caller must execute.
 */
package app.repo

import app.model.ArticleReport
import app.model.CircleArticle
import app.model.CommonListData
import app.model.UserInfo
import app.result.Response
import app.update2.ApprovalState
import app.update2.VersionInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ProfileApi {

    @GET("/user/api/credit/v1/userCredit")
    suspend fun getUserCredit(): Response<ArticleReport>

    /**
     * Follow and cancel take an untyped body map, so the field names are up to the caller and are
     * not checked here.
     */
    @POST("/user/api/follow/v1/create")
    suspend fun createFollow(@Body body: HashMap<String, Any>): Response<Boolean>

    @POST("/user/api/follow/v1/cancel")
    suspend fun cancelFollow(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * Retrofit drops a null uid from the query string.
     */
    @GET("/user/api/user/v1/info")
    suspend fun getUserInfo(@Query("uid") uid: Long?): Response<UserInfo>

    @GET("/user/api/following/v1/list")
    suspend fun getFollowingList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("uid") uid: Long
    ): Response<CommonListData<UserInfo>>

    @GET("/user/api/follower/v1/list")
    suspend fun getFollowerList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("uid") uid: Long
    ): Response<CommonListData<UserInfo>>

    @GET("/operate/api/apk/v1/get")
    suspend fun getApkInfo(): Response<VersionInfo>

    /**
     * Get user medals.
     */
    @GET("/user/api/medal/v1/receivedMedal")
    suspend fun getUserRecentlyMedals(@Query("uid") userId: Long?): Response<List<String>>

    @POST("/user/api/user/v2/update")
    suspend fun updateUserInfo(@Body body: HashMap<String, Any>): Response<ApprovalState>

    /**
     * Streaming leaves the body unbuffered, and Url lets the caller pass a full address in place
     * of a relative path.
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * status is sent as a raw integer filter alongside the paging parameters.
     */
    @GET("/user/api/thread/v2/page")
    suspend fun getThreadPage(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: Int,
        @Query("uid") uid: Long?
    ): Response<CommonListData<CircleArticle>>

    @POST("/user/api/user/v1/check-name")
    suspend fun checkNickname(@Body body: HashMap<String, Any>): Response<Boolean>
}

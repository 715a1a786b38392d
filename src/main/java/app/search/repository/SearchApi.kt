/*
 * Declares the Retrofit endpoints used by search: three keyword searches paged by page and limit,
 * a hot topic list, and the praise add and cancel calls. Every method is a suspend function that
 * returns the app's Response wrapper, and callers check its code for 200 before using its data.
 */
package app.search.repository

import app.model.CircleArticle
import app.model.CircleInfo
import app.model.CommonListData
import app.model.UserInfo
import app.result.Response
import app.search.model.HotTopic
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {
    @GET("/ugc/api/search/v2/thread")
    suspend fun searchThreads(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<CommonListData<CircleArticle>>

    @GET("/user/api/user/v1/page")
    suspend fun searchUsers(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<CommonListData<UserInfo>>

    @GET("/circle/api/circle/v1/page")
    suspend fun searchCircles(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<CommonListData<CircleInfo>>

    @GET("/ugc/api/hot/v1/list")
    suspend fun getHotList():
            Response<List<HotTopic>>


    /**
     * The map is sent as the request body; SearchRepository puts only an "id" entry in it.
     */
    @POST("/ugc/api/thread/v1/praise/add")
    suspend fun addPraise(@Body param: HashMap<String, Any>): Response<Boolean>


    @POST("/ugc/api/thread/v1/praise/cancel")
    suspend fun cancelPraise(@Body param: HashMap<String, Any>): Response<Boolean>
}

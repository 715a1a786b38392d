/*
 * Retrofit definition of the paged likes endpoint; a null uid leaves that query parameter out of
 * the request.
 */
package app.repo

import app.model.CircleArticle
import app.model.CommonListData
import app.result.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LikesApi {
    @GET("/user/api/thread/v2/likes")
    suspend fun getLikes(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("uid") uid: Long?
    ): Response<CommonListData<CircleArticle>>
}

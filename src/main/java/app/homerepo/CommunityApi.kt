/*
 * Declares the community backend endpoints as Retrofit suspend calls, each wrapping its payload in
 * the app's Response type. The operate endpoints supply banners and popular entries, and the
 * circle endpoints supply circles and thread feeds. The two thread feeds page with page and limit
 * query values and return CommonListData pages, while the other endpoints return plain lists.
 */
package app.homerepo

import app.model.BannerItem
import app.model.CircleArticle
import app.model.CircleItem
import app.model.CommonListData
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner
import app.result.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CommunityApi {

    @GET("/operate/api/banner/v2/rotationList")
    suspend fun getRotationBanners(): Response<List<BannerItem>>

    @GET("/operate/api/banner/v2/pieceList")
    suspend fun getPieceBanners(): Response<List<ExploreSmallBanner>>

    @GET("/operate/api/koc/v1/list")
    suspend fun getOperateList(): Response<CommonListData<ExplorePopularDto>>

    @GET("/operate/api/koc/v1/populars")
    suspend fun getPopularItems(@Query("count") count: Int): Response<List<ExplorePopularDto>>

    @GET("/circle/api/thread/v2/homeList")
    suspend fun getHomeThreads(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CircleArticle>>

    @GET("/circle/api/circle/v1/list")
    suspend fun getCircleList(): Response<List<CircleItem>>

    @GET("/circle/api/thread/v2/myCircleList")
    suspend fun getMyCircleList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CircleArticle>>

}

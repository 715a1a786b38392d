package app.checkin2

import app.result.Response
import app.reward.MedalBody
import app.reward.MedalDetailDTO
import app.reward.MedalGroups
import app.reward.MedalPagingData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths start with a slash, so Retrofit resolves them against the base URL's host root, not its
 * path.
 */
interface MedalApi {

    /**
     * 获取勋章中心信息
     *
     * @param uid 可为空
     */
    @GET("/user/api/medal/v1/center")
    suspend fun getMedalGroupsInfo(
        @Query("uid") uid: Long?,
    ): Response<MedalGroups>

    /**
     * 获取勋章分页数据
     *
     * @param uid 需要查看的人的uid
     * @param type 勋章分组id
     * @param page 页码
     * @param limit 每页数量
     */
    @GET("/user/api/medal/v1/page")
    suspend fun getMedalPagingData(
        @Query("uid") uid: Long,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<MedalPagingData>

    /**
     * 获取勋章详情
     * @param id 勋章id
     * @param uid 用户id,可传可不传
     * @return [List]<[MedalDetailDTO]>
     */
    @GET("/user/api/medal/v1/get")
    suspend fun getMedalDetails(@Query("id") id: String?, @Query("uid") uid: Long?): Response<List<MedalDetailDTO>>

    /**
     * 领取徽章
     * @param medalBody 要领取的徽章
     */
    @POST("/user/api/medal/v1/receive")
    suspend fun receiveMedal(@Body medalBody: MedalBody?): Response<Boolean>

    /**
     * 佩戴徽章
     * @param medalBody 要佩戴的徽章
     */
    @POST("/user/api/medal/v1/wear")
    suspend fun equipMedal(@Body medalBody: MedalBody?): Response<Boolean>
}

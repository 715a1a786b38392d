/*
 * Thin wrapper that builds a CommunityApi from the shared RetrofitManager and forwards three calls
 * to it; other endpoints are reached through service.
 */
package app.homerepo

import app.model.CircleItem
import app.result.Response
import community.network.RetrofitManager

class CommunityRepository {

    /**
     * Evaluated when the repository is constructed, so RetrofitManager.init must have run first or
     * the lateinit read throws.
     */
    private val api = RetrofitManager.serviceCreator.createService(CommunityApi::class.java)
    val service get() = api

    suspend fun getCircleList(): Response<List<CircleItem>> = api.getCircleList()
    suspend fun getRotationBanners() = api.getRotationBanners()
    suspend fun getPieceBanners() = api.getPieceBanners()

}

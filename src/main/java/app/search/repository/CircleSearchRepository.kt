/*
 * Searches circles by keyword, 20 per page, and returns the response wrapped as a Result by call.
 */
package app.search.repository

import app.model.CircleInfo
import app.model.CommonListData
import app.network.ApiHost
import app.result.Result

class CircleSearchRepository : SearchRepository<CircleInfo> {

    private val api: ArticleLikeService =
        createService(ApiHost.api, SearchApi::class.java)

    override suspend fun getPagingData(
        keyword: String,
        pageNumber: Int
    ): Result<CommonListData<CircleInfo>> = call {
        // Page size 20 must match the size CirclesPagingSource passes to nextPageOrNull, or the
        // next keys come out wrong.
        return@call service.service.searchCircles(keyword, pageNumber, 20)
    }

    override val service: ArticleLikeService get() {
        return api
    }
}

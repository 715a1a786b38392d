/*
 * Wraps the search API's praise endpoints so callers can add or cancel a like by filling a request
 * body through a Params builder block.
 */
package app.search.repository

import app.params.Params
import app.result.Response
import community.network.RetrofitManager

class ArticleLikeService {
    val api: SearchApi = RetrofitManager.serviceCreator.createService(SearchApi::class.java)

    val service: SearchApi get() = api

    suspend fun like(block: Params.() -> Unit): Response<Boolean> =
        api.addPraise(Params.build(block))

    suspend fun unlike(block: Params.() -> Unit): Response<Boolean> =
        api.cancelPraise(Params.build(block))
}

/*
 * Wraps ForumApi so that callers fill request bodies through a Params builder lambda instead of
 * building maps by hand. Each action method builds a fresh body and returns the raw Response.
 * safeCall runs a lambda against this instance through serviceCall to turn that Response into a
 * Result.
 */
package app.circle2

import app.params.Params
import app.result.Response
import app.result.Result
import app.util.serviceCall
import community.network.RetrofitManager

class ForumActions {
    val api: ForumApi = RetrofitManager.instance.serviceCreator.createService(ForumApi::class.java)

    /**
     * Hands this instance to call, so a caller can write safeCall { it.followUser { ... } } and
     * receive a Result<T>.
     */
    suspend fun <T> safeCall(call: suspend (ForumActions) -> Response<T>): Result<T> = serviceCall<T> { call(this) }

    suspend fun followUser(block: Params.() -> Unit) = api.followUser(Params.build(block))

    suspend fun addThreadPraise(block: Params.() -> Unit) = api.addThreadPraise(Params.build(block))

    suspend fun addCommentPraise(block: Params.() -> Unit) = api.addCommentPraise(Params.build(block))

    suspend fun deleteThread(block: Params.() -> Unit) = api.deleteThread(Params.build(block))

    suspend fun stickComment(block: Params.() -> Unit) = api.stickComment(Params.build(block))

    suspend fun unstickComment(block: Params.() -> Unit) = api.unstickComment(Params.build(block))

    suspend fun unfollowUser(block: Params.() -> Unit) = api.unfollowUser(Params.build(block))

    suspend fun cancelThreadPraise(block: Params.() -> Unit) =
            api.cancelThreadPraise(Params.build(block))

    suspend fun cancelCommentPraise(block: Params.() -> Unit) =
            api.cancelCommentPraise(Params.build(block))
}

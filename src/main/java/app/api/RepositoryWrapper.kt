/*
 * Calls ForumApi endpoints for circles, articles, comments and votes. Each call takes a builder
 * block for a Params object, builds it with Params.build and passes it to one service method.
 * execute can run such calls and gives back a Result instead of throwing.
 */
package app.api

import app.network.createService
import app.params.Params
import app.result.Response
import app.result.Result

class RepositoryWrapper {

    /**
     * Each wrapper creates its own service for ApiHost.api when it is constructed, so every method
     * here targets that host.
     */
    val service = createService(ApiHost.api, ForumApi::class.java)
    suspend fun cancelCircleAssistant(block: Params.() -> Unit) = service.removeCircleAdmin(Params.build(block))

    /**
     * Like every wrapper method, this returns whatever the service method returns, and failures
     * are not caught unless the call runs inside execute.
     */
    suspend fun changeCircleInfo(block: Params.() -> Unit) = service.updateCircle(Params.build(block))

    suspend fun createCircle(block: Params.() -> Unit) = service.createCircle(Params.build(block))

    suspend fun executeVote(block: Params.() -> Unit) = service.voteOnPoll(Params.build(block))

    /**
     * Runs a ForumApi call made in [block] and turns its reply, or its failure, into a Result.
     */
    suspend fun <T> execute(block: suspend RepositoryWrapper.() -> Response<T>): Result<T> =
        runCatching { block() }.toData()

    suspend fun giveCircleAssistant(block: Params.() -> Unit) = service.addCircleAdmin(Params.build(block))

    suspend fun handleCircleRequest(block: Params.() -> Unit) = service.verifyCircleApply(Params.build(block))

    suspend fun isNameNotDuplicate(block: Params.() -> Unit) = service.checkCircleNameAvailable(Params.build(block))

    suspend fun leaveFromTheCircle(block: Params.() -> Unit) = service.quitCircle(Params.build(block))

    suspend fun likeArticle(block: Params.() -> Unit) = service.addPraise(Params.build(block))

    suspend fun removeCommentAndReply(block: Params.() -> Unit) = service.deleteComment(Params.build(block))

    suspend fun removeUser(block: Params.() -> Unit) = service.removeCircleMember(Params.build(block))

    suspend fun requestToJoinCircle(block: Params.() -> Unit) = service.joinCircle(Params.build(block))

    suspend fun stickyArticle(block: Params.() -> Unit) = service.setThreadTop(Params.build(block))

    suspend fun unStickyArticle(block: Params.() -> Unit) = service.cancelThreadTop(Params.build(block))

    suspend fun unlikeArticle(block: Params.() -> Unit) = service.cancelPraise(Params.build(block))

    suspend fun viewArticle(block: Params.() -> Unit) = service.reportViewStat(Params.build(block))
}

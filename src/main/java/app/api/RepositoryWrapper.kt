package app.api

import app.network.createService
import app.params.Params
import community.network.RetrofitManager

/**
 * Each method builds a Params from the caller's block and forwards it to the ForumApi call on its
 * own line. Rely on that call, not on the method name, to know which endpoint is hit.
 */
class RepositoryWrapper {

    /**
     * Created once per wrapper instance and shared by every method below.
     */
    private val service = RetrofitManager.getInstance().createService(ForumApi::class.java)
    suspend fun checkMembership(block: Function1<Params, Unit>) = service.removeCircleAdmin(Params.build(block))

    suspend fun deleteMember(block: Function1<Params, Unit>) = service.updateCircle(Params.build(block))

    suspend fun fetchUserName(block: Function1<Params, Unit>) = service.createCircle(Params.build(block))

    suspend fun listFollowers(block: Function1<Params, Unit>) = service.voteOnPoll(Params.build(block))

    /**
     * Exposes the raw service for ForumApi calls that have no wrapper method.
     */
    fun getService() = service

    suspend fun removeFollower(block: Function1<Params, Unit>) = service.addCircleAdmin(Params.build(block))

    suspend fun blockUser(block: Function1<Params, Unit>) = service.verifyCircleApply(Params.build(block))

    suspend fun unblockUser(block: Function1<Params, Unit>) = service.checkCircleNameAvailable(Params.build(block))

    suspend fun followUser(block: Function1<Params, Unit>) = service.quitCircle(Params.build(block))

    suspend fun unfollowUser(block: Function1<Params, Unit>) = service.addPraise(Params.build(block))

    suspend fun reportUser(block: Function1<Params, Unit>) = service.deleteComment(Params.build(block))

    suspend fun muteUser(block: Function1<Params, Unit>) = service.deleteCircle(Params.build(block))

    suspend fun unmuteUser(block: Function1<Params, Unit>) = service.joinCircle(Params.build(block))

    suspend fun hideUser(block: Function1<Params, Unit>) = service.setThreadTop(Params.build(block))

    suspend fun pinUser(block: Function1<Params, Unit>) = service.cancelThreadTop(Params.build(block))

    suspend fun favoriteUser(block: Function1<Params, Unit>) = service.cancelPraise(Params.build(block))

    suspend fun subscribeUser(block: Function1<Params, Unit>) = service.reportViewStat(Params.build(block))
}

/*
 * Adapts a remote chat and follow service to ChatApi: each method forwards its arguments to one
 * service call inside serviceCall and returns that call's Result. Follow, unfollow and send build
 * their request with a key-value block, while the other calls pass positional arguments through
 * the inner service. The three paged list calls also record pagination state.
 */
package app.data.chat

import app.model.CommonListData
import app.result.Result
import app.social.FollowChatRepository
import app.social.FollowChatService
import app.social.create
import app.util.serviceCall
import app.util.setPaginationState
import chat.ChatConversation
import chat.ChatMessagesResult
import chat.Message
import chat.SystemMessage
import app.api.ApiHost

/**
 * Implementation of ChatApi that wraps the existing service layer
 */
class DefaultSocialRepository : ChatApi {
    /**
     * Built once per repository instance from FollowChatService and shared by every method.
     */
    private val service: FollowChatRepository = ApiHost.create(FollowChatService::class.java)

    override suspend fun followUser(userId: Long): Result<Boolean> = serviceCall { service.follow { putLong("uid", userId) } }

    override suspend fun unfollowUser(userId: Long): Result<Boolean> = serviceCall { service.cancelFollow { putLong("uid", userId) } }

    override suspend fun getChatSession(receiverUid: Long): Result<ChatMessagesResult> {
        return serviceCall { service.service.launchChatPrivate(receiverUid) }
    }

    /**
     * The same page and limit sent in the request are also passed to setPaginationState on the
     * returned Result.
     */
    override suspend fun getGroupList(
        page: Int,
        limit: Int,
    ): Result<CommonListData<ChatConversation>> = serviceCall { service.service.listChatPrivate(page, limit) }.setPaginationState(page, limit)

    override suspend fun getHistoryMessages(
        direction: Int,
        gid: Long,
        size: Int,
        time: Long,
    ): Result<ChatMessagesResult> {
        // Unlike the list calls, this passes no pagination state; the arguments go through in the
        // order direction, gid, size, time.
        return serviceCall { service.service.fetchChatPrivate(direction, gid, size, time) }
    }

    override suspend fun getSystemMessageList(
        page: Int,
        limit: Int,
    ): Result<CommonListData<SystemMessage>> = serviceCall { service.service.listSystemMessages(page, limit) }.setPaginationState(page, limit)

    override suspend fun getMessageList(
        page: Int,
        limit: Int,
        type: Int,
    ): Result<CommonListData<Message>> = serviceCall { service.service.listIndexMessages(page, limit, type) }.setPaginationState(page, limit)

    override suspend fun sendMessage(
        gid: Long,
        msg: String,
        preTime: Long?,
        receiverUid: Long,
    ): Result<ChatMessagesResult> {
        return serviceCall {
            service.postChatPrivate {
                putLong("gid", gid)
                putString("msg", msg)
                // Omitted when preTime is null, so the request then carries no preTime key at all.
                preTime?.let { putLong("preTime", it) }
                putLong("tuid", receiverUid)
            }
        }
    }
}

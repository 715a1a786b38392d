/*
 * Wraps the FollowChatService calls for following, unfollowing and sending private chat messages;
 * each method builds the request body with Params.build from the caller's block and forwards it to
 * the matching endpoint.
 */
package app.social

import app.forum.NetworkManager
import app.network.createService
import app.params.Params
import app.result.Response

class FollowChatRepository{

    val service: FollowChatService =
        NetworkManager.getInstance().createService(FollowChatService::class.java)

    suspend fun follow(block: Params.() -> Unit)
    : Response<Boolean> = service.createFollow(Params.build(block))

    suspend fun postChatPrivate(block: Params.() -> Unit)
    : Response<chat.ChatMessagesResult> = service.postChatPrivate(Params.build(block))

    suspend fun cancelFollow(block: Params.() -> Unit)
    : Response<Boolean> = service.cancelFollow(Params.build(block))
}

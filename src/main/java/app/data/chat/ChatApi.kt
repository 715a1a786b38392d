/*
 * Suspending chat operations, each wrapping its outcome in a Result so callers check success
 * instead of catching. The three list calls page with page and limit, and message lists also
 * filter by type. The remaining calls cover a session per receiver, history by group id,
 * direction, size and time, sending a message, and following or unfollowing a user.
 */
package app.data.chat

import app.model.CommonListData
import app.result.Result
import chat.ChatConversation
import chat.ChatMessagesResult
import chat.Message
import chat.SystemMessage

interface ChatApi {
    suspend fun getGroupList(
        page: Int,
        limit: Int
    ): Result<CommonListData<ChatConversation>>

    suspend fun getMessageList(
        page: Int,
        limit: Int,
        type: Int
    ): Result<CommonListData<Message>>

    suspend fun getSystemMessageList(
        page: Int,
        limit: Int
    ): Result<CommonListData<SystemMessage>>

    suspend fun getChatSession(receiverUid: Long): Result<ChatMessagesResult>

    suspend fun getHistoryMessages(
        direction: Int,
        gid: Long,
        size: Int,
        time: Long
    ): Result<ChatMessagesResult>

    /**
     * preTime defaults to null, so callers can leave it out and still name receiverUid.
     */
    suspend fun sendMessage(
        gid: Long,
        msg: String,
        preTime: Long? = null,
        receiverUid: Long
    ): Result<ChatMessagesResult>

    suspend fun unfollowUser(userId: Long): Result<Boolean>

    suspend fun followUser(userId: Long): Result<Boolean>
}

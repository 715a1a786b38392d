/*
 * Declares the Retrofit endpoints for following users, for private chat and for message lists,
 * each a suspend function that returns the server's Response wrapper. POST calls send a map as the
 * request body, while GET calls pass paging values, ids and timestamps as query parameters.
 */
package app.social

import app.model.CommonListData
import app.result.Response
import chat.ChatConversation
import chat.ChatMessagesResult
import chat.Message
import chat.SystemMessage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation; FollowChatRepository gets it through NetworkManager's
 * createService.
 */
interface FollowChatService {
    // 关注
    @POST("/user/api/follow/v1/create")
    suspend fun createFollow(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>

    // 取消关注
    @POST("/user/api/follow/v1/cancel")
    suspend fun cancelFollow(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>

    // 发起私聊
    @GET("/chat/api/chat-private/v1/launch")
    suspend fun launchChatPrivate(
        @Query("tuid") receiverUid: Long
    ): Response<ChatMessagesResult>

    // 聊天列表
    @GET("/chat/api/chat-private/v1/list")
    suspend fun listChatPrivate(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<CommonListData<ChatConversation>>

    // 聊天内容拉取
    @GET("/chat/api/chat-private/v1/fetch")
    suspend fun fetchChatPrivate(
        @Query("direction") direction: Int,
        @Query("gid") gid: Long,
        @Query("size") size: Int,
        @Query("time") time: Long
    ): Response<ChatMessagesResult>

    // 消息/系统消息
    @GET("/msg/api/system/v1/list")
    suspend fun listSystemMessages(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<SystemMessage>>

    /**
     * Pages through index messages; type is sent as a query parameter alongside page and limit.
     */
    @GET("/msg/api/index/v1/list")
    suspend fun listIndexMessages(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: Int
    ): Response<CommonListData<Message>>

    // 聊天发送
    @POST("/chat/api/chat-private/v1/post")
    suspend fun postChatPrivate(
        @Body body: HashMap<String, Any>
    ): Response<chat.ChatMessagesResult>
}

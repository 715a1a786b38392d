/*
 * Gson-mapped result of a conversation's message query. Every field is nullable, so absent JSON
 * keys stay null, and equality is value-based and null-aware.
 */
package chat

import app.model.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * 群聊消息查询结果
 *  [chatUserMsg]：群聊消息
 *  [groupId]：群聊 id
 *  [currentTime]：当前时间
 *  [userInfo]：用户信息
 */
class ChatMessagesResult {
    @SerializedName("chatUserMsg") var chatUserMsg: RecentChatMessages? = null
    /**
     * Read from the JSON key "id", not "gid" as in the other chat types.
     */
    @SerializedName("id") var groupId: Long? = null
    @SerializedName("currentTime") var currentTime: Long? = null
    @SerializedName("userInfo") var userInfo: UserInfo? = null

    /**
     * Compares all four fields, and two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ChatMessagesResult -> false
            this.chatUserMsg != other.chatUserMsg -> false
            this.groupId != other.groupId -> false
            this.currentTime != other.currentTime -> false
            this.userInfo != other.userInfo -> false
            else -> true
        }
    }

    /**
     * Each null field adds 0 before the 31 multiply, so a result with every field null hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = chatUserMsg?.hashCode() ?: 0
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (currentTime?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ChatMessagesResult(chatUserMsg=$chatUserMsg, gid=$groupId, currentTime=$currentTime, userInfo=$userInfo)"
    }
}

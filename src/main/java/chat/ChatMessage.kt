/*
 * Gson-mapped chat message whose numeric fields default to 0, with value equality over all five
 * fields.
 */
package chat

import com.google.gson.annotations.SerializedName

/**
 * 聊天消息
 *  [id]：消息 id
 *  [createTime]：消息创建时间
 *  [fromUid]：发送者 uid
 *  [groupId]：群聊 id
 *  [message]：消息内容
 */
class ChatMessage {
    @SerializedName("id") var id: Long = 0
    @SerializedName("ctime") var createTime: Long = 0
    @SerializedName("fuid") var fromUid: Long = 0
    /**
     * Private, so it is read only inside the class, by equals, hashCode and toString.
     */
    @SerializedName("gid") private var groupId: Long = 0
    /**
     * Must be assigned before equals, hashCode or toString run, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("msg") lateinit var message: String

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ChatMessage -> false
            this.id != other.id -> false
            this.createTime != other.createTime -> false
            this.fromUid != other.fromUid -> false
            this.groupId != other.groupId -> false
            this.message != other.message -> false
            else -> true
        }
    }

    /**
     * Combines the five fields with the usual 31 multiplier, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + fromUid.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + message.hashCode()

        return result
    }

    override fun toString(): String {
        return "ChatMessage(id=$id, ctime=$createTime, fromId=$fromUid, gid=$groupId, msg=$message)"
    }
}

/*
 * Gson-mapped chat conversation that also tracks an unread count for the UI. The count lives in
 * three places: the serialized unreadCount, a saved copy kept beside it, and an ObservableInt for
 * data binding that is built lazily from the count at first access. Equality, hashing and toString
 * cover only the ten constructor fields, so the saved copy and the observable never affect
 * comparisons.
 */
package chat

import androidx.databinding.ObservableInt
import app.model.UserInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 聊天群组
 *
 *  [uid]：用户 uid
 *  [groupId]: 群聊 id
 *  [status]: 群聊状态
 *  [createTime]: 该群聊创建时间
 *  [modifyTime]: 该群聊更改时间
 *  [unreadCount]: 未读消息
 *  [lastMsgId]: 最后一条消息的 id
 *  [targetUid]：群聊对象 uid
 *  [lastMsg]: 群聊最后一条消息
 *  [userInfo]: 用户信息
 */
class ChatConversation (
    @SerializedName("uid") private val uid: Long?,
    @SerializedName("gid") val groupId: Long,
    @SerializedName("status") private val status: Int,
    @SerializedName("ctime") private val createTime: Long,
    @SerializedName("mtime") var modifyTime: Long,
    @SerializedName("unreadCount") private var unreadCount: Int,
    @SerializedName("lastMsgId") var lastMsgId: Long,
    @SerializedName("tuid") val targetUid: Long,
    @SerializedName("lastMsg") var lastMsg: String,
    @SerializedName("userInfo") val userInfo: UserInfo
) {
    /**
     * Starts equal to unreadCount at construction, and setUnreadCount and commitUnreadCount keep
     * it in step. Its Expose annotation sets deserialize to false.
     */
    @Expose(deserialize = false)
    private var unreadCountSaved = unreadCount

    private var observableUnreadCount: ObservableInt? = null

    /**
     * Created on first read with the unread count at that moment, then reused. setUnreadCount does
     * not write to it.
     */
    val unreadCountObservable: ObservableInt
        get() {
            if (observableUnreadCount == null) {
                observableUnreadCount = ObservableInt(unreadCount)
            }
            return observableUnreadCount!!
        }

    /**
     * Sets the live count and the saved count to the same value.
     */
    fun setUnreadCount(value: Int) {
        unreadCount = value
        unreadCountSaved = value
    }

    /**
     * Copies the live count into the saved one and returns it. For example, a live count of 3
     * becomes the saved count and 3 is returned.
     */
    fun commitUnreadCount(): Int {
        unreadCountSaved = unreadCount
        return unreadCountSaved
    }

    /**
     * Compares every constructor property field by field. A null uid equals another null uid.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ChatConversation -> false
            this.uid != other.uid -> false
            this.groupId != other.groupId -> false
            this.status != other.status -> false
            this.createTime != other.createTime -> false
            this.modifyTime != other.modifyTime -> false
            this.unreadCount != other.unreadCount -> false
            this.lastMsgId != other.lastMsgId -> false
            this.targetUid != other.targetUid -> false
            this.lastMsg != other.lastMsg -> false
            this.userInfo != other.userInfo -> false
            else -> true
        }
    }

    /**
     * Combines the same fields that equals compares, using the 31 multiplier, with a null uid
     * adding 0. Changing modifyTime, lastMsgId, lastMsg or the unread count changes the hash.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + groupId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        result = 31 * result + unreadCount.hashCode()
        result = 31 * result + lastMsgId.hashCode()
        result = 31 * result + targetUid.hashCode()
        result = 31 * result + lastMsg.hashCode()
        result = 31 * result + userInfo.hashCode()

        return result
    }

    override fun toString(): String {
        return "ChatConversation(uid=$uid, gid=$groupId, status=$status," +
                " ctime=$createTime, mtime=$modifyTime, _unreadCount=$unreadCount, lastMsgId=$lastMsgId," +
                " tuid=$targetUid, lastMsg=$lastMsg, userInfo=$userInfo)"
    }
}

/*
 * Holds a uid and a chat message list mapped by Gson, both nullable, and compares, hashes and
 * prints them field by field.
 */
package chat

import com.google.gson.annotations.SerializedName

class RecentChatMessages {

    @SerializedName("uid")
    var uid: Long? = null

    @SerializedName("chatMsgList")
    var chatMsgList: MutableList<ChatMessage>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentChatMessages) return false
        if (uid != other.uid) return false
        if (chatMsgList != other.chatMsgList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        // Multiplying by 31 before adding the list hash keeps field order significant; null fields
        // add zero.
        result = 31 * result + (chatMsgList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentChatMessages(uid=$uid, chatMsgList=$chatMsgList)"
    }
}

/*
 * Wraps a chat message and its user info as an other-chat bubble item, with equality and hashing
 * keyed on the wrapped data.
 */
package chat

import app.model.UserInfo

class OtherChat(data: ChatMessage, userInfo: UserInfo) :
    ChatMessageItem(ChatBubbleType.OTHER_CHAT, data, userInfo) {

    override fun equals(other: Any?): Boolean {
        if (other is OtherChat) {
            return if (other === data) true else other.data == data
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = uiType.hashCode()
        result = result + data.hashCode()
        return result
    }
}

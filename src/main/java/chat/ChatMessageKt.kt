package chat

import app.base.BaseApp
import app.model.UserInfo

/**
 * 把 [ChatMessage] 转为 [ChatMessageItem]
 *  [other] 对方的信息
 */
fun ChatMessage.toChatMessageItem(other: UserInfo) : ChatMessageItem {
    // With no currentUser, the message is always shown as from the other user. Only a matching id
    // makes it MineChat.
    return BaseApp.instance.currentUser?.let {
        if (it.id == fromUid) {
            MineChat(this, it)
        }
        else {
            OtherChat(this, other)
        }
    }
    ?: OtherChat(this, other)
}

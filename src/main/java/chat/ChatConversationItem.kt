/*
 * Conversation-typed UI item whose equality and hash follow the wrapped ChatConversation.
 */
package chat

/**
 * 聊天群组的封装（便于在界面显示）
 */
class ChatConversationItem(data: ChatConversation) :
    SocialUiItem<ChatConversation>(SocialUiType.CONVERSATION, data) {

    /**
     * Items of other types defer to the base equals.
     */
    override fun equals(other: Any?): Boolean {
        return when(other) {
            is ChatConversationItem -> other.data == this.data
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return data.hashCode() + socialUiType.hashCode()
    }
}

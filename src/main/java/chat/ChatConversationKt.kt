package chat

/**
 * 把 [ChatConversation] 转化为 [ChatConversationItem]
 */
fun ChatConversation.toChatConversationItem() : ChatConversationItem {
    // Passes this conversation itself as the item's data.
    return ChatConversationItem(this)
}

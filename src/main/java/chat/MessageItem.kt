package chat

/**
 * 消息的封装
 */
open class MessageItem<T>(
    val messageUiType: MessageUiType,
    val data: T
) {
}

/*
 * Follow-notification list item whose equality and hash follow the wrapped Message, which may be
 * null.
 */
package chat

class FollowMessageItem(data: Message?) :
    MessageItem<Message?>(MessageUiType.FOLLOW_MESSAGE, data) {
    override fun equals(other: Any?): Boolean {
        return when(other) {
            is FollowMessageItem -> other === data || other.data == data
            else -> super.equals(other)
        }
    }

    /**
     * A null message adds 0 to the type hash.
     */
    override fun hashCode(): Int {
        return messageUiType.hashCode() + (data?.hashCode() ?: 0)
    }
}

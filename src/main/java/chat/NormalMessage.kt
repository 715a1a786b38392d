/*
 * Wraps a message as a normal-message item, equal and hashed by its wrapped data.
 */
package chat

class NormalMessage(data: Message) : MessageItem<Message>(MessageUiType.NORMAL_MESSAGE, data) {

    override fun equals(other: Any?): Boolean {
        if (other is NormalMessage) {
            return if (other === data) true else other.data == data
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = messageUiType.hashCode()
        // Null data adds zero, leaving only the type's hash.
        result = result + (data?.hashCode() ?: 0)
        return result
    }

}

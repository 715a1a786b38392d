/*
 * Chooses the follow item for messages with the Followed code (10) and NormalMessage for all
 * others.
 */
package chat

fun Message.toMessageItem(): MessageItem<*> {
    if (contentType == MessageType.Followed.code) {
        return FollowMessageItem(this)
    }
    else {
        return NormalMessage(this)
    }
}

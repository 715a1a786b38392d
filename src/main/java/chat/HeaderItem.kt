/*
 * Header UI item whose equality and hash follow the wrapped badge data.
 */
package chat

/**
 * 消息头的封装（便于在界面显示）
 */
class HeaderItem(data: MessageHeaderData) : SocialUiItem<MessageHeaderData>(SocialUiType.HEADER, data) {
    /**
     * Items of other types defer to the base equals.
     */
    override fun equals(other: Any?): Boolean {
        return when(other) {
            is HeaderItem -> other.data == this.data
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return data.hashCode() + socialUiType.hashCode()
    }
}

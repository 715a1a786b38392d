/*
 * Holds five observable badge counters for the message header, so header views can bind to them
 * and see count changes. Each defaults to a fresh ObservableInt(0) per instance.
 */
package chat

import androidx.databinding.ObservableInt

/**
 * 消息头信息的封装
 */
class MessageHeaderData(
    val normalBadge: ObservableInt = ObservableInt(0),
    val likeBadge: ObservableInt = ObservableInt(0),
    val chatBadge: ObservableInt = ObservableInt(0),
    val followerBadge: ObservableInt = ObservableInt(0),
    val systemBadge: ObservableInt = ObservableInt(0)
) {
    /**
     * Compares the five badge holders pairwise by their own equals, in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MessageHeaderData -> false
            // normal 改变了
            this.normalBadge != other.normalBadge -> false
            // like 改变了
            this.likeBadge != other.likeBadge -> false
            // chat 改变了
            this.chatBadge != other.chatBadge -> false
            // follower 改变了
            this.followerBadge != other.followerBadge -> false
            // system 改变了
            this.systemBadge != other.systemBadge -> false
            else -> true
        }
    }

    /**
     * Combines the five holders' hashes in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = normalBadge.hashCode()
        result = 31 * result + likeBadge.hashCode()
        result = 31 * result + chatBadge.hashCode()
        result = 31 * result + followerBadge.hashCode()
        result = 31 * result + systemBadge.hashCode()

        return result
    }

    override fun toString(): String {
        return "HeaderData(normal=$normalBadge, like=$likeBadge, chat=$chatBadge, follower=$followerBadge, system=$systemBadge)"
    }
}

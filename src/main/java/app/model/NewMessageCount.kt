package app.model

import com.google.gson.annotations.SerializedName

class NewMessageCount(
    @SerializedName("uid")
    val uid: Long? = 0L,
    @SerializedName("normalNum")
    var normal: Int,
    @SerializedName("likesNum")
    var like: Int,
    @SerializedName("privateChatNum")
    var chat: Int,
    @SerializedName("followerNum")
    var follower: Int,
    @SerializedName("systemNum")
    var system: Int,
) {
    /**
     * Sum of all five counters, e.g. normal 2 + like 3 + chat 0 + system 1 + follower 0 = 6.
     */
    val total: Int
        get() = normal + like + chat + system + follower

    fun update(
        comment: Int?,
        like: Int?,
        chat: Int?,
        follower: Int?,
        system: Int?,
    ) {
        // A null count resets that counter to zero rather than keeping its old value. The comment
        // argument feeds the normal counter.
        this.normal = comment ?: 0
        this.like = like ?: 0
        this.chat = chat ?: 0
        this.follower = follower ?: 0
        this.system = system ?: 0
    }

    /**
     * True only when the sum is positive.
     */
    val hasNewMessages: Boolean
        get() = total > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewMessageCount) return false

        if (uid != other.uid) return false
        if (normal != other.normal) return false
        if (like != other.like) return false
        if (chat != other.chat) return false
        if (follower != other.follower) return false
        if (system != other.system) return false

        return true
    }

    override fun hashCode(): Int {
        // A null uid hashes to 0. All counters are mutable, so the hash changes whenever update
        // runs.
        var result = uid.hashCode()
        result = 31 * result + normal
        result = 31 * result + like
        result = 31 * result + chat
        result = 31 * result + follower
        result = 31 * result + system
        return result
    }

    override fun toString(): String {
        return "NewMessageCount(uid=$uid, normal=$normal, like=$like," +
            " chat=$chat, follower=$follower, system=$system)"
    }
}

/*
 * Models a system notice mapped from JSON by Gson, with a relative time label computed once and
 * cached. Equality, hashing and printing cover only the seven serialized fields.
 */
package chat

import app.base.BaseApp
import app.util.DateFormatter
import com.google.gson.annotations.SerializedName

class SystemMessage {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("uid")
    var uid: Long = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("deeplink")
    var deeplink: String = ""

    @SerializedName("content")
    var content: String = ""

    /**
     * Read from the ctime key and used as the timestamp for the relative date label.
     */
    @SerializedName("ctime")
    var createTime: Long = 0L

    /**
     * read has no serialized name and is left out of equals and hashCode, so toggling it keeps messages
     * equal.
     */
    @get:JvmName("isRead")
    var read: Boolean = false

    /**
     * Set only by formatRelativeDateTime; reading it before that throws, since a lateinit property
     * has no default value.
     */
    lateinit var relativeDateTime: CharSequence

    fun formatRelativeDateTime(now: Long): CharSequence {
        // The label is built on the first call and reused afterwards, so a different now passed to
        // a later call has no effect on the result.
        if (!::relativeDateTime.isInitialized) {
            // The formatter needs a context, which is taken from the app singleton rather than
            // from the caller.
            val context = BaseApp.getInstance()
            relativeDateTime =
                DateFormatter.formatRelativeDate(context, createTime, now)
        }

        return relativeDateTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMessage) return false
        if (id != other.id) return false
        if (uid != other.uid) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (deeplink != other.deeplink) return false
        if (content != other.content) return false
        if (createTime != other.createTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + createTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemMessage(id=$id, uid=$uid, type=$type, title=$title, deeplink=$deeplink, content=$content, createTime=$createTime)"
    }
}

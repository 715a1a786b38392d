/*
 * Gson-mapped social notification (comment, reply, like, follow and so on) whose contentType holds
 * a MessageType code. Computed properties read the attached thread: content picks the thread text
 * for like, reply and comment types, and the media properties expose its attachments.
 * cachedRelation turns the numeric relation into a FollowStateManager once and keeps it. Equality,
 * hashing and toString cover the eleven serialized fields and never the cache.
 */
package chat

import android.view.View
import app.model.AttachmentInfo
import app.model.CircleArticle
import app.model.CommentDto
import app.model.FollowStateManager
import app.model.UserInfo
import app.model.relationToFollowState
import app.util.getOrNull
import com.google.gson.annotations.SerializedName

/**
 * 消息
 *  [id]：消息 id
 *  [senderInfo] 发送者信息
 *  [receiverInfo] 接收者信息
 *  [contentType]：消息类型
 *  [createTime]：消息创建时间
 *  [relation]：消息关系
 *  [deeplink]：深度链接
 *  [title]：消息标题
 *  [threadInfo]：帖子信息
 *  [commentInfo]：评论信息
 *  [replyInfo]：回复信息
 */
class Message {
    /**
     * The three lateinit fields must be set before equals, hashCode or toString run, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("id") lateinit var id: String
    @SerializedName("fromUserBasicInfo") lateinit var senderInfo: UserInfo
    @SerializedName("toUserBasicInfo") private lateinit var receiverInfo: UserInfo
    /**
     * Holds a MessageType code, and a code that matches no constant acts as no type.
     */
    @SerializedName("contentType") var contentType = 0
    @SerializedName("ctime") var createTime: Long = 0L
    /**
     * Null is treated as 0 when the follow state is built.
     */
    @SerializedName("relation") var relation: Int? = null
    @SerializedName("deeplink") var deeplink: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("threadInfo") var threadInfo: CircleArticle? = null
    @SerializedName("commentInfo") var commentInfo: CommentDto? = null
    @SerializedName("replyInfo") var replyInfo: CommentDto? = null

    private var cachedRelationValue: FollowStateManager? = null
    /* 缓存的关注状态。 */
    val cachedRelation: FollowStateManager
        get() {
            // Built on first access from relation and then stored, so later changes to relation do
            // not rebuild it.
            val r = cachedRelationValue
                ?: FollowStateManager.createManager(visibilitySetter).create((relation ?: 0).relationToFollowState()).also { cachedRelationValue = it }

            return r
        }

    val threadExtra : AttachmentInfo?
        get() = threadInfo?.firstMedia

    /**
     * Returns the first entry of the second element of the media-groups pair, or null when any
     * step is missing.
     */
    val firstItem: AttachmentInfo?
        get() = threadInfo?.getMediaGroups()?.second?.getOrNull(0)

    /**
     * Only Reply, Comment and the three Liked types yield thread text. Every other code, including
     * an unknown one, gives null.
     */
    val content : String?
        get() = when(MessageType.findByCode(contentType)) {
            MessageType.ReplyLiked,
            MessageType.CommentLiked,
            MessageType.ArticleLiked,
            MessageType.Reply,
            MessageType.Comment -> threadInfo?.content
            else -> null
        }

    /**
     * False when there is no thread.
     */
    val isThreadMarked: Boolean
        get() = threadInfo?.hasMedia ?: false

    /**
     * True whenever media groups exist, even if they are empty.
     */
    val isThreadHighlighted: Boolean
        get() = threadInfo?.getMediaGroups() != null

    companion object {
        /**
         * 根据是否显示来设置 View 的可见性。
         */
        private val visibilitySetter: (View, Boolean) -> Unit = { v, show ->
            if (show) {
                v.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                v.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * The cached relation is left out, so two messages that differ only in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Message -> return false

            // id 改变了
            this.id != other.id -> return false
            // 发送者信息改变了
            this.senderInfo != other.senderInfo -> return false
            // 接收者信息改变了
            this.receiverInfo != other.receiverInfo -> return false
            // 消息类型改变了
            this.contentType != other.contentType -> return false
            // 消息创建时间改变了
            this.createTime != other.createTime -> return false
            // 消息关系改变了
            this.relation != other.relation -> return false
            // 深度链接改变了
            this.deeplink != other.deeplink -> return false
            // 消息标题改变了
            this.title != other.title -> return false
            // 帖子信息改变了
            this.threadInfo != other.threadInfo -> return false
            // 评论信息改变了
            this.commentInfo != other.commentInfo -> return false
            // 回复信息改变了
            this.replyInfo != other.replyInfo -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + senderInfo.hashCode()
        result = 31 * result + receiverInfo.hashCode()
        // contentType is already an Int, so it is added without calling hashCode.
        result = 31 * result + contentType
        result = 31 * result + createTime.hashCode()
        result = 31 * result + (relation?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (threadInfo?.hashCode() ?: 0)
        result = 31 * result + (commentInfo?.hashCode() ?: 0)
        result = 31 * result + (replyInfo?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Message(id=$id, senderInfo=$senderInfo, receiverInfo=$receiverInfo, contentType=$contentType," +
                " time=$createTime, relation=$relation, deeplink=$deeplink, title=$title, threadInfo=$threadInfo," +
                " commentInfo=$commentInfo, replyInfo=$replyInfo)"
    }
}

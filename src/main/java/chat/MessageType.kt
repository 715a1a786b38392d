/*
 * Numeric codes of notification kinds as they arrive in Message.contentType, each paired with a
 * text label. The codes are not in declaration order and skip some numbers. The labels do not
 * always match the constant name; for example, Followed gives "Follow".
 */
package chat

/**
 * 消息类型的枚举
 *  [code]：消息类型对应的代码
 *  [getLabel]：消息标签
 */
enum class MessageType(val code: Int) {
    /**
     * 有人评论
     */
    Comment(1) { override fun getLabel() = "Comment" },
    /**
     * 有人回复了自己
     */
    Reply(2) {override fun getLabel() = "Reply" },
    /**
     * 有人在帖子里@我
     */
    TagInThread(3) {override fun getLabel() = "TagInThread" },
    /**
     * 有人点赞
     */
    Like(7) {override fun getLabel() = "Like" },
    /**
     * 有人点赞了自己的帖子
     */
    ArticleLiked(4) {override fun getLabel() = "ArticleLiked" },
    /**
     * 有人点赞了自己的评论
     */
    CommentLiked(5) {override fun getLabel() = "CommentLiked" },
    /**
     * 有人关注自己
     */
    Followed(10) {override fun getLabel() = "Follow" },
    /**
     * 有人点赞自己的回复
     */
    ReplyLiked(11) {override fun getLabel() = "ReplyLiked" },
    /**
     * 有人在评论中@我
     */
    TagInComment(12) {override fun getLabel() = "TagInComment" },
    /**
     * 有人在回复中@我
     */
    TagInReply(13) {override fun getLabel() = "TagInReply" },
    /**
     * 普通消息
     */
    Normal(20) {override fun getLabel() = "normal" };

    abstract fun getLabel(): String

    companion object {
        /**
         * 根据 int 值来返回对应的 [MessageType]
         */
        fun findByCode(type: Int): MessageType? {
            // Scans all constants in order. Codes are unique, so at most one matches, and an
            // unknown code returns null.
            return MessageType.values().firstOrNull { it.code == type }
        }
    }
}

/*
 * Turns a route parameter map into a navigator for the circle/comment page, or returns null when
 * no usable comment id is present.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

/**
 * 评论路由处理器
 * 用于处理路由请求，打开评论页面
 */
object CommentRouteHandler : NavigatorFactory {

    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        val commentId = params["commentId"]
        val threadId = params["threadId"]
        val replyId = params["replyId"]
        if (commentId != null) {
            // A commentId that does not parse as a Long, such as "12a", ends the call with null
            // and no navigation.
            val id = commentId.toLongOrNull() ?: return null
            return Router.with(context)
                .hostAndPath("circle/comment")
                .putLong("key_comment_id", id)
                .putBoolean("key_from_outside", true)
                .apply {
                    // The optional ids are added only when they parse, so a malformed threadId or
                    // replyId is dropped while navigation still goes ahead.
                    threadId?.toLongOrNull()?.let {
                        putLong("key_article_id", it)
                    }
                    replyId?.toLongOrNull()?.let {
                        putLong("key_reply_id", it)
                    }
                }
        }
        return null
    }
}

/*
 * Turns route parameters into a navigator for either a comment page or an article page.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object CircleRouter: RouteProvider {
    override fun createNavigator(
        context: Context,
        params: Map<String, String>
    ): Navigator? {
        // threadId takes precedence; id is used only when threadId is absent.
        val articleId = params["threadId"] ?: params["id"]
        val commentId = params["parentCid"]?.toLongOrNull()
        val replyId = params["replyCid"]?.toLongOrNull()
        // Null when no article id parses. Example: threadId=5, parentCid=9 opens circle/comment
        // with comment 9 of article 5; threadId=5 alone opens circle/article.
        return articleId?.toLongOrNull()?.let { articleIdLong ->
            if (commentId != null) {
                Router.with(context)
                    .hostAndPath("circle/comment")
                    .putLong("key_comment_id", commentId)
                    .putLong("key_article_id", articleIdLong)
                    .putBoolean("key_from_outside", true)
                    .let { navigator ->
                        replyId?.let { navigator.putLong("key_reply_id", it) }
                        // replyCid is attached only when it parses as a Long; otherwise the
                        // comment page opens without it.
                        navigator
                    }
            } else {
                Router.with(context)
                    .hostAndPath("circle/article")
                    .putLong("articleId", articleIdLong)
            }
        }
    }

}

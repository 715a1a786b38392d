/*
 * Opens the mention picker screen for a result and hands the outcome to optional callbacks.
 * MentionCallback maps router outcomes: success reads a SlimUserInfo extra and passes it to
 * onSuccess, cancel passes the original request to onRequest, and error passes the error result to
 * onError. Every outcome is logged first, and a null callback leaves that outcome only logged.
 */
package app.util

import android.content.Context
import android.content.Intent
import app.log.Logger
import app.model.SlimUserInfo
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

object MentionRouter {

    fun openMentions(
        context: Context,
        articleType: Int,
        onRequest: ((RouterRequest?) -> Unit)? = null,
        onError: ((RouterErrorResult) -> Unit)? = null,
        onSuccess: ((SlimUserInfo?) -> Unit)? = null
    ) {
        // A random request code is requested so the result can be routed back to this call, and
        // forwardForIntent delivers the returned Intent to the callback.
        Router.with(context)
            .hostAndPath("members/mention")
            .requestCodeRandom()
            .putInt("key_article_type", articleType)
            .forwardForIntent(MentionCallback(onRequest, onError, onSuccess))
    }

    class MentionCallback(
        private val onRequest: ((RouterRequest?) -> Unit)?,
        private val onError: ((RouterErrorResult) -> Unit)?,
        private val onSuccess: ((SlimUserInfo?) -> Unit)?
    ) : BiCallback.BiCallbackAdapter<Intent>() {
        override fun onSuccess(result: RouterResult, t: Intent) {
            Logger.log("InsertUserUtils", "onSuccess")
            // Null when the returned Intent carries no such extra, which onSuccess must handle.
            val userInfo = t.getParcelableExtra<SlimUserInfo>("extra_slim_user_info")
            onSuccess?.invoke(userInfo)
        }

        /**
         * Cancellation is reported through onRequest; originalRequest may be null.
         */
        override fun onCancel(originalRequest: RouterRequest?) {
            Logger.log("InsertUserUtils", "onCancel originalRequest =$originalRequest")
            onRequest?.invoke(originalRequest)
        }

        override fun onError(errorResult: RouterErrorResult) {
            Logger.log("InsertUserUtils", "onError errorResult = $errorResult")
            onError?.invoke(errorResult)
        }
    }
}

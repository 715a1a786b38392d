/*
 * Opens the add-link screen through the component router and hands its result back through
 * optional caller callbacks. launchAddLink builds the request, takes a random request code and
 * waits for an Intent result. The adapter logs each outcome before passing it on, so a caller that
 * gives no callbacks only gets the log line.
 */
package app.util

import android.content.Context
import android.content.Intent
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

object AddLinkLauncher {

    fun launchAddLink(
        context: Context,
        onCancel: ((orginalRequest: RouterRequest?) -> Unit)? = null,
        onError: ((routerErrorResult: RouterErrorResult) -> Unit)? = null,
        onSuccess: ((routerResult: RouterResult, t: Intent) -> Unit)? = null
    ) {
        Router.with(context)
            .hostAndPath("circle/addLink")
            .requestCodeRandom().forwardForIntent(object : BiCallback.BiCallbackAdapter<Intent>() {
                override fun onSuccess(routerResult: RouterResult, t: Intent) {
                    AppLogger.errorWithTag("InsertLinkUtils", "onSuccess")
                    onSuccess?.invoke(routerResult, t)
                }

                override fun onCancel(orginalRequest: RouterRequest?) {
                    AppLogger.errorWithTag(
                        "InsertLinkUtils",
                        "onCancel originalRequest =$orginalRequest"
                    )
                    onCancel?.invoke(orginalRequest)

                }

                override fun onError(routerErrorResult: RouterErrorResult) {
                    AppLogger.errorWithTag(
                        "InsertLinkUtils",
                        "onError errorResult =$routerErrorResult"
                    )
                    onError?.invoke(routerErrorResult)

                }
            })
    }
}

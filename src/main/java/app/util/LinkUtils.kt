/*
 * Routes incoming links to in-app screens or the web browser. handleUri tries three readers in
 * turn: an app link on the image host, an external link whose url query parameter holds the real
 * target, then a plain web URL. handleUrl accepts only route links that match the configured
 * environment. Each path is looked up in routeHandlers, and the provider turns the query
 * parameters into a Navigator. navigateToRoute falls back to the home provider when no provider
 * matches or the provider returns null.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.base.BaseApp
import app.base.ConfigAccessor
import com.xiaojinzi.component.impl.Router
import java.util.regex.Pattern

object LinkUtils {
    /**
     * Keys are URL paths matched exactly. Several short forms without the /app prefix share
     * providers with their /app counterparts.
     */
    private val routeHandlers = mapOf(
        "/app/profile" to ProfileRouteProvider,
        "/app/profile/edit" to ProfileEditNavigatorFactory,
        "/app/user" to UserProfileRouter,
        "/app/main" to HomeRouteHandler,
        "/app/message" to MessageRouteProvider,
        "/app/thread" to CircleRouter,
        "/app/comment" to CommentRouteHandler,
        "/app/circle" to CircleRouteHandler,
        "/app/circle/all" to CircleListRouteProvider,
        "/app/circle/memberManage" to CircleMemberManageRouteHandler,
        "/app/circle/memberApprove" to CircleJoinApplyRouteHandler,
        "/app/activity" to NullRouteProvider,
        "/app/message/chat" to ChatRouter,
        "/app/medal" to MedalDetailRouteHandler,
        "/app/medal/home" to MedalListRouteHandler,
        "/thread" to CircleRouter,
        "/circleDetail" to CircleRouteHandler,
        "/message" to MessageRouteProvider,
        "/myCircles" to MyCirclesRouteProvider,
        "/allCircles" to CircleListRouteProvider,
        "/user-main" to UserProfileRouter,
    )
    /**
     * Extracts the user id from paths such as "/user-main/42/index", where group 1 is "42".
     */
    private val userMainPattern = Pattern.compile("^/user-main/(\\d*)/index$")

    /**
     * Query names whose value is null are dropped, and for a repeated name getQueryParameter keeps
     * only the first value.
     */
    private fun Uri.getQueryParams(): Map<String, String> {
        return queryParameterNames
            .mapNotNull {
                getQueryParameter(it)?.let { value ->
                    it to value
                }
            }
            .toMap()
    }

    private fun handleRouteLink(context: Context, uri: Uri, afterAction: (() -> Unit)? = null):Boolean{
        if (ConfigAccessor.environment != "${uri.scheme}://${uri.authority}") return false
        var url = uri.path ?: return false
        // replace removes every "/wap" occurrence, so "/wap/thread" becomes "/thread", which is a
        // key in routeHandlers.
        if (url.startsWith("/wap",true)){
            url = url.replace("/wap","")
        }
        // Returns true once a key matches, even if its provider yields no navigator, because
        // navigateToRoute then opens home.
        routeHandlers[url]?.let {
            navigateToRoute(context, url, uri.getQueryParams(), afterAction)
        }?: run {
            val matcher = userMainPattern.matcher(url)
            if (matcher.find()) {
                val id = matcher.group(1)
                id?.let {
                    val params = mapOf("userId" to it)
                    navigateToRoute(context,
                        "/user-main",
                        params,
                        afterAction)
                }
                id ?: return false
            } else return false
        }
        return true
    }

    private fun handleExternalLink(context: Context, uri: Uri, afterAction: (() -> Unit)? = null): Boolean {
        // Only the app's own scheme on the image host is accepted, and the target to open sits in
        // the url query parameter.
        val scheme = BaseApp.getInstance().config.scheme
        val appHost = ConfigAccessor.imageHost
        if (uri.scheme != scheme || uri.host != appHost) return false
        val url = uri.getQueryParameter("url")
        if (url.isNullOrEmpty()) {
            AppLogger.debugWithTag("LinkUtils", "")
            return false
       }
       val targetUri = url.toUri()
       // app link
       if (handleAppLink(context, targetUri, afterAction)) return true
       if (handleWebLink(context, targetUri, afterAction)) return true
       AppLogger.debugWithTag("LinkUtils", "external link's url is not web link or internal link")
       // Reports the link as handled even when the target is neither kind, so handleUri stops here
       // and logs no error.
       return true
    }

    private fun handleAppLink(context: Context, uri: Uri, afterAction: (() -> Unit)? = null): Boolean {
        // Paths under /app go straight to navigateToRoute, where unknown ones fall back to home.
        // Other paths must still pass handleRouteLink's environment check.
        if (uri.host != ConfigAccessor.imageHost) return false
        val path = uri.path ?: return false
        return if (path.startsWith("/app")) {
            navigateToRoute(context, path, uri.getQueryParams(), afterAction);true
        } else handleRouteLink(context,uri,afterAction)
    }

    private fun handleWebLink(context: Context, uri: Uri, afterAction: (() -> Unit)? = null): Boolean {
        val webUri = uri.toString()
        // WEB_URL must match the whole string, and a match opens the in-app browser with
        // JavaScript enabled.
        val matches = androidx.core.util.PatternsCompat.WEB_URL.matcher(webUri).matches()
        return if (matches) {
            Router.with(context)
                .hostAndPath("web_browser/activity")
                .putString("url", webUri)
                .putBoolean("enableJavaScript", true)
                .forward();true
        } else false
    }

    /**
     * For "/app/circle?circleId=abc", CircleRouteHandler returns null, so the home tab opens
     * instead. afterAction is attached to whichever navigator is forwarded.
     */
    private fun navigateToRoute(context: Context, path: String, params: Map<String, String>, afterAction: (() -> Unit)? = null) {
        (routeHandlers[path]?.createNavigator(context, params)
            ?: routeHandlers["/app/main"]?.createNavigator(context, params)
                )?.afterAction {
            invokeAfterNavigation(
                afterAction
            )
        }?.forward()
    }

    fun handleUrl(context: Context, url: String, afterAction: (() -> Unit)? = null): Boolean {
        val uri = try {
            url.toUri()
        } catch (e: Exception) {
            return false
        }
        return handleRouteLink(context, uri, afterAction)
    }

    fun handleUri(context: Context, uri: Uri, afterAction: (() -> Unit)? = null) {
        // Exceptions from any reader are caught and logged, so callers never receive them and get
        // no result.
        try {
            if (!handleAppLink(context, uri, afterAction) &&
                !handleExternalLink(context, uri, afterAction) &&
                !handleWebLink(context, uri, afterAction)
            ) {
                AppLogger.errorWithTag("LinkUtils", "link cannot be handled")
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("LinkUtils", "link cannot be handled", e)
        }
    }

    fun handleUriString(context: Context, uri:String, afterAction: (() -> Unit)? = null){
        val uri = uri.toUri()
        handleUri(context, uri, afterAction)
    }

    private fun invokeAfterNavigation(afterNavigation: (()-> Unit)?){
        afterNavigation?.let { it.invoke() }
    }

}

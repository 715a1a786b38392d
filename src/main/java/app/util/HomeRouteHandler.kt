/*
 * Always returns a navigator to the main activity's home tab and ignores params, which lets
 * LinkUtils use it as the fallback.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object HomeRouteHandler : RouteProvider {
    override fun createNavigator(
        context: Context,
        params: Map<String, String>
    ): Navigator? = Router.with(context)
        .hostAndPath("main/activity")
        .putString("key_tab_name", "home")
}

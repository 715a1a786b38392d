/*
 * Builds a navigator to the main screen with key_tab_name set to profile, which asks that screen
 * for its profile tab; params are ignored.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object ProfileRouteProvider : NavigatorFactory {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator {
        return Router.with(context)
            .hostAndPath("main/activity")
            .putString("key_tab_name", "profile")
    }
}

package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object MessageRouteProvider : RouteProvider {
    /**
     * Opens the main screen on its message (notification) tab; params are not used.
     */
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? =
        Router.with(context)
            .hostAndPath("main/activity")
            .putString("key_tab_name", "notification")
}

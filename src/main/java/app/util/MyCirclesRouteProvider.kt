package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object MyCirclesRouteProvider : RouteProvider {
    /**
     * Opens the home's My Circle tab, where the user's circles are listed; params are not used.
     */
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? =
        Router.with(context).hostAndPath("main/activity").putString("key_tab_name", "myCircle")
}

/*
 * Opens the medal list for the userId query value. When that value is absent or not numeric, the
 * signed-in user's id is used, and with neither the result is null.
 */
package app.util

import android.content.Context
import app.base.BaseApp
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object MedalListRouteHandler : RouteProvider {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        return (params["userId"]?.toLongOrNull() ?: BaseApp.getInstance().currentUser?.id)?.let {
            Router.with(context)
                .hostAndPath("reward/medalList")
                .putLong("key_medal_id", it)
        }
    }
}

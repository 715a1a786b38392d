/*
 * Opens a medal's detail screen from the medalId query value, which is passed on unparsed. The
 * viewer is always flagged as the current user, and a missing medalId yields null.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object MedalDetailRouteHandler : RouteProvider {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        return params["medalId"]?.let { medalId ->
            Router.with(context)
                .hostAndPath("reward/medalDetails")
                .putBoolean("key_current_user", true)
                .putString("key_medal_id", medalId)
        }
    }
}

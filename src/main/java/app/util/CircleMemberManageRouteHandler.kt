/*
 * Turns the circleId query value into a navigator for the member-management screen, or returns
 * null when the value is absent or is not a Long.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object CircleMemberManageRouteHandler : RouteProvider {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        return params["circleId"]?.toLongOrNull()?.let {
            Router.with(context)
                .hostAndPath("circle/manage_members")
                .putLong("key_circle_id", it)
        }
    }
}

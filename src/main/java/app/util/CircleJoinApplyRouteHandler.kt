/*
 * Builds the navigator for the join-application screen from the approveId query value. A missing
 * or non-numeric value such as "abc" yields null, and LinkUtils.navigateToRoute then opens home.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object CircleJoinApplyRouteHandler : RouteProvider {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        return params["approveId"]?.toLongOrNull()?.let { id ->
            Router.with(context)
                .hostAndPath("circle/join_apply")
                .putLong("key_circle_apply_id", id)
        }
    }
}

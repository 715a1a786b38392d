/*
 * Opens the circle plaza for a circle id read from circleId, or from id when circleId is absent.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object CircleRouteHandler : RouteProvider {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        // id is read only when circleId is missing. For circleId=x&id=5 the value is "x", which
        // fails toLongOrNull, so null is returned.
        val circleId = params["circleId"] ?: params["id"]
        return circleId?.toLongOrNull()?.let {
            Router.with(context)
                .hostAndPath("circle/plaza")
                .putLong("key_circle_id", it)
        }
    }
}

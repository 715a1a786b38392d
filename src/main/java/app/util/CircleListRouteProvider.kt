/*
 * Provides a navigator to the circle list route; the params map is ignored, so every call builds
 * the same route for the given context.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object CircleListRouteProvider : NavigatorFactory {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator {
        return Router.with(context).hostAndPath("circle/displayList")
    }
}

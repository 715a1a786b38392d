/*
 * Fulfils the navigator factory contract by returning null for every context and params map.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator

object NullRouteProvider : NavigatorFactory {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator? {
        return null
    }
}

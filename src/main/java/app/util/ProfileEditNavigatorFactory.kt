/*
 * Builds a Router navigator from the given context, aimed at the profile/edit host and path.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object ProfileEditNavigatorFactory : NavigatorFactory {
    override fun createNavigator(context: Context, params: Map<String, String>): Navigator {
        return Router.with(context)
            .hostAndPath("profile/edit")
    }
}

/*
 * Builds a navigator to the user profile screen, returning null when userId is missing or does not
 * parse as a Long.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object UserProfileRouter : RouteProvider {
    override fun createNavigator(
        context: Context,
        params: Map<String, String>
    ): Navigator? {
       return params["userId"]?.toLongOrNull()?.let { userId ->
            Router.with(context)
                .hostAndPath("profile/user")
                .putLong("key_user_id",userId )
        }
    }

}

/*
 * Navigates at once to a medal's detail screen for a given user. The current-user flag comes from
 * CircleMember.isCurrentUser rather than being fixed as in MedalDetailRouteHandler.
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Router
import app.model.CircleMember

object MedalDetailsNavigator {
    fun openMedalDetails(context: Context, userId: Long, medalId: String){
        Router.with(context)
            .hostAndPath("reward/medalDetails")
            .putBoolean("key_current_user", CircleMember.isCurrentUser(userId))
            .putString("key_medal_id", medalId)
            .putLong("key_medal_details_user_id", userId)
            .forward()
    }
}

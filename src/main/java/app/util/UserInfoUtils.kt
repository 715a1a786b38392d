/*
 * Clears local login state on logout and compares ids with the signed-in user.
 */
package app.util

import app.analytics.Analytics
import app.base.BaseApp
import com.ixlalor.community.common.db.AppDatabase
import app.common.util.AppInfo
import app.datastore.DataStore
import community.network.RetrofitManager

object UserInfoUtils {
    /**
     * Removes the stored flags, cached mentions and users, the analytics identity, the network
     * client and the token, in that order.
     */
    suspend fun logout() {
        DataStore.removeBoolean("already_logged")
        DataStore.removeString("key_comment_switch")
        AppDatabase.getInstance().mentionHistoryDao().apply { clearMentions() }
        AppDatabase.getInstance().userDao().deleteAllUsers()
        Analytics.setUserId(null)
        Analytics.setUserProperty("Uid", null)
        RetrofitManager.shutdown()
        AppInfo.clearToken()
    }

    /**
     * False for a null id or when no user is signed in.
     */
    fun isCurrentUser(userId: Long?) =
        userId != null && BaseApp.getInstance().currentUser?.id == userId
}

/*
 * Holds one UserService instance, and every caller of provideUserService shares it. Its login can
 * show a LoginFragment dialog on the main thread; queryInviteData hands off to UserRepository's
 * singleton.
 */
package app.invitation.provider

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.account.repository.UserRepository
import app.account.ui.LoginFragment
import app.util.isActivityAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ServiceFactory {
    private val userService = object : UserService {
        override suspend fun login(showDialog: Boolean, activity: Activity) = withContext(Dispatchers.Main) {
            // The dialog appears only when it is requested and the activity is a live
            // FragmentActivity. Otherwise login returns without doing anything.
            if (showDialog && activity is FragmentActivity && activity.isActivityAlive()) {
                LoginFragment().show(activity.supportFragmentManager, "LoginFragment")
            }
        }

        override suspend fun queryInviteData() = UserRepository.getInstance().inviteQuery()
    }

    fun provideUserService(): UserService = userService
}

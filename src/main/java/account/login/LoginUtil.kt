/*
 * Logs in a user after account setup and routes them by their invitation state. handlerUserLogin
 * registers a callback on the AccountService it fetches and starts its request; a finished request
 * leads to inviteQueryData, which queries invite data and passes a successful result to
 * handleUserState. That method saves the invitation flag and then opens the activation page, opens
 * the invitation greeting, or calls loginIn. The last user id that saw the greeting, the
 * invitation flag and an activation-page flag are kept in DataStore between calls.
 */
package account.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.base.BaseApp
import app.datastore.DataStore
import app.invitation.provider.AccountCallback
import app.invitation.provider.AccountService
import app.invitation.provider.UserService
import app.model.LoginResult
import app.model.toJoinCharts
import app.result.Result
import app.util.isActivityAlive
import app.util.showToastRes
import com.ixlalor.community.account.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LoginUtil {

    private var accountService: AccountService? = null

    private fun loginIn(host: FragmentActivity?, userService: UserService) {
        Analytics.logEvent("login_or_sign_up") {
            putString("screen_name", "Welcome_WelcomeDetails")
        }
        // The analytics event is logged even when the host is gone; only the login call needs a
        // live activity.
        if (host != null && host.isActivityAlive()) {
            host.lifecycleScope.launch(Dispatchers.Main) {
                userService.login(true, host)
            }
        }
    }

    /**
     * 已开启invitation逻辑且未激活：进入激活页面，后续操作停止
     * 已开启invitation逻辑、已激活、codeType有效且userId不等于上次登录用户id：进入导览
     * 其它情况：登录
     */
    private fun handleUserState(loginResult: LoginResult?, userService: UserService, host: FragmentActivity?) {
        // A null result does nothing, so the user is neither routed nor logged in.
        loginResult?.run {
            DataStore.putValue(app.AppConfig.KEY_INVITATION_ENABLED, isInvitationEnabled)
            if (isInvitationEnabled) {
                if (isActivated) {
                    if (isCodeTypeValid) {
                        // The id is saved before navigating, so the greeting opens once per new
                        // user id, and the same user logging in again goes on to loginIn.
                        if (DataStore.getValue("account_user_id", "") != loginResult.userId) {
                            DataStore.putValue("account_user_id", loginResult.userId)
                            host?.let {
                                Router.with(it)
                                    .hostAndPath("invitation/greeting")
                                    .putParcelable("key-join-charts", loginResult.toJoinCharts())
                                    .forward()
                            }
                            // Returning here skips loginIn, so the greeting screen takes over the
                            // flow.
                            return
                        }
                    }
                    // Reached when the code type is not valid or the user id matches the stored
                    // one.
                    loginIn(host, userService)
                } else {
                    host?.let { Router.with(it).hostAndPath("activate/activity").forward() }
                    // The flag is written even when host is null and no page was opened.
                    DataStore.putValue("already_entry_activate_page", true)
                }
            } else {
                loginIn(host, userService)
            }
        }
    }

    fun handlerUserLogin(userService: UserService, host: FragmentActivity?) {
        // A null or finishing host returns before any service lookup, so no request or callback is
        // set up.
        if (host == null || !host.isActivityAlive()) return
        // The service is looked up again on each call, and the callback registered below captures
        // this host.
        accountService = ServiceManager.get(AccountService::class.java)
        accountService?.setAccountCallback(object : AccountCallback {
            override fun onRequestStart() {}

            override fun onRequestFailure() {
                BaseApp.getInstance().showToastRes(R.string.nova_community_login_failed)
            }

            override fun onRequestFinish(token: String) {
                // The launch is tied to the host lifecycle, so it is cancelled if the activity is
                // destroyed first.
                host.lifecycleScope.launch(Dispatchers.Main) {
                    inviteQueryData(userService, host)
                }
            }

        })
        accountService?.request()
    }

    fun inviteQueryData(userService: UserService, host: FragmentActivity?) {
        if (host == null || !host.isActivityAlive()) return
        // The app scope outlives the host, so aliveness is checked again after the suspending
        // query; any result that is not Success is dropped without feedback.
        BaseApp.appScope.launch(Dispatchers.Main) {
            when (val result = userService.queryInviteData()) {
                is Result.Success -> if (host.isActivityAlive()) handleUserState(result.data, userService, host)
                else -> {}
            }
        }
    }
}

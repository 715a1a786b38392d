/*
 * Shows a loading spinner while a login runs through an AccountService found in ServiceManager.
 * When the service reports a token, MainViewModel fetches user info, and the result comes back
 * through its login-result LiveData. On success the user is stored in the database, and the dialog
 * is dismissed once the database reports a current user. On error the stored token is cleared and
 * the dialog is dismissed at once. The callback and observer are set up when the dialog is built.
 */
package app.account.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.ixlalor.community.account.R
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.db.AppDatabase
import com.xiaojinzi.component.impl.service.ServiceManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.Analytics
import app.base.BaseApp
import app.datastore.DataStore
import app.invitation.provider.AccountCallback
import app.invitation.provider.AccountService
import app.model.UserInfo
import app.result.Result
import app.util.KeyboardHelper
import app.util.isOnePlus
import app.util.messageOrDefault
import app.util.showToast
import app.util.showToastRes
import app.home.MainViewModel

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    private val viewModel: MainViewModel by viewModels()

    private var accountService: AccountService? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       
        // Null when no AccountService is registered; every later call is then skipped and no
        // login request is made.
        accountService = ServiceManager.get(AccountService::class.java)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val progressDialog = COUIRotatingSpinnerDialog(requireActivity())
        progressDialog.setTitle(R.string.nova_community_loading)
        // Neither outside taps nor the back key close the spinner, so it goes away only through
        // the dismiss calls in the callback and result handlers.
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        startLogin()
        return progressDialog

    }

    private fun startLogin() {
        // The observer is attached before requestLogin, so it is in place when the fetch started
        // by onRequestFinish delivers its result.
        viewModel.getLoginResult().observe(this) { result ->
            handleLoginResult(result)
        }

        accountService?.setAccountCallback(object : AccountCallback {
            override fun onRequestFailure() {
                BaseApp.getInstance().showToastRes(R.string.nova_community_login_failed)
                // The failure toast uses the application instance and is shown even when the
                // fragment is already detached; only the dismiss is skipped then.
                if (!isAdded) return
                BaseApp.Companion.appScope.launch(Dispatchers.Main) {
                    dialog?.dismiss()
                }
            }

            override fun onRequestStart() {
            }

            override fun onRequestFinish(token: String) {
                // The token is not used here; the outcome of fetchUserInfo reaches
                // handleLoginResult through the observer registered above.
                BaseApp.Companion.appScope.launch(Dispatchers.Main) {
                    KeyboardHelper.hideKeyboard(requireContext(), view)
                    viewModel.fetchUserInfo()
                }
            }
        })
        accountService?.requestLogin(requireActivity())
    }

    private fun handleLoginResult(result: Result<Any?>) {
        when (result) {
            is Result.Success<*> -> {
                // A Success is expected to carry a UserInfo; any other payload, including null,
                // makes this cast throw.
                val userInfo = result.data as UserInfo
                // The collection never ends on its own, so it gets its own coroutine and stays
                // active until lifecycleScope is cancelled, running alongside the database write
                // below.
                lifecycleScope.launch(Dispatchers.IO) {
                    observeLoginSuccess()
                }

                lifecycleScope.launch(Dispatchers.IO) {
                    val db = AppDatabase.getInstance()
                    db.userDao().updateUserInfo(userInfo)
                    Analytics.setUserId(userInfo.id.toString())
                    Analytics.setUserProperty("Uid", userInfo.id.toString())
                    DataStore.putValue("already_logged", true)
                }
            }
            is Result.Error -> {
                DataStore.removeString("account_token")
                requireActivity().showToast(result.exception.messageOrDefault())
                dismiss()
            }
            else  -> {
                // Bring the hidden dialog back while the host activity is still alive
                if (isHidden) {
                    activity?.takeIf { it.isDestroyed.not() && it.isFinishing.not() }
                        ?.let { show(it.supportFragmentManager, "LoginFragment") }
                }
            }
        }
    }

    /**
     * Each non-null user the database emits logs a success event, named op_login_success when
     * isOnePlus is true, and dismisses the dialog. Null emissions are ignored, and collectLatest
     * cancels unfinished work for an older user when a newer one arrives.
     */
    private suspend fun observeLoginSuccess() {
        val db = AppDatabase.getInstance()
        db.userDao().observeCurrentUser().collectLatest { user ->
            if (user != null) {
                Analytics.logEvent(if (isOnePlus) "op_login_success" else "login_success") {
                    param("screen_name", "Welcome_WelcomeDetails")
                }

                // Collection runs on IO, so this switches to the main thread to post the event and
                // dismiss.
                withContext(Dispatchers.Main) {
                    LiveDataBus.get("event_user_login_success").post(user)
                    dismiss()
                }
            }
        }
    }
}

/*
 * Runs a settings screen whose preference list has about, push-notification and logout entries.
 * The activity sets up the toolbar and adds the preference fragment. Each entry click logs an
 * analytics event and then either opens another screen or asks for logout confirmation. A
 * confirmed logout goes to a view model held at application scope. Its logOutSuccess stream drives
 * a loading dialog and a no-network toast. On success, it routes to the main screen's home tab,
 * posts a bus event and finishes this activity.
 */
package com.ixlalor.community.profile.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.preference.Preference
import app.analytics.Analytics
import app.base.BaseApp
import app.community.report.LoadingDialogFragment
import app.event.OneShotEvent
import app.result.Result
import app.util.getOrNull
import app.util.replaceFragment
import app.util.setupToolbarById
import app.util.showToast
import app.util.showToastRes
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.garberex.appcompat.preference.COUIJumpPreference
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.profile.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import dagger.hilt.android.AndroidEntryPoint

@RouterAnno(
    hostAndPath = "profile/settings"
)
@AndroidEntryPoint
class SettingsActivity :
    Hilt_SettingsActivity() {

    override fun onContentReady(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)
        // The fragment is added only on first creation, because on restore the fragment manager
        // re-creates the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, SettingsFragment())
        }
    }

    override fun getLayoutId() = R.layout.settings_activity

    /**
     * Up is handled as a back press, and returning true marks it consumed.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @AndroidEntryPoint
    class SettingsFragment : HiltSettingsFragmentBase() {

        // The view model is shared through the application's ViewModelStore
        private val viewModelLazy = createViewModelLazy(
            GlobalViewModel::class,
            storeProducer = { BaseApp.getInstance().viewModelStore },
            factoryProducer = {
                (BaseApp.getInstance() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )

        /**
         * The lazy resolves on first access from the application's store, so the same
         * GlobalViewModel and its logOutSuccess value outlive this fragment. The factory comes
         * from the application when it supplies one, otherwise from the fragment.
         */
        private val viewModel get() = viewModelLazy.value

        /**
         * Holds the last loading dialog shown so that showLoading(false) can dismiss it.
         */
        private var loadingDialog: LoadingDialogFragment? = null
        /**
         * Kept so that onDestroyView and a repeated showLogoutDialog can dismiss it.
         */
        private var logoutDialog: AlertDialog? = null

        private var logoutPreference: COUIJumpPreference? = null
        private var pushPreference: COUIJumpPreference? = null
        private var aboutPreference: COUIJumpPreference? = null


        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            //inflate the 'xml' as preferences
            setPreferencesFromResource(R.xml.settings_preferences, rootKey)
            aboutPreference = findPreference("about")
            aboutPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener(this::onAboutClicked)
            logoutPreference = findPreference("logout")
            logoutPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener(this::onLogoutClicked)
            // Logout and push are enabled only if a user exists when the preferences are built.
            // Nothing here re-checks this later.
            logoutPreference?.isEnabled = BaseApp.getInstance().hasCurrentUser()
            pushPreference = findPreference("push")
            pushPreference?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener(this::onPushClicked)
            pushPreference?.isEnabled = BaseApp.getInstance().hasCurrentUser()
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The observer is bound to the view lifecycle and re-added when the view is recreated.
            // The app-scoped view model can then re-deliver its last value, and handleUserState
            // relies on the one-shot wrapper to ignore it.
            viewModel.logOutSuccess.observe(viewLifecycleOwner) {
                handleUserState(it)
            }
            // User settings are requested each time the view is created.
            viewModel.getUserSettings()
        }

        override fun onDestroyView() {
            // Dismissing here keeps the confirmation dialog from staying up once the view is gone.
            logoutDialog?.dismiss()
            logoutDialog = null
            super.onDestroyView()
        }

        /**
         * Returning true tells the preference framework the click was handled.
         */
        private fun onLogoutClicked(preference: Preference): Boolean {
            Analytics.trackEvent("log_out") {
                param("screen_name", "Profile_ProfileDetails")
                param("action", "log out button")
            }
            showLogoutDialog()
            return true
        }

        private fun onPushClicked(preference: Preference): Boolean {
            Analytics.trackEvent("notification_settings") {
                param("screen_name", "Profile_ProfileDetails")
                param("action", "push notification button")
            }
            startActivity(Intent(requireActivity(), NotificationSettingsActivity::class.java))
            return true
        }

        private fun onAboutClicked(preference: Preference): Boolean {
            Analytics.trackEvent("about_entry") {
                param("screen_name", "Profile_ProfileDetails")
                param("action", "click about entry")
            }
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
            return true
        }

        private fun showLogoutDialog() {
            // Any confirmation still showing is closed before its reference is replaced, so only
            // one is visible.
            logoutDialog?.let {
                if (it.isShowing) it.dismiss()
            }
            logoutDialog = COUIAlertDialog.Builder(requireActivity())
                .setTitle(R.string.nova_community_confirm_logout)
                .setPositiveButton(R.string.dialog_ok, this::onLogoutConfirmed)
                .setNegativeButton(R.string.dialog_cancel, this::onLogoutCancelled)
                .create()
            logoutDialog?.show()
        }

        /**
         * Only starts the logout; the outcome arrives through the logOutSuccess observer.
         */
        private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
            viewModel.logout()
        }

        private fun onLogoutCancelled(dialog: DialogInterface, which: Int) {
            Analytics.trackEvent("log_out") {
                param("screen_name", "Profile_ProfileDetails")
                param("action", "cancel")
            }
        }

        /**
         * NoNetwork shows a toast and leaves the loading dialog as it is. Every other non-loading
         * state hides it. Navigation happens only for a Success whose data is a OneShotEvent not
         * yet handled. getContentIfNotHandled consumes it, so a second delivery returns null and
         * does nothing.
         */
        private fun handleUserState(state: Result<Any>) {
            if (state is Result.NoNetwork) {
                requireContext().showToastRes(R.string.no_network)
            } else if (state is Result.Loading) {
                showLoading(true)
            } else {
                showLoading(false)
                // Logged out: return to the home tab and notify listeners
                if (((state as? Result.Success)?.data as? OneShotEvent<*>)?.getContentIfNotHandled() != null) {
                    // Opens main/activity with key_tab_name "home", and finishes this settings
                    // activity once the route has been forwarded.
                    Router.with(requireActivity())
                        .hostAndPath("main/activity")
                        .putString("key_tab_name", "home")
                        .afterAction {
                            finishActivity()
                        }
                        .forward()
                    // Tells listeners on the "event_user_login_out" channel that logout completed.
                    LiveDataBus.get("event_user_login_out").value = Unit
                    Analytics.trackEvent("log_out_success") {
                        param("screen_name", "Profile_ProfileDetails")
                    }
                }
            }
        }

        private fun finishActivity() {
            val activity = requireActivity()
            activity.finish()
        }

        /**
         * When loading is true and the previous dialog is still showing, it returns early so
         * repeated Loading states do not stack dialogs. Otherwise a fresh dialog replaces the
         * reference. When loading is false, the last dialog is dismissed if one exists.
         */
        private fun showLoading(loading: Boolean) {
            if (loading) {
                val dialog = loadingDialog?.dialog
                if (dialog != null && dialog.isShowing) return
            }
            if (loading) {
                loadingDialog = LoadingDialogFragment()
                loadingDialog?.show(childFragmentManager, "loading")
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

}

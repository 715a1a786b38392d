/*
 * Shows a screen of six push-notification switches and an entry that opens the system's settings
 * page for this app. The switches are backed by a GlobalViewModel whose owner is the application
 * instance. When the view is created, the fragment observes the view model's settings result and
 * its switch results, shows a loading dialog and requests the settings; when the settings arrive,
 * the dialog is dismissed and each switch is set from the stored value. Toggling a switch sends
 * its key and new value to the view model. A Boolean result is written into the cached settings
 * and posted on a bus, while an Exception result flips the switch back and shows an error.
 */
package com.ixlalor.community.profile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import com.garberex.appcompat.preference.COUIJumpPreference
import com.garberex.appcompat.preference.COUISwitchPreference
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.profile.R
import app.base.BaseApp
import app.community.report.LoadingDialogFragment
import app.event.OneShotEvent
import app.model.UserSettings
import app.result.Result
import app.util.AppLogger
import app.util.showErrorToast
import app.util.showToast
import app.util.showToastRes

class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    /**
     * Each switch field is filled in onCreatePreferences and stays null if the XML has no
     * preference with that key, which is why every use goes through a safe call.
     */
    private var tagPushPreference: COUISwitchPreference? = null
    private var commentPushPreference: COUISwitchPreference? = null
    private var replyPushPreference: COUISwitchPreference? = null
    private var followerPushPreference: COUISwitchPreference? = null
    private var likeThreadPushPreference: COUISwitchPreference? = null
    private var privateChatPushPreference: COUISwitchPreference? = null
    private var systemNotificationPreference: COUIJumpPreference? = null
    /**
     * Holds the most recently created dialog, so that showLoading(false) can dismiss it.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * Reads the current loggedInUser value rather than an emitted one. It runs once from
     * onCreatePreferences and again on every emission through handleUiState. NoNetwork and Error
     * only show a toast and leave the switches as they were, and a null value does nothing.
     */
    private fun updatePreferences() {
        val state = viewModel.loggedInUser.value
        if (state is Result.NoNetwork) {
            requireContext().showToastRes(R.string.no_network)
        } else if (state is Result.Error) {
            requireContext().showToast(state.exception.message)
        } else if (state is Result.Success) {
            // The listener is detached while the stored state is applied, so no change request is sent.
            tagPushPreference?.onPreferenceChangeListener = null
            tagPushPreference?.isChecked = state.data.tagPushSwitch
            tagPushPreference?.onPreferenceChangeListener = preferenceChangeListener
            commentPushPreference?.onPreferenceChangeListener = null
            commentPushPreference?.isChecked = state.data.commentPushSwitch
            commentPushPreference?.onPreferenceChangeListener = preferenceChangeListener
            replyPushPreference?.onPreferenceChangeListener = null
            replyPushPreference?.isChecked = state.data.replyPushSwitch
            replyPushPreference?.onPreferenceChangeListener = preferenceChangeListener
            followerPushPreference?.onPreferenceChangeListener = null
            followerPushPreference?.isChecked = state.data.followerPushSwitch
            followerPushPreference?.onPreferenceChangeListener = preferenceChangeListener
            likeThreadPushPreference?.onPreferenceChangeListener = null
            likeThreadPushPreference?.isChecked = state.data.likeThreadPushSwitch
            likeThreadPushPreference?.onPreferenceChangeListener = preferenceChangeListener
            privateChatPushPreference?.onPreferenceChangeListener = null
            privateChatPushPreference?.isChecked = state.data.privateChatPushSwitch
            privateChatPushPreference?.onPreferenceChangeListener = preferenceChangeListener
        }
    }

    /**
     * Returns true in every case, so the switch changes on screen at once and the outcome of the
     * request arrives later through pushSwitchState. A non-Boolean newValue is accepted without
     * sending anything.
     */
    private val preferenceChangeListener =
        Preference.OnPreferenceChangeListener { preference, newValue ->
            if (newValue is Boolean) {
                viewModel.setPushSwitchState(preference.key, newValue)
            }
            return@OnPreferenceChangeListener true
        }

    /**
     * Each result pairs a preference key with either the new Boolean, on success, or an Exception,
     * on failure. Content that getContentIfNotHandled returns as null is skipped entirely.
     */
    private fun handleSettingResult(event: OneShotEvent<Pair<String, Any>>) {
        val result = event.getContentIfNotHandled()
        if (result != null) {
            // If no switch has the result's key, preference is null: nothing is updated, although
            // the Exception branch still shows its toast.
            val preference = findPreference<COUISwitchPreference>(result.first)
            val pushSwitchState = result.second
            if (pushSwitchState is Boolean) {
                preference?.run {
                    // The cached UserSettings is changed only while loggedInUser holds Success;
                    // otherwise a successful result is dropped without any message.
                    val userInfoState = viewModel.loggedInUser.value as? Result.Success
                    userInfoState?.run {
                        // Keys are matched against the same string resources used in
                        // onCreatePreferences. An unmatched key changes no field, but the settings
                        // are still posted.
                        when (result.first) {
                            getString(R.string.nova_community_settings_key_tag_push) -> {
                                if (this is Result.Success) {
                                    data.tagPushSwitch = pushSwitchState
                                } else {
                                    // Only a Success state reaches this point, since other
                                    // states are skipped above.
                                    throw (this as Result.Error).exception
                                }
                            }
                            getString(R.string.nova_community_settings_key_comment_push) -> {
                                if (this is Result.Success) {
                                    data.commentPushSwitch = pushSwitchState
                                } else {
                                    throw (this as Result.Error).exception
                                }
                            }
                            getString(R.string.nova_community_settings_key_reply_push) -> {
                                if (this is Result.Success) {
                                    data.replyPushSwitch = pushSwitchState
                                } else {
                                    throw (this as Result.Error).exception
                                }
                            }
                            getString(R.string.nova_community_settings_key_follower_push) -> {
                                if (this is Result.Success) {
                                    data.followerPushSwitch = pushSwitchState
                                } else {
                                    throw (this as Result.Error).exception
                                }
                            }
                            getString(R.string.nova_community_settings_key_like_thread_push) -> {
                                if (this is Result.Success) {
                                    data.likeThreadPushSwitch = pushSwitchState
                                } else {
                                    throw (this as Result.Error).exception
                                }
                            }
                            getString(R.string.nova_community_settings_key_private_chat_push) -> {
                                if (this is Result.Success) {
                                    data.privateChatPushSwitch = pushSwitchState
                                } else {
                                    throw (this as Result.Error).exception
                                }
                            }
                            else -> {}
                        }
                        // Posts the Success object held by loggedInUser after its field has been
                        // changed in place. Changing a field does not make loggedInUser emit
                        // again, so this post is what tells other listeners about the change.
                        LiveDataBus.get("event_settings_changed").post(this)
                    }
                }
            } else if (pushSwitchState is Exception) {
                // The update failed, so the switch is put back without triggering another request.
                preference?.run {
                    // For example, the user turns a switch on (isChecked is true) and the request
                    // fails, so isChecked is set back to false. This relies on the switch still
                    // showing the value the user chose.
                    val old = isChecked
                    onPreferenceChangeListener = null
                    isChecked = !old
                    onPreferenceChangeListener = preferenceChangeListener
                }
                pushSwitchState.showErrorToast()
            }
        }
    }

    /**
     * Ignores the emitted value: updatePreferences rereads loggedInUser itself. Any emission,
     * including an error, hides the loading dialog.
     */
    private fun handleUiState(userInfo: Result<UserSettings>?) {
        showLoading(false)
        updatePreferences()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            // Avoids stacking a second dialog while one is already visible.
            if (loadingDialog?.dialog?.isShowing == true) return
            loadingDialog = LoadingDialogFragment()
            loadingDialog?.show(childFragmentManager, "loading")
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The switches are looked up by string-resource keys, while the jump entry uses the
        // literal key "systemNotification".
        setPreferencesFromResource(R.xml.notification_settings_preferences, rootKey)
        tagPushPreference =
            findPreference(getString(R.string.nova_community_settings_key_tag_push))
        commentPushPreference = findPreference(getString(R.string.nova_community_settings_key_comment_push))
        replyPushPreference = findPreference(getString(R.string.nova_community_settings_key_reply_push))
        followerPushPreference = findPreference(getString(R.string.nova_community_settings_key_follower_push))
        likeThreadPushPreference = findPreference(getString(R.string.nova_community_settings_key_like_thread_push))
        privateChatPushPreference = findPreference(getString(R.string.nova_community_settings_key_private_chat_push))
        systemNotificationPreference = findPreference("systemNotification")
        // Opens this app's details page in the system settings. Any exception from building or
        // starting the intent is logged, and the click still counts as handled.
        systemNotificationPreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("NotificationSettingsActivity", null, e)
            }
            return@OnPreferenceClickListener true
        }
        // Applies whatever settings the view model already holds, so the switches show cached
        // values before the new request in onViewCreated completes.
        updatePreferences()
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so a change made on the system settings page takes effect
        // when the user returns. When notifications are off, the switches are disabled and the
        // jump entry is shown; when they are on, the entry is hidden.
        val isEnabled = NotificationManagerCompat.from(BaseApp.getInstance()).areNotificationsEnabled()
        tagPushPreference?.isEnabled = isEnabled
        commentPushPreference?.isEnabled = isEnabled
        replyPushPreference?.isEnabled = isEnabled
        followerPushPreference?.isEnabled = isEnabled
        likeThreadPushPreference?.isEnabled = isEnabled
        privateChatPushPreference?.isEnabled = isEnabled
        systemNotificationPreference?.isVisible = !isEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle and are registered before getUserSettings
        // is called, so the response cannot be missed.
        viewModel.pushSwitchState.observe(this.viewLifecycleOwner, ::handleSettingResult)
        viewModel.loggedInUser.observe(this.viewLifecycleOwner, ::handleUiState)
        showLoading(true)
        viewModel.getUserSettings()
    }

    /**
     * The owner is the application instance, so this view model and its cached settings are shared
     * beyond this fragment and outlive it. The delegate creates it on first access.
     */
    private val viewModel by viewModels<GlobalViewModel>(ownerProducer = { BaseApp.getInstance() })
}

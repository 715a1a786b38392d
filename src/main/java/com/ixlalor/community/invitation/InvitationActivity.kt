/*
 * Loads invitation info through InvitationViewModel and switches the container between a loading
 * dialog, InvitationFragment on success, and an EmptyStateFragment on failure. onCreate checks the
 * default network first, then observes the view model's LiveData, and handleResult routes each
 * emitted Result. onClick, from ViewClickListener, retries through viewModel.refresh when
 * networkAvailable_ is true and otherwise opens wireless settings. The single loadingDialog field
 * lets later results and onDestroy dismiss whichever dialog is showing.
 */
package com.ixlalor.community.invitation

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.ixlalor.community.invitation.ui.fragment.InvitationViewModel
import com.xiaojinzi.component.anno.RouterAnno
import app.community.report.EmptyStateFragment
import app.community.report.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.openWirelessSettings
import app.ui.extensions.showToast
import app.invitation.InvitationFragment
import invite.InvitationInfo
import javax.inject.Inject
import app.result.Result
import app.util.isDefaultNetworkValidated
import app.util.messageOrDefault

@AndroidEntryPoint
@RouterAnno(hostAndPath = "invitation/activity")
class InvitationActivity : Hilt_InvitationActivity(), ViewClickListener {

    /**
     * Filled by Hilt injection and usable once super.onCreate has run.
     */
    @Inject
    lateinit var connectivityManager: ConnectivityManager

    private val viewModel by viewModels<InvitationViewModel>()
    /**
     * Stays null until the first Loading result and is replaced on each later one.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invitation_activity)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Shows the no-connection state at once, but observation below still starts, so a later
        // result can replace it.
        if (!connectivityManager.isDefaultNetworkValidated()) showError()

        // There is no savedInstanceState check here: after recreation, the observer receives the
        // latest result again and rebuilds the container from it.
        viewModel.getInvitationInfo().observe(this) { result -> handleResult(this, result) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing so it does not outlive the activity window.
        loadingDialog?.dismiss()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View) {
        // A null flag counts as unavailable, so the user is sent to settings until the flag is
        // known to be true.
        val networkAvailable = viewModel.networkAvailable_.value
        if (true == networkAvailable) viewModel.refresh() else openWirelessSettings()
    }

    private fun handleResult(owner: LifecycleOwner, result: Result<InvitationInfo>) {
        when (result) {
            is Result.Loading -> showLoading()

            is Result.Success -> {
                // Once data has loaded, observers owned by this activity are removed from the
                // network flag.
                viewModel.networkAvailable_.removeObservers(owner)
                if (null != loadingDialog) loadingDialog?.dismiss()
                showInvitation(result.data)
            }

            else -> {
                if (null != loadingDialog) loadingDialog?.dismiss()
                // Every result that is neither Loading nor Success lands here; a non-Error result
                // casts to null and so shows the no-connection state instead of the server-error
                // one.
                showError(result as? Result.Error)
            }
        }
    }

    private fun showInvitation(data: InvitationInfo) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<InvitationFragment>(R.id.container, args = InvitationFragment.createArguments(data))
        }
    }

    private fun showLoading() {
        supportFragmentManager.commit {
            // Clears whatever is in the container, such as an earlier empty state, so only the
            // dialog shows while loading.
            val emptyFragment = supportFragmentManager.findFragmentById(R.id.container)
            if (null != emptyFragment) remove(emptyFragment)
        }
        // Dismisses any dialog from an earlier Loading result so two spinners never stack.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        loadingDialog = COUIRotatingSpinnerDialog(this).apply {
            setTitle(R.string.nova_community_loading)
            setCanceledOnTouchOutside(false)
            // The dialog cannot be cancelled; it stays until a Success or failure result dismisses
            // it.
            setCancelable(false)
            show()
        }
    }

    private fun showError(error: Result.Error? = null) {
        // A null error means a connectivity problem, from onCreate or a non-Error result; an Error
        // means the request failed, and its message is also shown as a toast.
        if (null == error) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace<EmptyStateFragment>(R.id.container, args = Bundle().apply {
                    putInt("arg_illustration", R.drawable.ic_illustration_error)
                    putInt("arg_title_text", R.string.nova_community_no_connection)
                    putInt("arg_message_text", R.string.nova_community_blank_no_network)
                    putInt("arg_button_text", R.string.nova_community_go_to_settings)
                })
            }
        } else {
            showToast(messageOrDefault(error.exception))
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace<EmptyStateFragment>(R.id.container, args = Bundle().apply {
                    putInt("arg_illustration", R.drawable.ic_illustration_error)
                    putInt("arg_title_text", R.string.nova_community_title_server_error)
                    putInt("arg_message_text", R.string.nova_community_message_server_error)
                    putInt("arg_button_text", R.string.nova_community_button_retry)
                })
            }
        }
    }

}

/*
 * Lets the user enter an invitation code and activate it through ActivateViewModel, with a
 * blocking spinner while the result is pending and an animated error line when it fails. The
 * confirm button passes the field text to the view model and logs an analytics event. The view
 * model's activation LiveData drives handleActivateResult, which sets the field's error state as
 * its last step. The field's error-state listener then fades the message in or out using
 * errorMessage, so errorMessage must be updated before the state flips. On success it opens
 * GreetingActivity and finishes the host activity.
 */
package app.invitation

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.invitation.databinding.ActivateFragmentBinding
import app.model.BindResult
import app.model.toJoinCharts
import app.result.Result
import app.result.Result.Error
import app.result.Result.Success
import app.util.messageOrDefault
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.garberex.appcompat.widget.COUIEditText
import com.ixlalor.community.invitation.GreetingActivity
import com.ixlalor.community.invitation.R
import com.ixlalor.community.invitation.ui.fragment.ActivateViewModel

class ActivateFragment : Hilt_ActivateFragment() {
    private val viewModel by viewModels<ActivateViewModel>()
    private lateinit var mBinding: ActivateFragmentBinding
    /**
     * Holds the spinner currently on screen, if any, so later results and onDestroy can dismiss
     * it; showLoadingDialog replaces it with a new dialog each time instead of reusing it.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Text shown when the field enters its error state; it starts as a fixed fallback and each
     * Error result overwrites it before the error state is set.
     */
    private var errorMessage: String = "Server error"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so it must be assigned here before onViewCreated or any listener
        // reads it.
        mBinding = ActivateFragmentBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any spinner still showing so it does not remain on screen after the fragment
        // is destroyed.
        loadingDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.confirmButton.setOnClickListener { onConfirmClick(it) }
        mBinding.textViewGoto.setOnClickListener { onHelpClick(it) }
        // The error message follows the input's error state
        mBinding.invitationCode.addOnErrorStateChangedListener(object : COUIEditText.OnErrorStateChangedListener {
            override fun onErrorStateChangeAnimationEnd(errorState: Boolean) {
            }

            override fun onErrorStateChanged(errorState: Boolean) {
                // While the field is in error, focusing it selects all its text, so typing
                // replaces the rejected code.
                mBinding.invitationCode.setSelectAllOnFocus(errorState)
                if (errorState) {
                    fadeInError(errorMessage)
                } else {
                    fadeOutError()
                }
            }
        })

        viewModel.getActivateResult().observe(viewLifecycleOwner) { handleActivateResult(it) }
    }

    private fun fadeOutError() {
        // Fades to transparent over 283 ms and only then hides the view and clears its text, so
        // the message stays readable during the fade.
        mBinding.errorMsg
            .animate()
            .alpha(0F)
            .setDuration(283) // Fade
            .withEndAction { clearErrorView() }
            .start()
    }

    private fun fadeInError(message: String) {
        // The text is set and the view made visible when the animation starts, then alpha rises to
        // fully opaque over 217 ms.
        mBinding.errorMsg
            .animate()
            .alpha(1F)
            .setDuration(217) //Fade
            .withStartAction { showErrorText(message) }
            .start()
    }

    private fun clearErrorView() {
        mBinding.errorMsg.visibility = View.GONE
        mBinding.errorMsg.text = null
    }

    private fun showErrorText(message: String) {
        mBinding.errorMsg.visibility = View.VISIBLE
        mBinding.errorMsg.text = message
    }

    private fun onConfirmClick(view: View) {
        // The code is sent exactly as typed; this method does no trimming and no empty check.
        viewModel.activate(mBinding.invitationCode.text.toString())
        Analytics.logEvent("confirm_invite_code") {
            param("screen_name", "Welcome_CodeInsertDetails")
        }
    }

    private fun onHelpClick(view: View) {
        val uri = Uri.parse("https://www.forum.example/thread-6362283-1.html")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        Analytics.logEvent("get_invite_code") {
            param("screen_name", "Welcome_CodeInsertDetails")
        }
    }

    private fun handleActivateResult(result: Result<*>) {
        if (result is Success) {
            loadingDialog?.dismiss()
            // The Success payload is read as a BindResult and converted with toJoinCharts, then
            // passed to GreetingActivity under the key key-join-charts.
            val joinCharts = (result.data as BindResult).toJoinCharts()
            val intent = Intent(requireActivity(), GreetingActivity::class.java)
            intent.putExtra("key-join-charts", joinCharts)
            startActivity(intent)
            // Finishing the host activity removes the code-entry screen from the back stack.
            requireActivity().finish()
        } else if (result is Error) {
            loadingDialog?.dismiss()
            // Stored before setErrorState below, because the error-state listener reads
            // errorMessage when the state turns on.
            errorMessage = result.exception.messageOrDefault()
        } else {
            // Any result that is neither Success nor Error counts as pending and shows the
            // spinner.
            showLoadingDialog()
        }
        // Runs for every result. Only an Error puts the field in error; any other result takes it
        // out of error, and the listener then fades the message out.
        mBinding.invitationCode.setErrorState(result is Error)
    }

    private fun showLoadingDialog() {
        // A spinner that is still showing is dismissed before a new one is created, so repeated
        // pending results do not stack dialogs.
        loadingDialog?.run { if (isShowing) dismiss() }

        loadingDialog = COUIRotatingSpinnerDialog(requireActivity()).apply {
            setTitle(R.string.nova_community_loading)
            // Neither outside taps nor back can close the spinner; it closes only when a later
            // Success or Error result arrives or in onDestroy.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }
}

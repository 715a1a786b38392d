/*
 * Shows a cancelable dialog built from the check-in layout and starts a check-in as soon as the
 * dialog is created. Each Result posted by the view model drives the state layout: loading, error
 * and success each select their own state code, and success also binds the returned data. The
 * error retry runs the same check-in request again, and the OK button closes the dialog.
 */
package com.oplus.reward.ui.checkin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.checkin.CheckInBaseBinding
import app.result.Result
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.oplus.reward.R
import com.xiaojinzi.component.anno.FragmentAnno
import dagger.hilt.android.AndroidEntryPoint

/**
 * 签到
 */
@AndroidEntryPoint
@FragmentAnno("CheckInFragment")
class CheckInFragment : Hilt_CheckInFragment() {
    companion object {
        const val TAG = "CheckInFragment"
    }

    /**
     * Kept so the result observer can reach the views after onCreateDialog returns.
     */
    private var mBinding: CheckInBaseBinding? = null

    private val checkInViewModel: CheckInViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<CheckInBaseBinding>(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_check_in,
            null,
            false
        )
        val builder = COUIAlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setView(binding.root)
        binding.okButton.setOnClickListener {
            dismiss()
        }
        binding.stateLayout.setErrorRetry {
            startCheckIn()
        }

        // The cast assumes loading_view sits inside a FrameLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = binding.stateLayout.findViewById<View>(R.id.loading_view)
            .layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = 0

        mBinding = binding

        // The fragment is the lifecycle owner, so values posted from the IO thread reach this
        // block on the main thread.
        checkInViewModel.result.observe(this) {
            when (it) {
                is Result.Loading -> {
                    mBinding?.stateLayout?.setState(2)
                }

                is Result.Error -> {
                    mBinding?.stateLayout?.setState(0)
                }

                is Result.Success -> {
                    // Data is bound before the state switch, so the success view appears already
                    // filled.
                    mBinding?.setData(it.data)
                    mBinding?.stateLayout?.setState(4)
                }

                else -> Unit
            }
        }

        // Runs after the observer is attached, so the Loading and final results reach the block
        // above.
        startCheckIn()

        return builder.create()
    }

    private fun startCheckIn() {
        checkInViewModel.checkIn()
    }


}

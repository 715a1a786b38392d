/*
 * Provides a modal rotating spinner dialog titled with the loading string. The back key and
 * touches outside do not close it, so it stays up until code dismisses it.
 */
package app.community.report

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.ixlalor.community.common.ui.R

class LoadingDialogFragment : DialogFragment() {

    companion object {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return COUIRotatingSpinnerDialog(requireActivity()).apply {
            setTitle(R.string.nova_community_loading)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}

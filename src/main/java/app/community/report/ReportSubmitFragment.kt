/*
 * Lets the user type a report reason and submit it. The reason goes to a CommonViewModel shared
 * across the activity, and its length limit comes from the global settings of a GlobalViewModel
 * scoped to the app instance. The limit caps the input and its counter when the view is created,
 * and is checked again on submit.
 */
package app.community.report

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseApp
import app.base3.BaseFragment
import app.binding.EditActionBaseBinding
import app.util.setTextLimit
import app.util.showToastRes
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import oss.model.reportReasonLimitOrDefault

class ReportSubmitFragment : BaseFragment<EditActionBaseBinding>() {

    private val commonViewModel by viewModels<CommonViewModel>({ requireActivity() })
    private val globalViewModel by viewModels<GlobalViewModel>({ BaseApp.getInstance() })
    /**
     * This is a getter, so each submit reads the limit from the global settings again rather than
     * using a stored value.
     */
    private val maxTextLength get() = globalViewModel.getOrLoadGlobalSettings().reportReasonLimitOrDefault

    private fun submitReport(button: View) {
        val text = mBinding.reportReason.text
        // Text over the limit only shows a toast and is not submitted. Null text skips the check
        // and is submitted as null.
        if (text != null && text.length > maxTextLength) {
            requireContext().showToastRes(R.string.nova_community_text_exceeded_toast)
        } else {
            commonViewModel.submitResult(text?.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.apply {
            setViewModel(commonViewModel)
            val settings = globalViewModel.getOrLoadGlobalSettings()
            reportReason.setTextLimit(
                counterView = limitTips,
                length = settings.reportReasonLimitOrDefault,
            )
            actionButton.setOnClickListener(this@ReportSubmitFragment::submitReport)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_report_submit
    }

}

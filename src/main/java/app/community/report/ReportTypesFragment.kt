/*
 * Shows the list of report types. It builds a ReportTypeAdapter on the activity-scoped
 * CommonViewModel, asks that view model to refresh the types, then observes its reportTypes
 * result. A success replaces the adapter's items wholesale; an error shows a toast.
 */
package app.community.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ReportTypesBinding
import app.model.ReportType
import app.result.Result
import app.util.getScreenHeight
import app.util.getStatusBarHeight
import app.util.showResultErrorToast
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.viewmodel.CommonViewModel

class ReportTypesFragment : BaseListFragment<ReportTypesBinding>() {

    private val commonViewModel by viewModels<CommonViewModel>({ requireActivity() })

    /**
     * Assigned in onViewCreated before the observer is registered, so handleTypesState finds it
     * initialised.
     */
    private lateinit var mAdapter: ReportTypeAdapter

    /**
     * The list takes the screen height minus the status bar height, for example 2400 minus 80
     * gives 2320 pixels.
     */
    override fun adjustListHeight() = with(mBinding) {
        recyclerView.layoutParams.height =
            requireContext().getScreenHeight() - requireContext().getStatusBarHeight()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAdapter = ReportTypeAdapter(commonViewModel)
        mBinding.recyclerView.adapter = mAdapter
        // Subscribe to view model state
        commonViewModel.refreshReportTypes()
        // Observing with viewLifecycleOwner delivers results only while the fragment's view
        // exists.
        commonViewModel.reportTypes.observe(viewLifecycleOwner, ::handleTypesState)
    }

    private fun handleTypesState(result: Result<List<ReportType>>) {
        when (result) {
            is Result.Error -> result.showResultErrorToast()
            is Result.Success -> {
                mAdapter.items.clear()
                mAdapter.items.addAll(result.data)
                // The whole list is redrawn because the items are replaced rather than compared,
                // which is why the NotifyDataSetChanged lint warning is suppressed.
                mAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_report_types
    }

}

/*
 * Runs the report flow inside a bottom panel. initView first sets up the toolbar, then puts
 * ReportTypesFragment in the content area, installs the back-key handler and starts observing a
 * CommonViewModel shared with the activity. Choosing a reason pushes ReportSubmitFragment onto the
 * child back stack. The back key pops that stack one page at a time. A submit result shows a toast
 * and closes the enclosing bottom sheet.
 */
package app.community.report

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import app.result.Result
import app.util.showErrorToast
import app.util.showToastRes
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.dialog.panel.COUIPanelFragment
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.viewmodel.CommonViewModel

class ReportFragment : COUIPanelFragment() {

    /**
     * Scoped to the activity, so the child fragments that pick a reason and submit can share this
     * state with the panel.
     */
    private val viewModel by viewModels<CommonViewModel>({ requireActivity() })

    private fun observeViewModel() {
        viewModel.reportReason.observe(viewLifecycleOwner) { reason ->
            if (reason != null) {
                // Each non-null reason adds another submit page above the current content;
                // back-key pops return to the page below.
                childFragmentManager.beginTransaction()
                    .add(contentResId, ReportSubmitFragment())
                    .addToBackStack("submit")
                    .commit()
            }
        }
        viewModel.submitResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled()
            if (result != null) {
                // On success the panel closes before the toast; on error the toast comes first. A
                // null from getContentIfNotHandled does nothing.
                if (result is Result.Success<*>) {
                    dismissPanel()
                    requireContext().showToastRes(R.string.nova_community_server_success)
                } else if (result is Result.Error) {
                    result.exception.showErrorToast()
                    dismissPanel()
                }
            }
        }
    }

    private fun setupToolbar() {
        toolbar.apply {
            visibility = View.VISIBLE
            title = context.getString(R.string.nova_community_report_title)
            setIsTitleCenterStyle(true)
            this@ReportFragment.setToolbar(this)
        }
    }

    private fun initContent() {
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(contentResId, ReportTypesFragment())
            // commitNow makes the types page present before the observers start, and replace keeps
            // a recreated view from stacking a second copy.
            commitNow()
        }
    }

    override fun initView(view: View) {
        // INVISIBLE hides the drag handle but keeps its space in the layout.
        dragView.visibility = View.INVISIBLE
        setupToolbar()
        initContent()
        initOnBackKeyListener()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The reason lives in the activity-scoped model, so clearing it here keeps a leftover
        // reason from pushing a submit page when a new view starts observing.
        viewModel.selectReportReason(null)
        super.onDestroyView()
    }

    /**
     * Does nothing when the parent fragment is not a COUIBottomSheetDialogFragment.
     */
    private fun dismissPanel() {
        (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
    }

    private fun initOnBackKeyListener() {
        // Only key-up is handled, so one press pops one page. For example, from the submit page
        // one back press returns to the reason list. With an empty back stack the handler returns
        // false and the dialog treats back as usual.
        dialogOnKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                (event != null && event.action == KeyEvent.ACTION_UP) &&
                childFragmentManager.backStackEntryCount > 0
            ) {
                childFragmentManager.popBackStackImmediate()
                return@OnKeyListener true
            }
            false
        }
    }
}

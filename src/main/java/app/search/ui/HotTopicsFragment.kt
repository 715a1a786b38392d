/*
 * Drives the hot topics screen by connecting the adapter to the activity-wide search view model
 * and to this fragment's own hot topics view model, then feeding the latter's streams into the
 * adapter. A reload event opens a confirmation dialog, and its positive button asks the view model
 * to refresh hot topics. Successful topic results are sorted by rank and passed to the adapter,
 * and the top-ranked topic becomes the search filter. At most one dialog is held, and it is
 * dismissed on detach.
 */
package app.search.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import binding2.HotTopicsAdapter
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.search.R
import com.ixlalor.community.search.ui.viewmodels.HotTopicsViewModel
import com.ixlalor.community.search.ui.viewmodels.SearchViewModel
import app.event.OneShotEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.search.model.HotTopic
import app.result.Result

class HotTopicsFragment : Hilt_HotTopicsFragment() {

    companion object

    private val searchViewModel: SearchViewModel by activityViewModels()
    private val hotTopicsViewModel: HotTopicsViewModel by viewModels()
    override val layoutId: Int get() = R.layout.fragment_hot_topics

    override fun createAdapter() = HotTopicsAdapter()

    private var clearHistoryDialog: AlertDialog? = null

    override fun onViewInflated() {
        adapter.setSearchViewModel(searchViewModel)
        adapter.setHotTopicsViewModel(hotTopicsViewModel)

        hotTopicsViewModel.reloadEvent.observe(viewLifecycleOwner) {
            showClearHistoryDialog(it)
        }

        // collectLatest cancels the work for a value once a newer one arrives, and
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED.
        lifecycleScope.launch {
            hotTopicsViewModel.hotTopicsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                adapter.setHistoryRecords(it)
            }
        }

        hotTopicsViewModel.hotTopics.observe(viewLifecycleOwner) { onHotTopicsChanged(it) }
        // This is called only after every observer above is registered, so the refreshed data
        // reaches them.
        hotTopicsViewModel.triggerRefresh()
    }

    private fun showClearHistoryDialog(event: OneShotEvent<Unit?>) {
        event.getContentIfNotHandled()?.let {
            // A dialog that is still showing is dismissed before the reference is overwritten,
            // because once replaced it could no longer be dismissed.
            if (clearHistoryDialog?.isShowing == true)
                clearHistoryDialog?.dismiss()

            clearHistoryDialog = COUIAlertDialog.Builder(requireActivity())
                .setTitle(R.string.nova_community_confirm_clear_history)
                .setPositiveButton(R.string.nova_community_button_clear, ::onClearHistoryConfirmed)
                .setNegativeButton(R.string.dialog_cancel, null)
                .create()
            clearHistoryDialog?.show()
        }
    }

    private fun onClearHistoryConfirmed(dialog: DialogInterface, which: Int) {
        hotTopicsViewModel.refreshHotTopics()
    }

    private fun onHotTopicsChanged(hotTopics: Result<List<HotTopic>>) {
        // Only a successful result carries topics; they are shown ordered by rank.
        (hotTopics as? Result.Success<List<HotTopic>>)?.data
            ?.sortedWith { o1, o2 -> compareValues(o1.rank, o2.rank) }
            ?.let {
                adapter.setHotTopics(it)
                it.firstOrNull()?.let { top -> searchViewModel.setFilter(top) }
            }
    }

    override fun onDetach() {
        super.onDetach()
        if (clearHistoryDialog?.isShowing == true)
            clearHistoryDialog?.dismiss()
    }
}

/*
 * Shows a paged list of followed profiles. FollowingViewModel's paging stream is submitted to
 * FollowingAdapter, and a load-state listener maps each CombinedLoadStates update onto stateLayout
 * codes and toasts paging errors. onViewCreated assigns the adapter before the listener, footer
 * and retry handlers use it, and only then starts collecting.
 */
package app.profile.fragments

import android.os.Bundle
import app.base3.BaseFragment
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.profile.followers.FollowingAdapter
import app.util.showToast
import app.ui.adapter2.LoadStateAdapter
import binding.FollowingListBinding
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.ui.viewmodels.FollowingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowingFragment : Hilt_FollowingFragment<FollowingListBinding>() {

    private val viewModel by viewModels<FollowingViewModel>()
    private lateinit var adapter: FollowingAdapter

    private val binding: FollowingListBinding
        get() = getBinding() as FollowingListBinding

    override fun getLayoutId(): Int = R.layout.following_fragment

    // State codes: 1 empty list, 2 loading, 0 error, 4 loaded
    private fun observeLoadState(loadState: CombinedLoadStates) {
        // The combined refresh state plus an item count of 0 decides emptiness. A completed
        // refresh with no rows therefore shows 1 whatever the source refresh holds.
        val isListEmpty =
            loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
        if (isListEmpty) {
            binding.stateLayout.setState(1)
        } else {
            when (loadState.source.refresh) {
                is LoadState.Loading -> binding.stateLayout.setState(2)
                is LoadState.Error -> binding.stateLayout.setState(0)
                is LoadState.NotLoading -> binding.stateLayout.setState(4)
            }
        }

        // Show a toast for the first append or prepend error
        val errorState = loadState.source.append as? LoadState.Error
            ?: loadState.source.prepend as? LoadState.Error
            ?: loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error
        // Source append and prepend errors are checked before the combined ones, and at most one
        // toast is shown per callback.
        errorState?.let { requireActivity().showToast(it.error.toString()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FollowingAdapter(lifecycleScope, viewModel)

        adapter.addLoadStateListener(::observeLoadState)

        // The footer's button calls adapter.retry for failed page loads, and the error view's
        // retry calls refresh to reload from the first page.
        binding.recyclerView.adapter =
            adapter.withLoadStateFooter(LoadStateAdapter(adapter::retry))
        binding.stateLayout.setErrorRetry {
            adapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData once a newer PagingData is emitted, and
            // the collection stops with the view lifecycle.
            viewModel.pagingData.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

}

/*
 * Shows a paged followers list. The view model's paging stream feeds an adapter, and a load-state
 * listener turns each CombinedLoadStates update into a state-layout code and toasts paging errors.
 * onViewCreated creates the adapter, then sets up the listener, footer and retry before
 * collecting, and onDestroyView detaches the listener.
 */
package app.profile.fragments

import android.os.Bundle
import app.base3.BaseFragment
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.profile.followers.FollowersAdapter
import app.util.showToast
import binding.FollowersListBinding
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.ui.viewmodels.FollowersViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.adapter2.LoadStateAdapter

class FollowersFragment : Hilt_FollowersFragment<FollowersListBinding>() {

    private val viewModel by viewModels<FollowersViewModel>()
    private lateinit var adapter: FollowersAdapter

    private val binding: FollowersListBinding
        get() = getBinding() as FollowersListBinding

    override fun getLayoutId(): Int = R.layout.followers_fragment

    // State codes: 1 empty list, 2 loading, 0 error, 4 loaded
    private fun observeLoadState(loadState: CombinedLoadStates) {
        // Empty needs both a finished combined refresh and zero items, so a refresh that returns
        // no rows shows code 1 rather than 4.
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
        // The error is looked up in the order source append, source prepend, combined append,
        // combined prepend, and only the first match is toasted as its toString text.
        errorState?.let { requireActivity().showToast(it.error.toString()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FollowersAdapter(lifecycleScope, viewModel)

        adapter.addLoadStateListener(::observeLoadState)

        // The footer's retry repeats a failed append or prepend through adapter.retry, while the
        // state layout's retry reloads everything with refresh.
        binding.recyclerView.adapter =
            adapter.withLoadStateFooter(LoadStateAdapter(adapter::retry))
        binding.stateLayout.setErrorRetry {
            adapter.refresh()
        }

        // Collection runs in the view lifecycle scope, and collectLatest cancels a pending
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.stateLayout.setState(2)
            viewModel.pagingData.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView so later load-state changes stop
        // updating this view's layout.
        adapter.removeLoadStateListener(::observeLoadState)
        super.onDestroyView()
    }

}

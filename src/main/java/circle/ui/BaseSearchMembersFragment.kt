/*
 * Shows paged member search results in a list and uses a child fragment in a status container to
 * show the adapter's load state: a spinner while the first page loads, an error panel with a retry
 * label on failure, or a no-results panel when a finished load has no items. Subclasses supply the
 * controller that runs the query and the binder that fills each row. onViewCreated must run before
 * searchMembers, because it creates the adapter that every search submits its PagingData to. A
 * query found in the arguments starts a search at once.
 */
package circle.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.circle.adapter.BindingListAdapter
import app.community.report.EmptyStateFragment
import app.community.report.LoadingFragment
import app.model.MemberData
import app.ui.adapter2.LoadStateAdapter
import app.util.showToast
import com.ixlalor.community.circle.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import member.presenter.MemberPresenter

abstract class BaseSearchMembersFragment<T : MemberPresenter<D>, D : MemberData> : Fragment(R.layout.search_members_fragment) {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mSearchMembersAdapter: BindingListAdapter<T, D>

    private var searchJob: Job? = null

    /**
     * Clears the container first, then each show call can put in one panel. Later replace calls
     * win, so a source error overrides a no-results panel decided on the combined refresh state.
     * Append and prepend errors only raise a toast.
     */
    private fun observeLoadState(combinedLoadStates: CombinedLoadStates) {
        clearStatusContainer()
        showNoResult(
            combinedLoadStates.refresh is LoadState.NotLoading && mSearchMembersAdapter.itemCount == 0
        )
        // The list is hidden while the source refresh is loading or has failed, so the status
        // panel shows on its own.
        mRecyclerView.isVisible = combinedLoadStates.source.refresh is LoadState.NotLoading

        showLoadingState(combinedLoadStates.source.refresh is LoadState.Loading)
        showErrorState(combinedLoadStates.source.refresh is LoadState.Error)

        // The first error found is used, checked in this order: source append, source prepend,
        // then the combined append and prepend.
        var errorState = when {
            combinedLoadStates.source.append is LoadState.Error -> combinedLoadStates.source.append as LoadState.Error
            combinedLoadStates.source.prepend is LoadState.Error -> combinedLoadStates.source.prepend as LoadState.Error
            combinedLoadStates.append is LoadState.Error -> combinedLoadStates.append as LoadState.Error
            combinedLoadStates.prepend is LoadState.Error -> combinedLoadStates.prepend as LoadState.Error
            else -> null
        }

        errorState?.let { state ->
            requireActivity().showToast(state.error.toString())
        }
    }

    /**
     * Commits are asynchronous, so this removal is queued ahead of any replace that follows in
     * observeLoadState.
     */
    private fun clearStatusContainer() {
        childFragmentManager.findFragmentById(R.id.status_container)?.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
                commit()
            }
        }

    }

    /**
     * EmptyStateFragment is given by class with an arguments Bundle, so the fragment manager
     * builds the instance.
     */
    private fun showNoResult(isNoResults: Boolean) {
        if (!isNoResults) return
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.status_container,
                EmptyStateFragment::class.java,
                Bundle().apply {
                    putInt("arg_illustration", R.drawable.ic_illustration_no_result)
                    putInt("arg_title_text", R.string.nova_community_blank_no_search_result)
                }
            )
            commit()
        }
    }

    private fun showErrorState(isError: Boolean) {
        if (!isError) return
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.status_container,
                EmptyStateFragment::class.java,
                Bundle().apply {
                    putInt("arg_illustration", R.drawable.ic_illustration_error)
                    putInt("arg_title_text", R.string.nova_community_blank_error_message)
                    putInt("arg_button_text", R.string.nova_community_blank_button_retry)
                }
            )
            commit()
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        if (!isLoading) return
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.status_container,
                LoadingFragment()
            )
            commit()
        }
    }

    /**
     * A caller can pass a delay to debounce typing. For example, with 300 ms, a keystroke 100 ms
     * after the last one cancels the earlier job while it is still waiting, so only the last query
     * runs.
     */
    fun searchMembers(query: String, delayTime: Long = 0) {
        // Only the most recent search keeps running
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            delay(delayTime)
            // createController() is called again for each search instead of reusing the one given
            // to the adapter. collectLatest drops an unfinished submitData when newer PagingData
            // arrives.
            createController().searchMembers(query).collectLatest { pagingData ->
                mSearchMembersAdapter.submitData(pagingData)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRecyclerView = view.findViewById(android.R.id.list)
        mSearchMembersAdapter = BindingListAdapter(createController(), createItemBinder())
        mSearchMembersAdapter.addLoadStateListener(::observeLoadState)
        // The footer shows append progress or errors, and its retry goes through the same adapter.
        mRecyclerView.adapter =
            mSearchMembersAdapter.withLoadStateFooter(LoadStateAdapter(mSearchMembersAdapter::retry))

        // Scroll back to the top each time a refresh completes
        viewLifecycleOwner.lifecycleScope.launch {
            // Without the distinct step, every append update would emit NotLoading again and jump
            // back to the top.
            mSearchMembersAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    mRecyclerView.scrollToPosition(0)
                }
        }

        arguments?.getString(PARAM_QUERY_KEYWORD)?.let { queryString ->
            searchMembers(query = queryString)
        }
    }

    companion object {
        /**
         * The argument key read in onViewCreated for the first query.
         */
        private const val PARAM_QUERY_KEYWORD = "key_query_keywords"
    }

    protected abstract fun createController(): T
    /**
     * The binder gets the row view, its item and the controller.
     */
    protected abstract fun createItemBinder(): (View, D, T) -> Unit
}

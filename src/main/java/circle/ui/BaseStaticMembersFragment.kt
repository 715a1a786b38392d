/*
 * Shows a paged member list in a RecyclerView and swaps a child fragment in R.id.container for
 * empty, loading or error screens driven by paging load states. onViewCreated builds the adapter
 * from the subclass's viewModel and item binder, adds a retry footer and streams
 * viewModel.pagingData into it. Each load-state change clears the container and then shows
 * whichever screen matches the refresh state. Subclasses call handleResult after an operation to
 * reload from the first page, and onClick refreshes too.
 */
package circle.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.circle.adapter.GenericBindingAdapter
import app.community.report.EmptyStateFragment
import app.community.report.LoadingFragment
import app.community.report.ViewClickListener
import app.ui.adapter2.LoadStateAdapter
import app.result.Result
import app.util.LoginChecker
import app.util.showToast
import com.ixlalor.community.circle.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import member.presenter.MemberPresenter

/**
 * T supplies the paging data and is passed to the adapter and binder; D is the type of one list
 * item.
 */
abstract class BaseStaticMembersFragment<T : MemberPresenter<D>, D> :
    Fragment(R.layout.manage_members_fragment), ViewClickListener {

    /**
     * Both lateinit fields are set only in onViewCreated, so handleResult, onClick or the
     * load-state listener must not run before it.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mStaticMembersAdapter: GenericBindingAdapter<T, D>

    protected abstract val viewModel: T

    /**
     * The returned function is handed to the adapter together with viewModel, so it receives a row
     * view, its item and the presenter.
     */
    protected abstract fun getItemBinder(): (View, D, T) -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must contain a RecyclerView with id android.R.id.list.
        mRecyclerView = view.findViewById(android.R.id.list)

        mStaticMembersAdapter = GenericBindingAdapter(viewModel, getItemBinder())
        // Fires on every load-state change and drives the list visibility and the container
        // screens.
        mStaticMembersAdapter.addLoadStateListener(::observeLoadState)

        // The footer shows append/prepend progress, and its retry goes back to this adapter.
        mRecyclerView.adapter = mStaticMembersAdapter.withLoadStateFooter(
            LoadStateAdapter(mStaticMembersAdapter::retry)
        )

        // flowWithLifecycle pauses collection below STARTED and resumes it later; collectLatest
        // drops a pending submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { mStaticMembersAdapter.submitData(it) }
        }
    }

    /**
     * Only a Success reloads and jumps to the top; any other result is ignored.
     */
    protected fun <R> handleResult(result: Result<R>) {
        if (result is Result.Success) {
            mStaticMembersAdapter.refresh()
            mRecyclerView.scrollToPosition(0)
        }
    }

    private fun observeLoadState(loadState: CombinedLoadStates) {
        // A commit() after the state is saved would throw, so no screen changes are made then.
        if (childFragmentManager.isStateSaved) return

        // Clearing first stops an old screen from lingering, e.g. a loading screen once items have
        // arrived.
        removeContainerFragment()

        // Uses the combined refresh state, so the empty screen appears only after a finished
        // refresh with zero items.
        showEmptyState(loadState.refresh is LoadState.NotLoading && mStaticMembersAdapter.itemCount == 0)
        // The list is hidden while the source refresh is loading or failed, leaving the container
        // screen visible.
        when (loadState.source.refresh) {
            is LoadState.NotLoading -> {
                mRecyclerView.visibility = View.VISIBLE
            }

            else -> {
                mRecyclerView.visibility = View.GONE
            }
        }
        showLoadingState(loadState.source.refresh is LoadState.Loading)
        showErrorState(loadState.source.refresh is LoadState.Error)

        // Toast on any error,
        // regardless of whether it came from RemoteMediator or PagingSource
        (listOf(
            loadState.source.append,
            loadState.source.prepend,
            loadState.append,
            loadState.prepend
        ).firstOrNull { it is LoadState.Error } as LoadState.Error?)?.let {
            // Shows the Throwable's toString, which includes its class name.
            requireActivity().showToast(it.error.toString())

        }
    }

    /**
     * Removes whatever screen is in the container; a later replace in the same pass is queued
     * after this removal.
     */
    private fun removeContainerFragment() {
        val containerFragment = childFragmentManager.findFragmentById(R.id.container)
        containerFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun showEmptyState(show: Boolean) {
        if (show) {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            val argument = Bundle()
            argument.run {
                putInt("arg_illustration", R.drawable.ic_illustration_no_content)
                putInt("arg_title_text", R.string.no_content)
            }

            fragmentTransaction.replace(
                R.id.container,
                EmptyStateFragment::class.java,
                argument
            )
            // Unlike the loading and error screens, this one is committed allowing state loss.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun showErrorState(show: Boolean) {
        if (show) {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            val argument = Bundle()
            argument.run {
                putInt("arg_illustration", R.drawable.ic_illustration_error)
                // The title is picked from network availability at the moment the error is shown.
                if (LoginChecker.isNetworkAvailable(requireContext())) {
                    putInt("arg_title_text", R.string.nova_community_blank_error_message)
                } else {
                    putInt("arg_title_text", R.string.no_network)
                }

                // Only the error screen gets a button label; the empty screen gets none.
                putInt("arg_button_text", R.string.nova_community_blank_button_retry)
            }

            fragmentTransaction.replace(
                R.id.container,
                EmptyStateFragment::class.java,
                argument
            )
            fragmentTransaction.commit()
        }
    }

    private fun showLoadingState(show: Boolean) {
        if (show) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, LoadingFragment())
            fragmentTransaction.commit()
        }
    }

    override fun onClick(v: View) {
        // Any click routed to this listener reloads from the first page.
        mStaticMembersAdapter.refresh()
    }
}

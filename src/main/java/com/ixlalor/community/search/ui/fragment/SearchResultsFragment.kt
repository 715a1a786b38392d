/*
 * Runs a paged search for the query text held in an activity-scoped SearchViewModel and shows the
 * results in a list, with a nested host fragment that lays such pages out as tabs. Each query
 * change goes through submitQuery, which waits until the fragment is resumed before startSearch
 * collects the subclass's paged flow into the adapter. The adapter's load-state listener then
 * drives the state view and shows append or prepend errors as a toast. The host fragment keeps the
 * selected tab index in the same shared view model, so the index outlives its own view.
 */
package com.ixlalor.community.search.ui.fragment

import app.analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.viewpager2.widget.ViewPager2
import app.search.SearchResultsAdapter
import app.search.SearchTabsPagerAdapter
import app.base3.BaseFragment
import com.garberex.appcompat.widget.tablayout.COUITabLayoutMediator
import com.ixlalor.community.search.R
import com.ixlalor.community.search.ui.viewmodels.SearchViewModel
import app.base.CategoryNames
import binding2.FragmentSearchBinding
import binding2.TabsPagerBaseBinding
import app.explore.ExploreCallbacks
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.showToast
import paging.vm.PagedViewModel
import community.widget.DividerItemDecoration

abstract class SearchResultsFragment<VM : PagedViewModel<E>, E : Any> :
    BaseFragment<FragmentSearchBinding>() {

    private val viewModel: SearchViewModel by activityViewModels()

    protected abstract val pagingViewModel: VM

    /**
     * Created in onCreate and reused across view rebuilds, so it must exist before onBindingReady
     * touches it.
     */
    private lateinit var searchResultsAdapter: SearchResultsAdapter<E>

    open val shouldShowDivider: Boolean = false

    open val pageConfig: ExploreCallbacks? = null

    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // pageConfig is read here, so a subclass override has to return its value by the time
        // onCreate runs.
        searchResultsAdapter = SearchResultsAdapter(handler = pageConfig)
    }

    private var startSearchJob: Job? = null

    /**
     * Kept in one field so the exact same listener object is removed and re-added on each binding,
     * and a rebuilt view does not register a second listener.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = ::observeLoadState

    private fun observeLoadState(loadStates: CombinedLoadStates) {
        val refreshState = loadStates.refresh

        // A finished combined refresh with an empty adapter wins over the source refresh state, so
        // a query with no results is reported even when the source state differs.
        if (refreshState is LoadState.NotLoading && searchResultsAdapter.itemCount == 0) {
            mBinding.stateView.setState(1)
        } else {
            val sourceRefreshState = loadStates.source.refresh
            when (sourceRefreshState) {
                is LoadState.Error -> mBinding.stateView.setState(0)
                is LoadState.Loading -> mBinding.stateView.setState(2)
                else -> mBinding.stateView.setState(4)
            }
        }

        // Source append, source prepend, combined append and combined prepend are checked in that
        // order, and only the first error found is shown.
        val error = when {
            loadStates.source.append is LoadState.Error -> {
                loadStates.source.append as LoadState.Error
            }
            loadStates.source.prepend is LoadState.Error -> {
                loadStates.source.prepend as LoadState.Error
            }
            loadStates.append is LoadState.Error -> {
                loadStates.append as LoadState.Error
            }
            loadStates.prepend is LoadState.Error -> {
                loadStates.prepend as LoadState.Error
            }
            else -> null
        }

        if (error != null) {
            requireActivity().showToast(error.error.toString())
        }
    }

    private fun submitQuery(query: String) {
        // The state view and scroll position are reset at once, even when the search itself is
        // deferred below.
        mBinding.stateView.setState(2)
        mBinding.recyclerView.scrollToPosition(0)

        // Each query that arrives before resume adds its own one-shot observer, so on resume every
        // pending query starts a search in turn.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // If the view is resumed, we should immediately trigger
            // the search.
            startSearch(query)
        } else {
            // we should wait until the fragment is resumed.
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        startSearch(query)
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    private fun startSearch(query: String) {
        // Cancelling the previous job stops an older query's pages from being submitted after a
        // newer one starts.
        startSearchJob?.cancel()
        startSearchJob = lifecycleScope.launch {
            // collectLatest drops work on a previous PagingData as soon as the flow emits a newer
            // one.
            pagingViewModel.queryPagedFlow(query).collectLatest {
                searchResultsAdapter.submitData(it)
            }
        }
    }

    override fun onBindingReady() {
        // Removing first keeps a single registration when the view is rebuilt while the adapter
        // survives.
        searchResultsAdapter.removeLoadStateListener(loadStateListener)
        searchResultsAdapter.addLoadStateListener(loadStateListener)
        mBinding.stateView.setErrorRetry {
            mBinding.stateView.setState(2)
            // retry re-runs the failed loads of the current PagingData without starting a new
            // query.
            searchResultsAdapter.retry()
        }

        mBinding.recyclerView.adapter = searchResultsAdapter
        if (shouldShowDivider) {
            val divider = DividerItemDecoration(requireContext(), 1)
                .setFooterNoShowSize(1)

            mBinding.recyclerView.addItemDecoration(divider)
        }

        // Tied to the view's lifecycle, so each new view gets its own observer and the previous
        // view's observer goes away with it.
        viewModel.queryText.observe(viewLifecycleOwner, ::submitQuery)
    }

    /**
     * This fragment shows tab layout and manage the relation between Tabs and Fragments.
     */
    class SearchHostFragment : BaseFragment<TabsPagerBaseBinding>() {

        companion object {}

        override fun getLayoutId(): Int = R.layout.fragment_search_host

        private val viewModel: SearchViewModel by activityViewModels()

        override fun onBindingReady() {
            val sectionsPagerAdapter = SearchTabsPagerAdapter(
                this,
                requireActivity().classLoader
            )
            val viewPager: ViewPager2 = mBinding.viewPager
            viewPager.adapter = sectionsPagerAdapter
            // The saved index comes from the activity-scoped view model, and passing false jumps
            // straight to it with no scroll animation.
            viewPager.setCurrentItem(viewModel.page, false)

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.page = position

                    Analytics.trackEvent("search_nav") {
                        param("screen_name", "Search_SearchResult")
                        // The tab position indexes the category name list, and orEmpty sends an
                        // empty name when that entry is null.
                        param("nav_name", CategoryNames.getNames()[position].orEmpty())
                    }
                }
            })

            val pager2TabMediator = COUITabLayoutMediator(
                mBinding.tabLayout,
                viewPager
            ) { tab, position ->
                tab.setText(sectionsPagerAdapter.getPageTitle(position))
            }
            // attach runs after the pager's adapter is set, and the lambda fills each tab's title
            // from that adapter's page titles.
            pager2TabMediator.attach()
        }
    }
}

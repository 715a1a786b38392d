/*
 * Runs a search screen in which a toolbar search view drives a shared view model, and the view
 * model's loading flag decides which fragment fills the container. On first creation the hot
 * topics fragment is shown. When loading turns true, the results host replaces it under one named
 * back stack entry; when loading turns false, that entry is popped. Submitting text logs an
 * analytics event, stores the trimmed query and sets loading. A keyword emitted by the view model
 * is written into the search view and submitted, which re-enters that same submit path.
 */
package com.ixlalor.community.search

import app.analytics.Analytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import binding2.ActivitySearchBinding
import com.ixlalor.community.search.ui.fragment.SearchResultsFragment
import com.ixlalor.community.search.ui.viewmodels.SearchViewModel
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.search.model.SearchKeyword
import app.search.ui.HotTopicsFragment
import app.util.getScreenWidth
import app.util.setupToolbar
import widget.QueryTextListener

@RouterAnno(hostAndPath = "search/main")
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private val viewModel: SearchViewModel by viewModels()

    private var searchView: SearchView? = null
    private val handler = Handler(Looper.getMainLooper())

    // Posted shortly after each query text change to leave the loading state
    private val resetQueryRunnable = Runnable { viewModel.setLoading(false) }

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun preSetup() {
        super.preSetup()

        // Back presses finish the activity with its exit transition; navigate-up and collapsing
        // the search item both route through this dispatcher too.
        onBackPressedDispatcher.addCallback(this) { finishAfterTransition() }
    }

    override fun onContentReady(savedInstanceState: Bundle?) {
        val binding = binding as ActivitySearchBinding

        setupToolbar(binding.toolbar)

        // After recreation the fragment manager restores the container itself, so replacing here
        // again would discard the restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                replace(R.id.container, HotTopicsFragment::class.java, null, TagPageHotTopics)
            }
        }

        viewModel.loading.observe(this) {
            binding.divider.isVisible = !it
            showSearchResults(it)
        }

        viewModel.searchResult.observe(this) {
            // A null event or already-handled content ends the observer early; submitting with
            // true sends the keyword through the submit listener into performSearch.
            val searchKeyword = it?.getContentIfNotHandled() as SearchKeyword? ?: return@observe
            searchView?.setQuery(searchKeyword.value, true)
        }

        viewModel.filter.observe(this) {
            searchView?.queryHint = it?.value
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu_search, menu)

        setupSearchMenuItem(menu)

        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun performSearch(query: String) {
        Analytics.logEvent("search") {
            param(
                "screen_name",
                if (isSearchPageVisible()) "Search_SearchResult" else "Search_SearchDetails"
            )
            param(
                "type",
                if (viewModel.searchResult.value != null) "History" else "Normal"
            )
            param("search_term", query)
        }

        // Analytics records the raw query, while the view model receives it trimmed.
        viewModel.setQueryText(query.trim())
        viewModel.setLoading(true)
    }

    private fun showSearchResults(loading: Boolean) {
        if (loading) {
            // Reuses an existing host fragment by tag so its state is kept.
            val newFragment =
                supportFragmentManager.findFragmentByTag(TagPageSearchPageHost)
                    ?: SearchResultsFragment.SearchHostFragment()

            // Repeated loading=true emissions add no further entries: the second emission sees a
            // count of 1 and skips the commit.
            if (supportFragmentManager.backStackEntryCount == 0) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace(
                        R.id.container,
                        newFragment,
                        TagPageSearchPageHost
                    )
                    addToBackStack(BackStackEntryName)
                }
            }
        } else {
            // The inclusive pop removes the named entry and anything above it, restoring hot
            // topics; with no such entry it does nothing.
            supportFragmentManager.popBackStack(
                BackStackEntryName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    private fun setupSearchMenuItem(menu: Menu) {
        menu.findItem(R.id.menu_search)?.also { menuItem ->
            menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    onBackPressedDispatcher.onBackPressed()
                    // Returning false keeps the action view expanded and leaves the exit to the
                    // back callback.
                    return false
                }
            })

            menuItem.expandActionView()

            (menuItem.actionView as? SearchView)?.also { searchView ->
                this.searchView = searchView
                bindSearchView(searchView)

                // Lets the search field span the full toolbar rather than the default width.
                searchView.maxWidth = searchView.context.getScreenWidth()
            }
        }
    }

    private fun bindSearchView(searchView: SearchView) {
        searchView.apply {
            // Restores the stored query without submitting it.
            setQuery(viewModel.queryText.value, false)

            val listener = QueryTextListener().apply {
                onQueryTextSubmit {
                    if (it.isNullOrBlank()) {
                        // A blank submit publishes the current filter, whose value is also the
                        // hint set in the filter observer.
                        viewModel.filter.value?.let(viewModel::publishSearchResult)
                    } else {
                        // Cancels any pending reset so it cannot clear the loading flag this
                        // submit sets.
                        handler.removeCallbacks(resetQueryRunnable)
                        performSearch(it)
                        clearFocus()
                    }
                    true
                }

                onQueryTextChange {
                    viewModel.setSuggestion(it)

                    handler.removeCallbacks(resetQueryRunnable)
                    // Debounce: typing "a" then "b" 20 ms apart cancels the first reset, so
                    // loading clears once, 50 ms after "b".
                    handler.postDelayed(resetQueryRunnable, 50)

                    true
                }
            }
            setOnQueryTextListener(listener)
        }
    }

    private fun isSearchPageVisible(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(TagPageSearchPageHost)
        // False when no fragment has this tag.
        return fragment?.isVisible == true
    }

    private companion object {
        /**
         * Tags and entry name tie the commits and lookups above together, so they must stay
         * identical.
         */
        const val TagPageHotTopics = "tag_hot_topics"
        const val TagPageSearchPageHost = "tag_search_page_host"
        const val BackStackEntryName = "back_stack_state_search"
    }
}

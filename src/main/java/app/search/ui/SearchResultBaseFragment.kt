package app.search.ui

import app.explore.ExploreCallbacks
import app.model.CircleArticle
import com.ixlalor.community.search.ui.fragment.SearchResultsFragment
import paging.vm.PagedViewModel

/**
 * A results page of articles: its rows call back into exploreCallbacks() and are divided.
 */
abstract class SearchResultBaseFragment<VM : PagedViewModel<CircleArticle>> :
    SearchResultsFragment<VM, CircleArticle>() {

    abstract val viewModel: VM

    override val pagingViewModel: VM get() = viewModel

    open fun exploreCallbacks(): ExploreCallbacks? = null

    open fun showsArticles(): Boolean = false

    override val pageConfig: ExploreCallbacks? get() = exploreCallbacks()

    override val shouldShowDivider: Boolean get() = showsArticles()
}

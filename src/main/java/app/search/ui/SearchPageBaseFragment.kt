/*
 * Shows a circles results page whose paging base reads the subclass's viewModel through
 * pagingViewModel.
 */
package app.search.ui

import app.model.CircleInfo
import com.ixlalor.community.search.ui.fragment.SearchResultsFragment
import paging.vm.PagedViewModel

/** A results page of circles. */
abstract class SearchPageBaseFragment<VM : PagedViewModel<CircleInfo>> :
    SearchResultsFragment<VM, CircleInfo>() {

    abstract val viewModel: VM

    override val pagingViewModel: VM get() = viewModel
}

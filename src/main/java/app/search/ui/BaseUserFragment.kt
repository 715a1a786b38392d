/*
 * Shows a user results page that hands its abstract viewModel to the paging base as
 * pagingViewModel, read again on each access.
 */
package app.search.ui

import app.model.UserInfo
import com.ixlalor.community.search.ui.fragment.SearchResultsFragment
import com.ixlalor.community.search.ui.viewmodels.UserSearchPageViewModel

/** The results page of users. */
abstract class BaseUserFragment : SearchResultsFragment<UserSearchPageViewModel, UserInfo>() {

    abstract val viewModel: UserSearchPageViewModel

    override val pagingViewModel: UserSearchPageViewModel get() = viewModel
}

/*
 * Shows the user search page, with its view model scoped to this fragment.
 */
package app.search.ui

import androidx.fragment.app.viewModels
import com.ixlalor.community.search.ui.viewmodels.UserSearchPageViewModel

class UserSearchPageFragment : Hilt_UserSearchPageFragment() {
    override val viewModel: UserSearchPageViewModel by viewModels()
}

/*
 * Search-results page for circles whose only addition is a fragment-scoped
 * CircleSearchPageViewModel.
 */
package app.search.ui

import androidx.fragment.app.viewModels
import com.ixlalor.community.search.ui.viewmodels.CircleSearchPageViewModel

class CircleSearchFragment : Hilt_CircleSearchFragment() {

    override val viewModel: CircleSearchPageViewModel by viewModels()

}

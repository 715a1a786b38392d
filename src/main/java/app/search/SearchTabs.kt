package app.search

import app.search.ui.ArticleSearchFragment
import app.search.ui.CircleSearchFragment
import app.search.ui.UserSearchPageFragment
import com.ixlalor.community.search.R
import com.ixlalor.community.search.ui.fragment.SearchResultsFragment

/**
 * Title resources and fragment classes of the search result tabs.
 */
val TAB_TITLES: Array<Pair<Int, Class<out SearchResultsFragment<*, *>>>> = arrayOf(
    R.string.nova_community_tab_thread to ArticleSearchFragment::class.java,
    R.string.nova_community_tab_circle to CircleSearchFragment::class.java,
    R.string.nova_community_tab_user to UserSearchPageFragment::class.java
)

/*
 * Feeds user search results to its paging base class through a user paging source built from the
 * query and repository.
 */
package com.ixlalor.community.search.ui.viewmodels

import androidx.paging.PagingSource
import app.model.UserInfo
import paging.vm.PagedViewModel
import app.search.repository.UserSearchRepository
import app.search.repository.UsersPagingSource
import app.search.model.SearchItem

class UserSearchPageViewModel(private val repository: UserSearchRepository) :
    PagedViewModel<UserInfo>() {

    /**
     * Each call returns a new source bound to the given query string.
     */
    override fun createPagingSource(query: String): PagingSource<Int, SearchItem<UserInfo>> =
        UsersPagingSource(query, repository)
}

package com.ixlalor.community.search.ui.viewmodels

import androidx.paging.PagingSource
import app.model.CircleInfo
import paging.vm.PagedViewModel
import app.search.repository.CircleSearchRepository
import app.search.repository.CirclesPagingSource
import app.search.model.SearchItem

/**
 * Supplies circle search results to its paging base class by wrapping the query and repository in
 * a circle paging source.
 */
class CircleSearchPageViewModel(private val repository: CircleSearchRepository) :
    PagedViewModel<CircleInfo>() {

    /**
     * Each call builds a new source bound to the given query string.
     */
    override fun createPagingSource(query: String): PagingSource<Int, SearchItem<CircleInfo>> =
        CirclesPagingSource(query, repository)
}

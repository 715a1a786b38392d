/*
 * Base view model that pages search results for a query, 20 items per page, with subclasses
 * supplying the paging source.
 */
package paging.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.search.model.SearchItem
import kotlinx.coroutines.flow.Flow

abstract class PagedViewModel<E : Any> : ViewModel() {

    /**
     * Each call makes a new Pager; the factory builds a fresh source on every invalidation, and
     * cachedIn keeps loaded pages for the view model's lifetime.
     */
    fun queryPagedFlow(query: String): Flow<PagingData<SearchItem<E>>> =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { createPagingSource(query) }
        ).flow.cachedIn(viewModelScope)

    protected abstract fun createPagingSource(query: String): PagingSource<Int, SearchItem<E>>
}

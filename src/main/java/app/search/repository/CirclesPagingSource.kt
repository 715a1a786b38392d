/*
 * Feeds Paging with circle search results: each load asks the repository for one page by number
 * and turns its Result into either a page or a load error. Keys are 1-based page numbers that only
 * move forward, since prevKey is always null.
 */
package app.search.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.base.BaseApp
import app.model.CircleInfo
import app.model.nextPageOrNull
import app.result.Result
import app.search.model.SearchItem
import app.search.model.toCircleItems
import com.ixlalor.community.search.R
import network.error.MessageException

class CirclesPagingSource(
    private val query: String,
    private val repository: SearchRepository<CircleInfo>
) : PagingSource<Int, SearchItem<CircleInfo>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchItem<CircleInfo>> {
        // A null key means the first load or a refresh, so both start at page 1.
        val pageNumber = params.key ?: 1
        val result = repository.getPagingData(query, pageNumber)
        // Any Result that is neither Success nor Error becomes a generic server error message.
        return when(result) {
            is Result.Success -> {
                val list = result.data?.rows?.toCircleItems() ?: listOf()
                // Null data or a null answer from nextPageOrNull leaves nextKey null, which tells
                // Paging there is nothing more to append.
                val nextKey = result.data?.nextPageOrNull(pageNumber, 20)

                LoadResult.Page(
                    data = list,
                    prevKey = null,
                    nextKey = nextKey
                )
            }

            is Result.Error -> LoadResult.Error(result.exception)
            else -> LoadResult.Error(
                MessageException(
                    message = BaseApp.instance.getString(R.string.nova_community_message_server_error)
                )
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchItem<CircleInfo>>): Int? = null
}

/*
 * Feeds user search results into Paging 3, loading pages forward only from the repository and
 * mapping rows to search items.
 */
package app.search.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.base.BaseApp
import app.model.UserInfo
import app.model.nextPageOrNull
import app.result.Result
import app.search.model.SearchItem
import app.search.model.toUserItems
import com.ixlalor.community.search.R
import network.error.MessageException

class UsersPagingSource(
    private val query: String,
    private val repository: SearchRepository<UserInfo>
) : PagingSource<Int, SearchItem<UserInfo>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchItem<UserInfo>> {
        // The first load and every refresh have a null key, so they start at page 1.
        val page = params.key ?: 1
        return when (val response = repository.getPagingData(
            query, page
        )) {
            is Result.Success -> {
                val data = response.data
                LoadResult.Page(
                    data = data?.rows?.toUserItems().orEmpty(),
                    prevKey = null,
                    nextKey = data?.nextPageOrNull(page, 20)
                )
            }

            is Result.Error -> LoadResult.Error(response.exception)
            else -> {
                val message = BaseApp.instance.getString(R.string.nova_community_message_server_error)
                LoadResult.Error(MessageException(message = message))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchItem<UserInfo>>): Int? {
        return null
    }
}

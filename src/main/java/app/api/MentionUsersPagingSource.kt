/*
 * Searches users for a fixed query and returns every match as a single page of SlimUserInfoWrapper
 * items. Because nextKey is always null, no further pages load, and the incoming key is never
 * read. Any exception becomes LoadResult.Error.
 */
package app.api

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.comment.SlimUserInfoWrapper

class MentionUsersPagingSource(
    private val query: String,
    private val repository: CircleApi
) : PagingSource<Long, SlimUserInfoWrapper>() {
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, SlimUserInfoWrapper> {
        return try {
            // The whole result comes from one search call; params.key and params.loadSize are not
            // used.
            val searchResult =
                repository.searchUsers(
                    query
                )
            val users = searchResult?.rows?.map {
                SlimUserInfoWrapper(
                    it
                )
            }
            LoadResult.Page(
                data = users ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Long, SlimUserInfoWrapper>): Long? {
        return null
    }

}

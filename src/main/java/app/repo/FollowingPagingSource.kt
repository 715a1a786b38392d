/*
 * Supplies Paging 3 with pages of the users someone follows, fetched from ProfileRepository in
 * PAGE_SIZE chunks from page 1.
 */
package app.repo

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.bitmap.nextPageKey
import app.bitmap.previousPageKey
import app.model.UserInfo
import timber.log.Timber

class FollowingPagingSource(
    private val userId: Long,
    private val profileRepository: ProfileRepository,
) : PagingSource<Int, UserInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfo> {
        return try {
            // The first load arrives with a null key and is mapped to page 1.
            val page = params.key ?: 1
            val response = profileRepository.getFollowingList(page, PAGE_SIZE, userId)
            LoadResult.Page(
                data = response?.rows ?: emptyList(),
                prevKey = previousPageKey(page),
                nextKey = response?.let {
                    nextPageKey(page, it.isLastPage)
                },
            )
        } catch (e: Exception) {
            Timber.tag("FollowingPagingSource").e(e)
            // Failures are logged through Timber and handed to Paging as an error result it can
            // retry.
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh ignores the scroll position and always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserInfo>): Int? = 1

    companion object {
        const val PAGE_SIZE = 20
    }
}

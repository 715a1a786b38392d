/*
 * Supplies Paging 3 with pages of a user's followers fetched from ProfileRepository, PAGE_SIZE
 * rows per page, starting at page 1.
 */
package app.repo

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.bitmap.nextPageKey
import app.bitmap.previousPageKey
import app.model.UserInfo
import app.util.AppLogger

class FollowersPagingSource(
    private val userId: Long,
    private val profileRepository: ProfileRepository,
) : PagingSource<Int, UserInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfo> {
        return try {
            // A null key marks the initial load, which begins at page 1.
            val page = params.key ?: 1
            val response = profileRepository.getFollowerList(page, PAGE_SIZE, userId)
            LoadResult.Page(
                data = response?.rows ?: emptyList(),
                prevKey = previousPageKey(page),
                nextKey = response?.let {
                    nextPageKey(page, it.isLastPage)
                },
            )
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("FollowersPagingSource", null, e)
            // Errors become LoadResult.Error so Paging can show an error state and retry.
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

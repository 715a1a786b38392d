/*
 * Loads a circle's members page by page for Paging and wraps each row as a MemberItem. Pages start
 * at 1 and hold 20 rows, and prevKey is always null, so only forward paging happens.
 */
package app.api

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.comment.BindableItem
import app.comment.Member
import app.model.nextPageOrNull

class MembersPagingSource(private val circleId: Long,
                          private val repository: CircleApi) : PagingSource<Int, BindableItem<Member>>() {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, BindableItem<Member>> {
        val pageNum = params.key ?: 1
        return try {
            val response = repository.listCircleMembers(circleId, pageNum, 20)
            PagingSource.LoadResult.Page(
                data = response?.rows?.map { BindableItem.MemberItem(it) } ?: emptyList(),
                prevKey = null,
                nextKey = response?.nextPageOrNull(page = pageNum, limit = 20)
            )
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BindableItem<Member>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: an anchor page with prevKey 2 refreshes at 3, and a first page with prevKey
            // null and nextKey 2 refreshes at 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}

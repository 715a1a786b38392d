package app.api

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.comment.Member
import app.model.nextPageOrNull

/**
 * Pages circle members matching query, 20 per page, with page numbers starting at 1.
 */
class SearchMembersPagingSource(
    private val circleId: Long,
    private val query: String,
    private val repository: CircleApi
) : PagingSource<Int, Member>() {
    private val pageSize = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Member> {
        return try {
            // A null key loads page 1.
            val page = params.key ?: 1
            val searchResult = repository.searchCircleMembers(
                circleId = circleId,
                query,
                page,
                pageSize
            )
            // Null rows give an empty page rather than an error. A null nextKey tells Paging that
            // no more pages follow.
            LoadResult.Page(
                data = searchResult?.rows ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = searchResult?.nextPageOrNull(page, pageSize)
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Member>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the only page.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

}

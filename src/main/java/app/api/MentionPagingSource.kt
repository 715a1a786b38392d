/*
 * Supplies mention suggestions as Paging pages keyed by page number, starting at 1. The first page
 * joins recent mention history, checked against the current following list, with the first page of
 * followed users, each under its own label and with an optional separator between them. Later
 * pages add only followed users. Any exception becomes LoadResult.Error, and paging moves forward
 * only.
 */
package app.api

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.base.BaseApp
import app.comment.BindableItem
import app.comment.SlimUserInfoWrapper
import app.model.nextPageOrNull
import com.ixlalor.community.circle.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class MentionPagingSource(
    private val circleRepository: CircleApi,
    private val historyRepository: MentionHistoryRepository
) : PagingSource<Int, BindableItem<SlimUserInfoWrapper>>() {
    private val pageSize = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BindableItem<SlimUserInfoWrapper>> {
        return try {
            // A null key marks the initial load, which is treated as page 1.
            val page = params.key ?: 1
            // With no signed-in user this is null, so no following list is fetched: page 1 can
            // show only history, and later pages come back empty with no next key.
            val me = BaseApp.getInstance().currentUser?.id
            val (nextKey, data) = if (page == 1) coroutineScope {
                val recentHistory =
                    withContext(Dispatchers.IO) { historyRepository.getHistory() }
                val userFollowing =
                    withContext(Dispatchers.IO) { circleRepository.listUserFollowing(me ?: return@withContext null, page, pageSize) }
                val recent = recentHistory?.let { recentUsers ->
                    val allUsers = userFollowing?.rows
                    // The stored recent users are compared with the fetched following rows, and
                    // the lambda lets the history repository look up users by id when it needs to.
                    historyRepository.updateIfNecessary(recentUsers, allUsers) {
                        circleRepository.getUsersByIds(it)
                    }?.toUserItemList()
                }
                // A null result here ends paging after the first page.
                val nextPage = userFollowing?.nextPageOrNull(page, pageSize)
                val userFollowingList = BindableItem.Label<SlimUserInfoWrapper>(R.string.nova_community_label_mention_recent)
                    .prependItem(recent)
                    .mergeWithItem(
                        BindableItem.Separator<SlimUserInfoWrapper>(false).takeIf {
                            // The separator is added only when the following list has rows, so
                            // history alone ends without one.
                            !userFollowing?.rows.isNullOrEmpty()
                        },
                    )
                    .mergeLists(
                        BindableItem.Label<SlimUserInfoWrapper>(R.string.nova_community_label_following)
                            .prependItem(userFollowing?.toUserItems())
                    )
                nextPage to userFollowingList
            } else {
                val userFollowing = me?.let { circleRepository.listUserFollowing(it, page, pageSize) }
                // Later pages skip history and carry only followed users.
                userFollowing?.nextPageOrNull(page, pageSize) to userFollowing?.toUserItems()
            }

            LoadResult.Page(
                data = data ?: listOf(),
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BindableItem<SlimUserInfoWrapper>>): Int? {
        // Returning no refresh key means a refresh does not resume at the anchored page.
        return null
    }

}

/*
 * Loads one user's medals of one type for Paging, page by page from MedalRepository, 20 per page,
 * with page keys starting at 1.
 */
package com.oplus.reward.ui.medal

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.checkin2.MedalRepository
import app.reward.MedalDetailDTO
import app.util.AppLogger

class MedalSubListPagingSource(
    private val repository: MedalRepository,
    private val uid: Long,
    private val type: Int
) : PagingSource<Int, MedalDetailDTO>() {
    companion object {}

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MedalDetailDTO> {
        return try {
            val page = params.key ?: 1
            val result = repository.getMedalPagingData(uid, type, page, 20)
            val data = result.data ?: listOf()
            // A false hasMore ends paging; prevKey is always null, so only forward loads happen.
            val nextKey = if (result.hasMore) page + 1 else null
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // The error is logged and returned as LoadResult.Error, so Paging reports it in its
            // load state rather than throwing.
            AppLogger.errorWithTag("MedalPagingSource", "getMedalPagingData error")
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MedalDetailDTO>): Int? {
        // Returning null makes each refresh start again from page 1.
        return null
    }
}

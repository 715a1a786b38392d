package com.oplus.reward.ui.history

import app.checkin2.PointsRepository
import app.reward.PointRecord
import app.util.AppLogger
import androidx.paging.PagingSource
import androidx.paging.PagingState

class HistoryPagingSource(
    private val repository: PointsRepository
) : PagingSource<Long, PointRecord>() {

    /**
     * load interface to get data for list
     */
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, PointRecord> {
        return try {
            // params.key is the timestamp of the last record of the previous page,
            // for the first load, it will be null
            val cursor = params.key
            // Page size is fixed at 20 and params.loadSize is not used.
            val response = repository.getPointsHistory(cursor, 20)

            // A null record list is treated as an empty page.
            val records = response.data ?: emptyList()
            val lastRecord = records.lastOrNull()

            // return next select start timestamp, if has no next then stop
            val nextKey = if (response.hasMore) lastRecord?.timestamp else null

            // prevKey is null because pages are only appended forward from the newest record.
            LoadResult.Page(
                data = records,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (ex: Exception) {
            AppLogger.errorWithThrowable(
                "FollowingPagingSource",
                "Loading points history error.",
                ex
            )
            // The error goes to the paging state so the screen can show it and retry, instead of
            // crashing.
            LoadResult.Error(ex)
        }
    }

    /**
     * Paging is cursor based, so a refresh always starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Long, PointRecord>): Long? {
        return null
    }

    companion object
}

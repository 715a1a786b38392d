/*
 * Builds a cached paging stream of history records, wrapping each record and inserting a month
 * header before the first record and wherever neighbouring records differ in year and month.
 */
package com.oplus.reward.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.checkin2.PointsRepository
import app.util.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PointsHistoryViewModel(
    private val repository: PointsRepository
) : ViewModel() {
    val pointsHistoryFlow: Flow<PagingData<PointsHistoryItem>> =
        Pager(
            PagingConfig(
                pageSize = 20,
            )
        ) {
            // A new source is built on each invalidation, since the Paging library never reuses an
            // invalidated source.
            HistoryPagingSource(repository)
        }.flow.map { pagingData ->
            pagingData
                .map { PointsHistoryItem.Record(it) }
                .insertSeparators { before, after ->
                    if (after != null &&
                        (before == null || !DateFormatter.isSameYearAndMonth(before.record.timestamp, after.record.timestamp))
                    ) {
                        // For records from March then February, headers go above the first March
                        // record and between the two.
                        PointsHistoryItem.Separator(DateFormatter.formatMonthYear(after.record.timestamp))
                    } else null
                }
        }.cachedIn(viewModelScope)
}

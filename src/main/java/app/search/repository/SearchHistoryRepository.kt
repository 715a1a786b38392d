/*
 * Defines search history storage: hot topics from a remote call, a stream of saved records, saving
 * one record and clearing all of them.
 */
package app.search.repository

import app.result.Result
import app.search.model.HotTopic
import app.search.model.SearchRecord
import kotlinx.coroutines.flow.Flow

interface SearchHistoryRepository {
    suspend fun queryHotTopics(): Result<List<HotTopic>>

    fun getSearchHistoryRecords(): Flow<List<SearchRecord>?>

    suspend fun saveRecord(record: SearchRecord)

    fun clearSearchHistory()
}

/*
 * Keeps search history as a single JSON list string in DataStore and fetches hot topics from the
 * search API. saveRecord reads, edits and rewrites the whole list. getSearchHistoryRecords parses
 * the string again on each emission and sorts it newest first.
 */
package app.search.repository

import app.datastore.DataStore
import app.network.ApiHost
import app.result.Result
import app.search.model.HotTopic
import app.search.model.SearchRecord
import app.util.GsonHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DatastoreSearchHistoryRepository : SearchHistoryRepository {

    private val api: ArticleLikeService =
        createService(ApiHost.api, SearchApi::class.java)
    private val gson = Gson()

    override suspend fun queryHotTopics(): Result<List<HotTopic>> = call {
        api.service.getHotList()
    }

    override fun getSearchHistoryRecords(): Flow<List<SearchRecord>?> {
        // A blank stored string, which is also the default when nothing is saved, maps to null
        // rather than to an empty list.
        return DataStore.getFlow(SearchHistoryKey, "").map {
            if (it.isBlank()) {
                null
            } else {
                gson.fromJson<List<SearchRecord>>(it, object : TypeToken<List<SearchRecord>>() {}.type)
            }?.sortedWith(RecordRecencyComparator())
        }
    }

    override suspend fun saveRecord(record: SearchRecord) {
        val dataString = DataStore.getValue(SearchHistoryKey, "")
        val data = if (dataString.isBlank()) {
            null
        } else {
            dataString
        }?.let { GsonHelper.fromJsonList(it, SearchRecord::class.java) }.orEmpty().toMutableList()

        // Matching ignores case, so searching "Kotlin" after "kotlin" replaces the old entry
        // instead of adding a duplicate.
        data.removeIf { it.value.equals(record.value, ignoreCase = true) }

        // Example: stored [b at 5, c at 3] plus a new a at 9 sorts to [a, b, c]. Once there are
        // eleven entries, the oldest is dropped.
        data.add(record)

        // newest first, keep at most 10 entries
        val sortedData = data.sortedWith(RecordComparator()).take(10)

        gson.toJson(sortedData)?.let {
            DataStore.putValue(SearchHistoryKey, it)
        }
    }

    override fun clearSearchHistory() {
        DataStore.removeString(SearchHistoryKey)
    }

    /**
     * Both comparators order records by timestamp descending, so the newest record comes first.
     */
    class RecordComparator : Comparator<SearchRecord> {
        override fun compare(first: SearchRecord, second: SearchRecord): Int =
            compareValues(second.timestamp, first.timestamp)
    }

    class RecordRecencyComparator : Comparator<SearchRecord> {
        override fun compare(first: SearchRecord, second: SearchRecord): Int =
            compareValues(second.timestamp, first.timestamp)
    }

    private companion object {
        const val SearchHistoryKey = "key_search_history"
    }
}

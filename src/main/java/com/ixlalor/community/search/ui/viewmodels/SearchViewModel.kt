/*
 * Keeps the shared state of a search screen: the query, a suggestion, a hot topic filter, a
 * loading flag and a one-shot search result event. Setting a query clears any pending result and
 * saves the query to search history on the IO dispatcher. publishSearchResult then delivers the
 * keyword to observers.
 */
package com.ixlalor.community.search.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.OneShotEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.search.repository.SearchHistoryRepository
import app.search.model.SearchKeyword
import app.search.model.HotTopic
import app.search.model.SearchRecord

class SearchViewModel(private val repository: SearchHistoryRepository) : ViewModel() {

    var page = 0

    private val queryTextMutable = MutableLiveData<String>()
    val queryText: LiveData<String>
        get() = queryTextMutable

    private val suggestionMutable = MutableLiveData<String>()
    val suggestion: LiveData<String>
        get() = suggestionMutable

    private val filterMutable = MutableLiveData<HotTopic>()
    val filter: LiveData<HotTopic>
        get() = filterMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingMutable

    private val searchResultMutable = MutableLiveData<OneShotEvent<SearchKeyword?>>()
    val searchResult: LiveData<OneShotEvent<SearchKeyword?>>
        get() = searchResultMutable


    fun setQueryText(queryText: String) {
        queryTextMutable.value = queryText

        // Clearing the result first means observers see null until a keyword is published for the
        // new query.
        searchResultMutable.value = null

        // Saving runs off the main thread, so setQueryText returns before the record is written.
        viewModelScope.launch(Dispatchers.IO) {
            saveQuery(queryText)
        }
    }

    private suspend fun saveQuery(value: String) {
        repository.saveRecord(SearchRecord.create(value))
    }


    /**
     * Wrapping the keyword in a OneShotEvent lets observers handle it only once, even after the
     * LiveData is observed again.
     */
    fun publishSearchResult(searchable: SearchKeyword) {
        searchResultMutable.value = OneShotEvent(searchable)
    }

    fun setLoading(value: Boolean) {
        loadingMutable.value = value
    }

    /**
     * Null is stored as is, so observers must treat null as no suggestion.
     */
    fun setSuggestion(value: String?) {
        suggestionMutable.value = value
    }

    fun setFilter(value: HotTopic?) {
        filterMutable.value = value
    }
}

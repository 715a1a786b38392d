/*
 * Holds the state for a hot topics and search history panel. Hot topics are fetched only after
 * triggerRefresh sets the trigger, because switchMap starts a new IO-dispatched load for each
 * trigger value. Search history records come from the repository as a StateFlow that starts
 * collecting at once. The reload event is a one-shot signal for observers.
 */
package com.ixlalor.community.search.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.OneShotEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.search.repository.SearchHistoryRepository
import app.result.Result

class HotTopicsViewModel(private val repository: SearchHistoryRepository) : ViewModel() {

    private val reloadEventMutable = MutableLiveData<OneShotEvent<Unit?>>()
    val reloadEvent: LiveData<OneShotEvent<Unit?>>
        get() =
            reloadEventMutable


    private val refreshTrigger = MutableLiveData<Unit>()
    // Each refresh emits a loading state first, then the fetched hot topics
    val hotTopics = refreshTrigger.switchMap { liveData(Dispatchers.IO) { emit(Result.Loading);emit(repository.queryHotTopics()) } }
    /**
     * Eagerly starts collecting in the view model's scope, and holds null until the first history
     * list arrives.
     */
    val hotTopicsFlow = repository.getSearchHistoryRecords()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null);

    /**
     * Clears the stored search history through the repository; hot topics are not reloaded here.
     */
    fun refreshHotTopics() {
        repository.clearSearchHistory()
    }

    fun triggerReload() {
        reloadEventMutable.value = OneShotEvent(Unit)
    }

    fun triggerRefresh() {
        refreshTrigger.value = Unit
    }

}

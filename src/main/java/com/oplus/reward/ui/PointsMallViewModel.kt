/*
 * Loads the user's points info and task groups together and exposes them as one Result through
 * LiveData, starting with Loading. The country code and red-coins URL live in the
 * SavedStateHandle, so they survive process recreation.
 */
package com.oplus.reward.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.checkin2.PointsRepository
import app.result.Result
import app.reward.PointsInfo
import app.reward.TaskGroupInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class PointsMallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: PointsRepository
) : ViewModel() {

    val countryCode = savedStateHandle.getLiveData<String>("key_country_code")
    val redCoinsUrl = savedStateHandle.getLiveData<String?>("key_red_coins_url")

    private val mutableState: MutableLiveData<Result<Pair<PointsInfo, List<TaskGroupInfo>>>> =
        MutableLiveData()
    val state: LiveData<Result<Pair<PointsInfo, List<TaskGroupInfo>>>> = mutableState

    init {
        refreshContents()
    }

    /**
     * Can be called again to reload. Each call posts Loading first, so observers see Loading
     * before the new Success or Error.
     */
    fun refreshContents() {
        with(mutableState) {
            postValue(Result.Loading)
            viewModelScope.launch {
                // Both requests start at once in viewModelScope, whose supervisor job keeps one
                // failing request from cancelling the other; the exception surfaces at await.
                val deferredPointsInfo = viewModelScope.async {
                    repository.getUserPointsInfo()
                }
                val deferredTasksInfo = viewModelScope.async {
                    repository.getTasksInfo()
                }
                try {
                    val pointInfo = deferredPointsInfo.await()
                    // A failed task request falls back to an empty task list
                    val tasksInfo = try {
                        deferredTasksInfo.await()
                    } catch (e: Exception) {
                        Analytics.recordException(e)
                        listOf()
                    }
                    postValue(Result.Success(pointInfo to tasksInfo))
                } catch (e: Exception) {
                    postValue(Result.Error(e))
                }
            }
        }
    }
}

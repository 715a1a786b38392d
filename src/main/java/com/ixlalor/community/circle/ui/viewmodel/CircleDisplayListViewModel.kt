/*
 * Loads the grouped circle display list and flattens it into one list for display. Each call to
 * refresh() starts a new load through switchMap on the IO dispatcher. The load emits Loading, then
 * either Success with the flattened items or a generic Error.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.homerepo.HomeRepository
import app.model.CircleInfo
import app.result.Result
import kotlinx.coroutines.Dispatchers

class CircleDisplayListViewModel(private val homeRepository: HomeRepository): ViewModel() {
    private val refreshEvent = MutableLiveData<Unit>()
    private val displayResult: LiveData<Result<List<CircleInfo>>> = refreshEvent.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val res = homeRepository.getCircleDisplayListResult()
            if (res is Result.Success) {
                val newItems = arrayListOf<CircleInfo>()
                //处理具有标题以及没有标题的两种列表显示形式
                res.data.forEach {
                    // Every group adds a header item named from its title, even when its list is
                    // null or empty. For example, groups A[x, y] and B[] become [headerA, x, y,
                    // headerB].
                    newItems.add(CircleInfo(customCategory = true, customCategoryName = it.title))
                    if (it.list.isNullOrEmpty()) {
                        return@forEach
                    }
                    newItems.addAll(it.list!!)
                }
                emit(Result.Success(newItems))
            } else {
                // Any result that is not Success is replaced by this fixed error message.
                emit(Result.Error(Exception("getCircleDisplayListResult error")))
            }
        }
    }

    fun refresh() {
        refreshEvent.value = Unit
    }

    fun getDisplayResult(): LiveData<Result<List<CircleInfo>>> {
        return displayResult
    }
}

/*
 * Runs the check-in request on the IO dispatcher within the view model scope and exposes its
 * progress as read-only LiveData: Loading first, then whatever Result the repository returns.
 */
package com.oplus.reward.ui.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin2.CheckInRepository
import app.result.Result
import app.reward.UserCheckInDto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: CheckInRepository
) : ViewModel() {

    private val mutableResult: MutableLiveData<Result<UserCheckInDto>> = MutableLiveData()
    val result: LiveData<Result<UserCheckInDto>> = mutableResult

    fun checkIn() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed off the main thread; if both posts land before the main thread
            // runs, observers see only the final result.
            mutableResult.postValue(Result.Loading)
            val result = repository.checkIn()
            mutableResult.postValue(result)
        }
    }

}

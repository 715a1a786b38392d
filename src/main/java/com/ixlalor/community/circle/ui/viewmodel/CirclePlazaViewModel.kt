/*
 * Gives the UI calls for circle details, join requests, the apply count, leaving a circle and a
 * local follow toggle. Each network call runs on the IO dispatcher and posts its Result to a
 * private MutableLiveData that is exposed as read-only LiveData. Leaving is driven by
 * leaveCircleId, and each new id restarts the switchMap block.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.CircleApi
import app.base.BaseApp
import bean.CircleFollowingBean
import app.model.CircleInfo
import app.result.Result
import app.util.CircleFollowRepository
import app.util.LoginChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CirclePlazaViewModel(

    private val repository: CircleApi

) : ViewModel() {

    private val circleInfo = MutableLiveData<Result<CircleInfo>>()
    val circleInfoLive: LiveData<Result<CircleInfo>> = circleInfo

    private val joinState = MutableLiveData<Result<Boolean>>()
    val joinStateLive: LiveData<Result<Boolean>> = joinState

    private val requestCount = MutableLiveData<Result<Int>>()
    val requestCountLive: LiveData<Result<Int>> = requestCount

    private val leaveCircleId = MutableLiveData<Long>()
    /**
     * Each new id replaces the previous block, which emits Loading and then the quit result; the
     * liveData builder runs only while the result has an active observer.
     */
    val leaveCircleResult: LiveData<Result<Boolean>> = leaveCircleId.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            emit(repository.quitCircle(it))
        }
    }

    fun loadCircleInfo(circleId: Long) {

        // The network is checked on the caller's thread before launching, so no request is made
        // when it is missing.
        if (!LoginChecker.isNetworkAvailable(BaseApp.getInstance())) {

            circleInfo.apply {
                postValue(Result.NoNetwork)
            }

            return;

        }

        viewModelScope.launch(Dispatchers.IO) {

            circleInfo.apply {
                val result = repository.getCircle(circleId)
                postValue(result)
            }

        }
    }

    fun loadRequestCount(circleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            requestCount.apply {
                val result = repository.countCircleApplies(circleId)
                postValue(result)
            }
        }
    }

    fun leaveCircle(circleId: Long) {
        // This is set through value, so it must be called on the main thread.
        this.leaveCircleId.value = circleId
    }

    fun requestToJoinCircle(circleId: Long, message: String?) {
        viewModelScope.launch(Dispatchers.IO) {

            joinState.apply {
                val result = repository.joinCircle(circleId, message)
                postValue(result)
            }

        }

    }

    fun saveCircleFollowingData(circleId: Long) {
        // Runs in the application scope, so the write still finishes after this ViewModel is
        // cleared.
        BaseApp.appScope.launch(Dispatchers.IO) {
            var info = CircleFollowRepository.getCircleFollowing(circleId)
            // When no record is stored, the circle is followed with the current time; otherwise it
            // is unfollowed with a new bean for the same id.
            if (info == null) {
                info = CircleFollowingBean(circleId, System.currentTimeMillis())
                CircleFollowRepository.follow(info)
            } else {
                CircleFollowRepository.unfollow(CircleFollowingBean(circleId, System.currentTimeMillis()))
            }
        }
    }

}

/*
 * Exposes three LiveData streams for circle join requests: the detail of one request, a paged list
 * of requests, and the result of accepting or rejecting one. Each public method launches a
 * coroutine on Dispatchers.IO within viewModelScope and hands the repository's result to
 * postValue, which delivers it to observers on the main thread.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CircleApi
import app.comment.CircleRequest
import app.comment.CircleRequestResult
import app.comment.toRequestList
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CircleRequestViewModel(private val repository: CircleApi) : ViewModel() {
    private val _handleResultLive = MutableLiveData<Result<Boolean>>()
    val handleResultLive: LiveData<Result<Boolean>> = _handleResultLive

    private val _requestDetailLive = MutableLiveData<Result<CircleRequest>>()
    val requestDetailLive: LiveData<Result<CircleRequest>> = _requestDetailLive

    private val _requestListLive = MutableLiveData<Result<CircleRequestResult>>()
    val requestListLive: LiveData<Result<CircleRequestResult>> = _requestListLive
    /**
     * The next page to fetch starts at 1 and advances only after a page is posted, so repeated
     * getRequestList calls walk forward one page at a time.
     */
    private var page = 1

    fun getRequestDetail(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            _requestDetailLive.postValue(repository.getCircleApply(id))
        }
    }

    fun getRequestList(aid: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val wrapper = repository.listCircleJoinRequests(aid, page)
                // A null wrapper ends the call silently: nothing is posted and page stays the
                // same.
                wrapper ?: return@launch

                _requestListLive.postValue(
                    Result.Success(
                        CircleRequestResult(
                            wrapper.rows.size,
                            wrapper.isLastPage,
                            wrapper.toRequestList()
                        )
                    )
                )
                // The increment runs after posting, so if the fetch or mapping throws, page is
                // left unchanged and the next call asks for the same page again.
                page++
            } catch (ex: Exception) {
                // Exceptions from the fetch or the mapping reach observers as Result.Error rather
                // than ending the coroutine.
                _requestListLive.postValue(Result.Error(ex))
            }
        }
    }

    /**
     * 申请处理
     * @param id 申请ID
     * @param isPass 是否接受
     */
    fun handleCircleRequest(id: Long, isPass: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _handleResultLive.postValue(repository.handleCircleApply(id, isPass))
        }
    }
}

/*
 * Loads invitation info from the repository and asks for it again when the user refreshes or the
 * network comes back. The refresh trigger and the connectivity-derived boolean both feed a
 * MediatorLiveData, and each value it emits starts a new IO block through switchMap that emits
 * Loading and then the repository's result. The two mediator handlers read invitationInfo's
 * current value to decide whether to fetch again. A separate path, loadInvitationInfo, posts the
 * same two states into its own MutableLiveData, which getInvitationInfoState exposes.
 */
package com.ixlalor.community.invitation.ui.fragment

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import invite.InvitationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.util.NetworkState
import app.util.networkState
import app.invitation2.InvitationRepository
import app.result.Result

class InvitationViewModel(
    private val repository: InvitationRepository,
    connectivityManager: ConnectivityManager
) : ViewModel() {

    /**
     * A refresh reaches the mediator only through this source, so refresh() always forces a new
     * fetch, even after a success.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    /* network state */
    private val networkAvailable =
        connectivityManager.networkState()
            .map { it == NetworkState.AVAILABLE }
            .asLiveData()

    /**
     * Declared after both sources so they exist when added; the handlers only run while the
     * mediator is observed, which is after init has assigned invitationInfo.
     */
    private val mediator = MediatorLiveData<Unit>().apply {
        addSource(refreshTrigger, ::onRefreshTriggered)
        addSource(networkAvailable, ::onNetworkStateChanged)
    }

    private val invitationInfo: LiveData<Result<InvitationInfo>>

    private val mutableInvitationInfo = MutableLiveData<Result<InvitationInfo>>()
    private val exposedInvitationInfo: LiveData<Result<InvitationInfo>> = mutableInvitationInfo

    init {
        // Each mediator value swaps in a fresh inner LiveData, so observers get only the states of
        // the latest fetch.
        invitationInfo = mediator.switchMap {
            liveData(Dispatchers.IO) {
                emit(Result.Loading)
                emit(repository.getInvitationInfo())
            }
        }
    }

    private fun onRefreshTriggered(trigger: Unit) {
        mediator.value = trigger
    }

    private fun onNetworkStateChanged(state: Boolean) {
        when {
            // After a success, network changes no longer reach the mediator, because the
            // networkAvailable source is removed here.
            invitationInfo.value is Result.Success<*> -> {
                mediator.removeSource(networkAvailable)
            }
            // Example: network turns available with no result yet, so fetch; during Loading it is
            // skipped to avoid a second request, and a false state never fetches.
            state && invitationInfo.value !is Result.Loading -> {
                mediator.value = Unit
            }
        }
    }

    fun getInvitationInfo(): LiveData<Result<InvitationInfo>> = invitationInfo

    /**
     * Runs apart from the mediator; postValue is needed off the main thread, and two quick posts
     * may merge so observers see only the final result.
     */
    fun loadInvitationInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableInvitationInfo.postValue(Result.Loading)
            mutableInvitationInfo.postValue(repository.getInvitationInfo())
        }
    }

    fun getInvitationInfoState(): LiveData<Result<InvitationInfo>> = exposedInvitationInfo

    val networkAvailable_: LiveData<Boolean>
        get() = networkAvailable

    fun refresh() {
        refreshTrigger.value = Unit
    }
}

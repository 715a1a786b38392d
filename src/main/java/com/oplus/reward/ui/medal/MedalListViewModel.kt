/*
 * Loads the medal groups for the user id held in saved state and exposes loading, then the result,
 * as LiveData. It also derives the series list and name of whichever medal was last selected.
 */
package com.oplus.reward.ui.medal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.checkin2.MedalRepository
import app.result.Result
import app.reward.MedalDetailDTO
import app.reward.MedalGroups
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MedalListViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: MedalRepository
) : ViewModel() {

    val userId: MutableLiveData<Long> = savedStateHandle.getLiveData("key_user_id")

    private val _medalGroups = MutableLiveData<Result<MedalGroups>>()
    val medalGroups: LiveData<Result<MedalGroups>> = _medalGroups

    private val _selectedMedal = MutableLiveData<MedalDetailDTO>()
    /**
     * Both mappings recompute when selectMedal sets a new value. A null series list becomes an
     * empty list.
     */
    val medalList: LiveData<List<MedalDetailDTO>> = _selectedMedal.map { it.seriesMedal.orEmpty() }
    val medalNames: LiveData<String> = _selectedMedal.map { it.name }


    init {
        getMedalGroupsInfo()
    }

    fun getMedalGroupsInfo() {
        // postValue is used on both sides because the result is posted from the IO thread. userId
        // may be null if the key was never set.
        _medalGroups.postValue(Result.Loading) // Set loading state
        viewModelScope.launch(Dispatchers.IO) {
            _medalGroups.postValue(repository.getMedalGroupsInfo(userId.value)) // Emit result
        }
    }

    fun selectMedal(medal: MedalDetailDTO) {
        _selectedMedal.value = medal
    }


}

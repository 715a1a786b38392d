/*
 * Loads a medal list and one chosen entry from MedalRepository and exposes them as a Result
 * through details. Constructing the view model starts the first load. Acquire and equip calls go
 * to the repository; on success they remember the medal id, post an update event and reload, so
 * the reloaded data picks that medal. A click selection is applied to the list already loaded,
 * without a new request. All work runs in viewModelScope on the IO dispatcher, so state changes
 * are posted rather than set.
 */
package com.oplus.reward.ui.medal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalor.community.bus.LiveDataBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.checkin2.MedalRepository
import app.result.Result
import app.reward.MedalBody
import app.reward.MedalDetailDTO
import app.util.showToast

/**
 * ViewModel for [MedalDetailsActivity].
 */
class MedalDetailsViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val medalRepository: MedalRepository
) : ViewModel() {
    val userIdLiveData: MutableLiveData<Long> =
        savedStateHandle.getLiveData("key_medal_details_user_id")

    val currentUserLiveData: MutableLiveData<Boolean> =
        savedStateHandle.getLiveData("key_current_user")

    val medalIdLiveData: MutableLiveData<String> =
        savedStateHandle.getLiveData("key_medal_id")

    /**
     * Holds Loading, an Error, or Success with the chosen medal (null if none matched) paired with
     * the full list.
     */
    private val _details =
        MutableLiveData<Result<Pair<MedalDetailDTO?, List<MedalDetailDTO>>?>>()
    val details: LiveData<Result<Pair<MedalDetailDTO?, List<MedalDetailDTO>>?>> = _details

    // Medal acquired or equipped last; takes precedence over the medal id from the intent
    private var selectedMedalId: String? = null

    init {
        getMedalDetails()
    }

    /**
     * Scans the whole list, so when several entries match, the last one wins; an empty list or no
     * match gives null.
     */
    private fun findMedalDetail(medalId: String?, list: List<MedalDetailDTO>): MedalDetailDTO? {
        var medalDetail: MedalDetailDTO? = null
        list.forEach { detail ->
            if (detail.matchesMedalId(medalId)) {
                medalDetail = detail
            }
        }
        return medalDetail
    }

    private fun buildDetailPair(
        medalId: String?,
        list: List<MedalDetailDTO>
    ): Pair<MedalDetailDTO?, List<MedalDetailDTO>> {
        // A stored id wins over the intent id: after acquiring medal "12" on a screen opened for
        // "5", the reload picks "12".
        val selectedId = if (selectedMedalId.isNullOrEmpty()) {
            medalId
        } else {
            selectedMedalId
        }
        return Pair(
            findMedalDetail(selectedId, list),
            list
        )
    }

    private fun getMedalDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            // Show Loading
            _details.postValue(Result.Loading)
            // A user id of 0 means no user
            val userId = if (userIdLiveData.value != 0L) userIdLiveData.value else null
            // Any result other than Success or Error is dropped, which leaves Loading as the last
            // posted state.
            when (val result =
                medalRepository.getMedalDetailsDTO(medalIdLiveData.value ?: "", userId)) {
                is Result.Success -> {
                    _details.postValue(Result.Success(buildDetailPair(medalIdLiveData.value, result.data)))
                }
                is Result.Error -> {
                    _details.postValue(Result.Error(result.exception))
                }
                else -> {}
            }
        }
    }

    /**
     * medalId must be decimal text, because it is parsed with toLong before the request.
     */
    fun acquireMedal(context: Context, medalId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                medalRepository.receiveMedal(MedalBody(medalId.toLong()))) {
                is Result.Success -> {
                    selectedMedalId = medalId
                    // Notifies other observers of the update event before this screen reloads its
                    // own data.
                    LiveDataBus.get("event_update_medal_detail").post(Unit)
                    getMedalDetails()
                }
                is Result.Error -> {
                    // The toast is shown on the main thread, and the failure leaves the current
                    // details unchanged.
                    withContext(Dispatchers.Main) {
                        context.showToast(result.exception.message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Acts only when the current state is Success with a chosen medal. It reads value from the IO
     * thread, so it does not see a value that was posted but not yet delivered.
     */
    fun clickMedalDetails(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val pair = when (val result = _details.value) {
                null -> null
                is Result.Success -> result.data
                else -> null
            }
            if (pair?.first != null) {
                val list = pair.second
                var medal: MedalDetailDTO? = null
                list.forEach {
                    // The flag is written into the existing list entries, so each one is set or
                    // cleared; if no entry has the id, medal stays null and null is posted as the
                    // chosen medal.
                    it.selected = it.medalId == id
                    if (it.selected) {
                        medal = it
                    }
                }
                _details.postValue(Result.Success(Pair(medal, list)))
            }
        }
    }

    /**
     * Follows the same flow as acquireMedal but calls the repository's equip request.
     */
    fun equipMedal(context: Context, medalId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                medalRepository.equipMedal(MedalBody(medalId.toLong()))) {
                is Result.Success -> {
                    selectedMedalId = medalId
                    LiveDataBus.get("event_update_medal_detail").post(Unit)
                    getMedalDetails()
                }
                is Result.Error -> {
                    withContext(Dispatchers.Main) {
                        context.showToast(result.exception.message)
                    }
                }
                else -> {}
            }
        }
    }
}

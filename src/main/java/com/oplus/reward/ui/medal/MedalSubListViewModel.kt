/*
 * Holds the sub-list's route arguments as saved-state LiveData and builds a cached paging flow of
 * medals from them. It also keeps the screen's paged items so the activity can refresh them.
 */
package com.oplus.reward.ui.medal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import app.checkin2.MedalRepository
import app.reward.MedalDetailDTO
import kotlinx.coroutines.flow.Flow

class MedalSubListViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: MedalRepository
) : ViewModel() {
    val title: MutableLiveData<String> =
        savedStateHandle.getLiveData("key_medal_sub_list_title")
    val userId: MutableLiveData<Long> = savedStateHandle.getLiveData("key_medal_user_id")
    val medalType: MutableLiveData<Int> = savedStateHandle.getLiveData("key_medal_type")
    val seriesTitle: MutableLiveData<String> =
        savedStateHandle.getLiveData("key_medal_series_sub_list_title")

    private val _seriesMedalList = MutableLiveData<List<MedalDetailDTO>>()
    val seriesMedalList: LiveData<List<MedalDetailDTO>> = _seriesMedalList

    fun setSeriesMedalList(medalSeriesList: List<MedalDetailDTO>){
        _seriesMedalList.value = medalSeriesList
    }

    /**
     * Set by the screen through setPagingSource and stays null until then.
     */
    private var _pagingSource: LazyPagingItems<MedalDetailDTO>? = null

    fun setPagingSource(pagingSource: LazyPagingItems<MedalDetailDTO>) {
        _pagingSource = pagingSource
    }

    fun getPagingSource() = _pagingSource

    /**
     * The factory runs for every new source, including after a refresh, so it reads the current
     * userId and medalType, falling back to 0L and 0. cachedIn shares the loaded pages among
     * collectors for as long as viewModelScope lives.
     */
    val pagingFlow: Flow<PagingData<MedalDetailDTO>> = Pager(
        PagingConfig(pageSize = 20)
    ) { MedalSubListPagingSource(repository,userId.value ?: 0L, medalType.value ?: 0) }.flow.cachedIn(viewModelScope)
}

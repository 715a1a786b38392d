/*
 * Supplies the member lists for a mention picker and records chosen users in mention history. The
 * default list pages through MentionPagingSource, which draws on both the circle API and the
 * history repository, while searches page through MentionUsersPagingSource. Selecting a member
 * first starts an asynchronous history save, then publishes the user wrapped in an Event through
 * mention.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.api.CircleApi
import app.api.MentionHistoryRepository
import app.api.MentionPagingSource
import app.api.MentionUsersPagingSource
import app.api.withOrdinalAndTime
import app.base.BaseApp
import app.comment.BindableItem
import app.comment.SlimUserInfoWrapper
import event.Event
import app.model.SlimUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import member.presenter.MemberPresenter

/**
 * ViewModel for listing circle members, supporting search feature.
 */
class MentionMembersViewModel(
    private val circleRepository: CircleApi,
    private val historyRepository: MentionHistoryRepository,
) : MemberPresenter<SlimUserInfoWrapper>() {

    /**
     * Runs on the application-wide scope instead of viewModelScope, so the insert continues if the
     * view model is cleared right after a selection.
     */
    private fun saveHistoryIfNeed(user: SlimUserInfo) {
        BaseApp.getInstance().applicationScope.launch(Dispatchers.IO) {
            // The next ordinal for this user is read first and stored with the entry; a zero
            // updateTimestamp is replaced by the current time, and a non-zero one is kept.
            val last = historyRepository.getNextOrdinal(user)

            val mention = user.withOrdinalAndTime(
                last,
                if (user.updateTimestamp == 0L) System.currentTimeMillis() else user.updateTimestamp
            )

            historyRepository.insert(mention)
        }
    }

    override fun createDataSource(): PagingSource<Int, BindableItem<SlimUserInfoWrapper>> {
        return MentionPagingSource(circleRepository, historyRepository)
    }

    /**
     * Each query gets a new Pager of 30-item pages, cached in viewModelScope.
     */
    override fun searchMembers(query: String): Flow<PagingData<SlimUserInfoWrapper>> {
        return Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                MentionUsersPagingSource(query, circleRepository)
            }).flow.cachedIn(viewModelScope)

    }

    /**
     * Written only by selectMember and exposed read-only through mention.
     */
    private val mentionResult = MutableLiveData<Event<SlimUserInfo>>()

    val mention: LiveData<Event<SlimUserInfo>> get() = mentionResult

    fun selectMember(user: SlimUserInfoWrapper) {
        saveHistoryIfNeed(user.data)

        // Set with setValue, so selectMember must be called on the main thread; it does not wait
        // for the history save to finish.
        mentionResult.value = Event(user.data)
    }
}

/*
 * Loads a paged list of messages of one type, keeps the merged list, and publishes a copy in
 * messageSnapshot. loadMessageList runs under a mutex, so the page counter and the list merge from
 * overlapping calls are handled one call at a time. Screen entry choices are posted as one-shot
 * events along with an analytics log. The follow and unfollow calls log an event before calling
 * the repository.
 */
package com.ixlalor.community.social.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.base.BaseApp
import app.community.messages.toUiMessages
import app.data.chat.ChatApi
import app.event.OneShotEvent
import app.model.CircleArticle
import app.model.CommonListData
import app.result.Result
import app.util.AnalyticsEvents
import app.util.LoginChecker
import chat.Message
import chat.MessageItem
import chat.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MessageViewModel(private val repository: ChatApi) : ViewModel() {

    private val logTag = "MessageViewModel"

    private val messages = mutableListOf<MessageItem<*>>()

    /**
     * Replaced with a fresh copy after each merge, so a list an observer already holds does not
     * change.
     */
    var messageSnapshot: List<MessageItem<*>> = messages.toList()
        private set

    /**
     * Each value pairs whether the load was a refresh with its result.
     */
    private val _messageResult = MutableLiveData<Pair<Boolean, Result<CommonListData<Message>>>>()
    val messageResultLive: LiveData<Pair<Boolean, Result<CommonListData<Message>>>> = _messageResult

    private val _messageEntry = MutableLiveData<OneShotEvent<Message>>()
    val messageEntryLive: LiveData<OneShotEvent<Message>> = _messageEntry

    private val _threadEntry = MutableLiveData<OneShotEvent<CircleArticle>>()
    val threadEntryLive: LiveData<OneShotEvent<CircleArticle>> = _threadEntry

    /**
     * Next page to request, starting at 1; it only advances when a page returns rows.
     */
    private var page = 1

    private val loadMutex = Mutex()

    /**
     * Requests pages of 20; the lock keeps the page read, the request and the merge together, so
     * two overlapping loads cannot ask for the same page.
     */
    fun loadMessageList(type: Int, isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            loadMutex.withLock {
                // Reset inside the lock so the request asks for page 1.
                if (isRefresh) page = 1
                if (!LoginChecker.isLoggedIn(BaseApp.instance)) {
                    _messageResult.postValue(isRefresh to Result.NoNetwork)
                    // Leaving the coroutine here still releases the lock, because withLock unlocks
                    // in a finally block.
                    return@launch
                }
                val result = repository.getMessageList(page, 20, type)

                handleMessagePage(type, result, isRefresh)

                _messageResult.postValue(isRefresh to result)
            }
        }
    }

    private fun handleMessagePage(type: Int, result: Result<CommonListData<Message>>, refresh: Boolean) {
        if (result is Result.Success) {
            // An empty page keeps the counter, so the next load asks for the same page again; page
            // 3 with rows becomes 4, and page 3 without rows stays 3.
            if (result.data.rows.isNotEmpty()) {
                this.page += 1
            }
            appendMessages(result.data, refresh)
        }
    }

    private fun appendMessages(listData: CommonListData<Message>, refresh: Boolean) {
        // A refresh clears the old list, even when the new page is empty.
        if (refresh) messages.clear()
        messages.addAll(listData.toUiMessages())
        messageSnapshot = messages.toList()
    }

    fun setMessageEntry(message: Message) {
        _messageEntry.postValue(OneShotEvent(message))
        Analytics.logEvent("my_message_entry") {
            putString("screen_name", "Message_MessageDetails")
            // findByCode may find no match for contentType, in which case null is logged as the
            // type.
            putObject("type", MessageType.findByCode(message.contentType)?.getLabel())
        }
    }

    fun setThreadEntry(thread: CircleArticle) {
        _threadEntry.postValue(OneShotEvent(thread))
        Analytics.logEvent("my_message_entry") {
            putString("screen_name", "Message_MessageDetails")
            putString("type", "thread")
        }
    }

    /**
     * Logs a follow event for the details screen, then returns the result of following the given
     * user.
     */
    suspend fun checkUserStatus(userId: Long): Result<Boolean> {
        AnalyticsEvents.logFollow("Message_MessageDetails")
        return repository.followUser(userId)
    }

    /**
     * Logs an unfollow for the details screen, then unfollows the given user and returns that result.
     */
    suspend fun checkThreadStatus(userId: Long): Result<Boolean> {
        AnalyticsEvents.logUnfollow("Message_MessageDetails")
        return repository.unfollowUser(userId)
    }
}

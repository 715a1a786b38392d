/*
 * Pages system messages from ChatApi 20 at a time on the IO dispatcher, builds them into one
 * growing list and publishes each result through LiveData, paired with the reset flag it was
 * loaded with. loadMessages runs each load under a mutex, sets the page back to 1 on reset, and
 * posts NoNetwork without a request when the user is not logged in. A Success goes through
 * handleResult into appendMessages, which sets each new message's read flag and replaces the
 * snapshot returned by getMessages. postSystemMessage logs an analytics event and emits the given
 * message as a one-shot event.
 */
package com.ixlalor.community.social.viewmodel

import app.analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.BaseApp
import chat.SystemMessage
import app.data.chat.ChatApi
import app.event.OneShotEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model.CommonListData
import app.result.Result
import app.util.LoginChecker
import app.util.getOrNull

class SystemMessageViewModel(private val repository: ChatApi) : ViewModel() {
    private val tag = "SystemMessageViewModel"

    /**
     * Working list, changed only by appendMessages inside loadLock; messageList is a fresh copy
     * taken after each append, so callers of getMessages hold a snapshot instead of this list.
     */
    private val messages = ArrayList<SystemMessage>()

    private var messageList: List<SystemMessage> = ArrayList()

    private val mutableMessageState = MutableLiveData<Pair<Boolean, Result<CommonListData<SystemMessage>>>>()
    private val messageState: LiveData<Pair<Boolean, Result<CommonListData<SystemMessage>>>> = mutableMessageState

    val messageStateLiveData: LiveData<Pair<Boolean, Result<CommonListData<SystemMessage>>>>
        get() = messageState

    private val mutableEvents = MutableLiveData<OneShotEvent<SystemMessage>>()
    val events: LiveData<OneShotEvent<SystemMessage>> = mutableEvents

    /**
     * Next page to request: set to 1 on reset and advanced only after a Success with rows, so an
     * empty page is asked for again on the next load.
     */
    private var page = 1

    private val loadLock = Mutex()

    fun getMessages(): List<SystemMessage> {
        return messageList
    }

    /**
     * Fixed when the view model is created, so every message's relative date is formatted against
     * the same moment.
     */
    private val loadTime = System.currentTimeMillis()

    /**
     * Results other than Success leave the page and the list untouched; loadMessages still posts
     * them to observers.
     */
    private fun handleResult(result: Result<CommonListData<SystemMessage>>, reset: Boolean) {
        when (result) {
            is Result.Success -> {
                val data = result.data
                if (data.rows.isNotEmpty()) {
                    page++
                }
                appendMessages(data, reset)
            }
            else -> {

            }
        }
    }

    private fun appendMessages(data: CommonListData<SystemMessage>, reset: Boolean) {
        if (reset) {
            messages.clear()
        }

        // Only the rows just added are flagged; with empty rows start exceeds end and the loop
        // does not run. With 20 messages kept and 20 added, i runs 20..39 and message 20 is
        // compared with message 19 from the earlier page.
        val start = messages.size
        messages.addAll(data.rows)
        val end = messages.size - 1

        // The first message, and each one whose relative date differs from the previous one, gets the flag set
        for (i in start..end) {
            val currentMessage = messages.getOrNull(i)
            val currentRelativeDateTime = currentMessage?.formatRelativeDateTime(loadTime)
            currentMessage?.let {
                if (i == 0) {
                    currentMessage.read = true
                } else {
                    val lastRelativeDateTime = messages.getOrNull(i - 1)?.relativeDateTime
                    if (currentRelativeDateTime != null && lastRelativeDateTime != null) {
                        // true when this message's formatted date differs from the previous
                        // message's relativeDateTime; a null on either side also gives true.
                        currentMessage.read = currentRelativeDateTime != lastRelativeDateTime
                    } else {
                        currentMessage.read = true
                    }
                }
            }
        }

        messageList = messages.toList()
    }

    fun loadMessages(reset: Boolean) {
        // Work runs off the main thread, which is why results are sent with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loadLock.withLock {
                if (reset) {
                    // Reset inside the lock, so the request below asks for the first page.
                    page = 1
                }
                val context = BaseApp.getInstance()
                val isLoggedIn = LoginChecker.isLoggedIn(context)
                if (!isLoggedIn) {
                    mutableMessageState.postValue(Pair(reset, Result.NoNetwork))
                } else {
                    val result = repository.getSystemMessageList(page, 20)
                    handleResult(result, reset)
                    // Posted after handleResult, so getMessages already returns the updated list
                    // when observers react.
                    mutableMessageState.postValue(Pair(reset, result))
                }
            }
        }
    }

    fun postSystemMessage(systemMessage: SystemMessage) {
        Analytics.logEvent("system_notification") {
            putString("screen_name", "Message_MessageDetails")
            putString("action", "System")
        }
        mutableEvents.postValue(OneShotEvent(systemMessage))
    }
}

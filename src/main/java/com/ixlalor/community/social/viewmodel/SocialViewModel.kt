/*
 * Keeps the ordered row list for a social messages screen: a header row holding badge counts, then
 * chat conversation rows, or an empty row when there are none. Paged loads from ChatApi and
 * single-conversation updates all edit the mutable chatItems list in coroutines on the main
 * dispatcher. Each edit then publishes an immutable copy in displayItems and posts a LiveData
 * value so the screen redraws. pageIndex tracks the next page to request, and screen actions go
 * out as one-shot events so each is handled once.
 */
package com.ixlalor.community.social.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.base.BaseApp
import app.community.messages.toUiItems
import app.data.chat.ChatApi
import app.event.OneShotEvent
import app.model.CommonListData
import app.model.NewMessageCount
import app.result.Result
import app.util.AppLogger
import app.util.LoginChecker
import app.util.getOrNull
import chat.ChatConversation
import chat.ChatConversationItem
import chat.EmptyItem
import chat.HeaderItem
import chat.MessageHeaderData
import chat.MessageType
import chat.SocialUiItem
import chat.toChatConversationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialViewModel(
    private val repository: ChatApi
) : ViewModel() {

    private val tag = "SocialViewModel"

    /**
     * Working list changed by every update; once init runs, the header row sits at index 0 and
     * conversations are inserted right after it.
     */
    private val chatItems: MutableList<SocialUiItem<*>> = mutableListOf()
    private val headerItem = HeaderItem(MessageHeaderData())
    private val emptyItem = EmptyItem()
    /**
     * Copied after each edit, so readers get a finished list rather than one being changed.
     */
    var displayItems: List<SocialUiItem<*>> = chatItems.toList()

    /**
     * The Boolean tells observers whether the load was a refresh.
     */
    private val _chatListResult = MutableLiveData<Pair<Boolean, Result<CommonListData<ChatConversation>>>>()
    val chatListResult: LiveData<Pair<Boolean, Result<CommonListData<ChatConversation>>>> = _chatListResult

    private val _openConversation = MutableLiveData<OneShotEvent<ChatConversation>>()
    val openConversation: LiveData<OneShotEvent<ChatConversation>> = _openConversation

    private val _refreshTrigger = MutableLiveData<OneShotEvent<Unit>>()
    val refreshEvent: LiveData<OneShotEvent<Unit>> = _refreshTrigger

    private val _eventNotification = MutableLiveData<OneShotEvent<Int>>(null)
    val notificationEvent: LiveData<OneShotEvent<Int>> = _eventNotification

    val refreshSignal = MutableLiveData<Unit>()

    /**
     * True only when the list is the header followed by the empty row, as after a refresh that
     * returned no rows.
     */
    val isEmptyList get() = displayItems.size == 2 && displayItems.getOrNull(1) == emptyItem

    /**
     * Next page to request: reset to 1 by a refresh and advanced only when a page returns rows.
     */
    private var pageIndex = 1

    init {
        chatItems.add(headerItem)
        displayItems = chatItems.toList()
    }

    fun openChatConversation(conversation: ChatConversation) {
        _openConversation.postValue(OneShotEvent(conversation))
        Analytics.trackEvent("chat_conversation") {
            putString(
                "screen_name",
                "Message_MessageDetails"
            )
            putObject("type", conversation.groupId)
        }
    }

    fun onNotificationAction(type: Int) {
        Analytics.trackEvent("system_notification") {
            putString("screen_name", "Message_MessageDetails")
            // A type of -1 is tracked as a system action; other codes are mapped through
            // MessageType.findByCode.
            if (type == -1) {
                putString("action", "system")
            } else {
                putObject("action", MessageType.findByCode(type))
            }
        }
        _eventNotification.postValue(OneShotEvent(type))
    }

    fun updateUserInfo(userInfo: NewMessageCount?) {
        if (userInfo != null) {
            val headerData = headerItem.data
            // The badges are set in place on the shared header data, so the list is not rebuilt;
            // refreshSignal tells the screen to redraw it. A null count changes nothing.
            headerData.normalBadge.set(userInfo.normal)
            headerData.likeBadge.set(userInfo.like)
            headerData.systemBadge.set(userInfo.system)
            headerData.chatBadge.set(userInfo.chat)
            headerData.followerBadge.set(userInfo.follower)
            refreshSignal.postValue(Unit)
        }
    }

    fun getFirstConversation() {
        // A refresh keeps the old rows until its result replaces them, so the list always holds at
        // least the header here.
        if (chatItems.isEmpty()) {
            return
        }
        // Fetches the first three conversations to bring recent chats to the top without touching
        // pageIndex; a failed result is ignored and an exception while merging is only logged.
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getGroupList(1, 3)
            }
            if (result is Result.Success) {
                try {
                    removeConversations(result)
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(tag, null, e)
                }
            }
        }
    }

    fun loadChatList(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (isRefresh) {
                // The old rows stay until a result replaces them, so a failed or offline refresh
                // keeps chatItems matching the snapshot in displayItems.
                pageIndex = 1
            }
            // When offline, NoNetwork is posted and the list stays as it was.
            if (LoginChecker.isNetworkConnected(BaseApp.getInstance())) {
                val result: Result<CommonListData<ChatConversation>> = withContext(Dispatchers.IO) {
                    repository.getGroupList(pageIndex, 20)
                }
                // The list is updated before the result is posted, so observers read a snapshot
                // that already holds the page.
                handleChatResult(result, isRefresh)
                _chatListResult.postValue(isRefresh to result)
            } else {
                _chatListResult.postValue(isRefresh to Result.NoNetwork)
            }
        }
    }

    fun updateConversation(item: ChatConversation) {
        viewModelScope.launch(Dispatchers.Main) {
            // If the row for this groupId has a new lastMsgId, it moves to the top under the
            // header; otherwise it is replaced at the same index. Unknown groups are inserted at
            // the top.
            val match = chatItems.indexOfFirst {
                it is ChatConversationItem && it.data.groupId == item.groupId
            }
            if (match >= 0) {
                val existingItem = chatItems[match] as ChatConversationItem
                val existingData = existingItem.data
                chatItems.remove(existingItem)
                if (existingData.lastMsgId != item.lastMsgId) {
                    insertConversation(item)
                } else {
                    chatItems.add(match, item.toChatConversationItem())
                }
            } else {
                insertConversation(item)
            }
            displayItems = chatItems.toList()
            _refreshTrigger.postValue(OneShotEvent(Unit))
        }
    }

    private fun updateHeaderItems(isRefresh: Boolean) {
        if (isRefresh) {
            // After the clear only the header remains, so a refresh with no rows always ends as
            // header plus the empty row.
            chatItems.clear()
            chatItems.add(headerItem)
            if (chatItems.size == 1) {
                chatItems.add(emptyItem)
            } else {
                chatItems.remove(emptyItem)
            }
            displayItems = chatItems.toList()
        }
    }

    private fun handleChatResult(result: Result<CommonListData<ChatConversation>>, isRefresh: Boolean) {
        if (result is Result.Success) {
            // An empty page that is not a refresh leaves both the list and pageIndex unchanged.
            if (result.data.rows.isNotEmpty()) {
                pageIndex += 1
                appendPage(result.data, isRefresh)
            } else {
                updateHeaderItems(isRefresh)
            }
        }
    }

    private fun removeConversations(result: Result.Success<CommonListData<ChatConversation>>) {
        val rows = result.data.rows
        if (rows.isNotEmpty()) {
            // Each row is inserted right below the header, so walk them backwards to keep their order.
            for (row in rows.reversed()) {
                // Removes any existing row for this groupId before inserting it again, so each
                // conversation appears once. Example: rows A, B, C become header, A, B, C.
                val iterator = chatItems.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next().data
                    if (item is ChatConversation && item.groupId == row.groupId) {
                        iterator.remove()
                    }
                }
                insertConversation(row)
            }
            displayItems = chatItems.toList()
            // Posted with false, so observers treat the merge as a non-refresh update.
            _chatListResult.postValue(false to result)
        }
    }

    private fun appendPage(page: CommonListData<ChatConversation>, load: Boolean) {
        if (load) {
            chatItems.clear()
            chatItems.add(headerItem)
        }
        chatItems.remove(emptyItem)
        chatItems.addAll(page.toUiItems())
        // Conversation rows are keyed by groupId and other rows by the row itself, keeping the
        // first copy of each. A row from an earlier page therefore wins over a repeat in the new
        // page. Example: header, A, B plus page B, C gives header, A, B, C.
        val ids = HashSet<Any?>()
        val distinctItems = ArrayList<SocialUiItem<*>>()
        for (item in chatItems) {
            var data: Any? = item
            if (data is ChatConversationItem) {
                data = data.data.groupId
            }
            if (ids.add(data)) {
                distinctItems.add(item)
            }
        }
        chatItems.clear()
        chatItems.addAll(distinctItems)
        displayItems = chatItems.toList()
    }

    private fun insertConversation(conversation: ChatConversation) {
        // Restores the header if the list is empty, so the insert at index 1 is always in range.
        if (chatItems.isEmpty()) {
            chatItems.add(headerItem)
        }
        val lastIndex = chatItems.size - 1
        // Drops a trailing empty row, because the list is about to hold a conversation.
        if (chatItems.getOrNull(lastIndex) is EmptyItem) {
            chatItems.removeAt(lastIndex)
        }
        chatItems.add(1, conversation.toChatConversationItem())
    }
}

/*
 * Holds one chat session's state. launchChat loads the session and records group, groupId and the
 * server time, and fetchChatMessages and sendMessage return early until groupId is set. Each
 * successful result goes through handleChatResult or handleLoadResult into addMessages. That
 * method merges new messages into the shared list, drops repeated ids, recomputes time text and
 * republishes messageSnapshot, which pickTimestamp then reads to choose the cursor for the next
 * request. All results are posted to LiveData from IO coroutines.
 */
package com.ixlalor.community.social.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.BaseApp
import app.community.messages.toFeedItems
import app.data.chat.ChatApi
import app.model.UserInfo
import app.result.Result
import app.util.AppLogger
import app.util.LoginChecker
import app.util.getOrNull
import chat.ChatMessage
import chat.ChatMessageItem
import chat.ChatMessagesResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ChatViewModel(private val repository: ChatApi) : ViewModel() {

    private val TAG = "ChatViewModel"

    /**
     * Set only from a first-page result; addMessages ignores input while it is null, since every
     * feed item is built with it.
     */
    var group: UserInfo? = null
        private set

    var groupId: Long? = null
        private set

    private val messages = mutableListOf<ChatMessageItem>()

    private val _launchResult = MutableLiveData<Result<ChatMessagesResult>>()
    val launchResultLive: LiveData<Result<ChatMessagesResult>> = _launchResult

    private var fetchJob: Job? = null

    /**
     * Cursor used when no messages are held; replaced by the server's currentTime on the first
     * page when that is present.
     */
    var lastTimestamp = System.currentTimeMillis()

    private val running = AtomicBoolean(false)

    private val _sendResult = MutableLiveData<Result<ChatMessagesResult>>()
    val sendResultLive: LiveData<Result<ChatMessagesResult>> = _sendResult

    /**
     * Keeps the first item seen for each data.id, so list order is kept and later copies are
     * dropped; for example ids [5, 6, 5] become [5, 6].
     */
    private fun removeDuplicateMessages() {
        val uniqueMessages = mutableSetOf<Long>()
        val result = mutableListOf<ChatMessageItem>()

        messages.forEach { item ->
            if (uniqueMessages.add(item.data.id)) { 
                result.add(item)
            }
        }

        messages.clear()
        messages.addAll(result)
    }

    /**
     * Only success results change state; other results reach the UI only through the LiveData the
     * callers post.
     */
    private fun handleChatResult(
        messageResult: Result<ChatMessagesResult>,
        isFirstPage: Boolean = false,
        orientation: Int? = null
    ) {
        if (messageResult is Result.Success) {
            if (isFirstPage) { 
                group = messageResult.data.userInfo
                groupId = messageResult.data.groupId
                lastTimestamp = messageResult.data.currentTime ?: lastTimestamp

            }
            val chatMessages = messageResult.data.chatUserMsg?.chatMsgList
            if (!chatMessages.isNullOrEmpty()) {
                addMessages(chatMessages, messageResult.data.currentTime ?: System.currentTimeMillis(), orientation)
            }
        }
    }

    /**
     * Synchronized because launch, fetch and send coroutines on the IO dispatcher can reach this
     * at the same time and all change the shared messages list.
     */
    @Synchronized
    private fun addMessages(
        chatMessages: MutableList<ChatMessage>?,
        currentTime: Long,
        orientation: Int?

    ) {
        if (chatMessages == null || group == null) return
        // Sorts the incoming batch oldest first by createTime, in place on the caller's list, so
        // the batch keeps that order when it is inserted.
        chatMessages.sortWith(ChatItemComparator())
        val size = messages.size
        // Orientation 2 appends the batch after the held messages; any other value, including
        // null, inserts it at the front.
        if (orientation != null && orientation == 2) {
            messages.addAll(chatMessages.toFeedItems(group!!))
        } else {
            messages.addAll(0, chatMessages.toFeedItems(group!!))
        }

        removeDuplicateMessages()
        // Each item's time text is computed from the current time and the item before it; the
        // first item gets null from getOrNull(-1).
        messages.forEachIndexed { index, item ->
            item.updateTimeText(currentTime, messages.getOrNull(index - 1))
        }
        // A copy is published so readers such as pickTimestamp see a fixed list rather than the
        // one being changed.
        messageSnapshot = messages.toList()

    }

    var messageSnapshot: List<ChatMessageItem> = messages.toList()

    /**
     * Each pass fetches orientation 2 and then waits 60 seconds; the job belongs to
     * viewModelScope.
     */
    fun startFetchLoop() {
        running.set(true)
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // the flag is read once, when the loop starts
            val keepFetching = running.get()
            while (keepFetching) {
                fetchChatMessages(2)
                delay(60000L)
            }
        }
    }

    /**
     * Posts NoNetwork when not logged in and an error when no session has been launched. Otherwise
     * it posts Loading, appends any messages the send returns, and then posts the send result.
     */
    fun sendMessage(message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!LoginChecker.isLoggedIn(BaseApp.instance)) {
                _sendResult.postValue(Result.NoNetwork)
                return@launch
            }
            val gid = groupId
            val userInfo = group
            if (gid == null || userInfo == null) {
                _sendResult.postValue(Result.Error(Exception("There is something wrong")))
                return@launch
            }
            _sendResult.postValue(Result.Loading)
            // The cursor is the newest held message's createTime, or lastTimestamp when no
            // messages are held.
            val result = repository.sendMessage(gid, message, pickTimestamp(2, lastTimestamp), userInfo.id)

            handleLoadResult(result)

            _sendResult.postValue(result)
        }
    }

    private val _pageResult = MutableLiveData<Pair<Int, Result<ChatMessagesResult>>>()

    val pageResultLive: LiveData<Pair<Int, Result<ChatMessagesResult>>> = _pageResult

    /**
     * Requests ten messages in the given direction; the same orientation decides whether the
     * result is appended or prepended.
     */
    fun fetchChatMessages(orientation: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!LoginChecker.isLoggedIn(BaseApp.instance)) {
                _pageResult.postValue(orientation to Result.NoNetwork)
                return@launch
            }


            val gid = groupId
            if (gid == null) {
                AppLogger.debugWithTag(TAG, "gid is null")
                return@launch
            }

            val result = repository.getHistoryMessages(orientation, gid, 10, pickTimestamp(orientation, lastTimestamp))

            handleChatResult(result, false, orientation)

            // Posted paired with its orientation so observers can tell which end of the list
            // changed.
            _pageResult.postValue(orientation to result)
        }
    }

    /**
     * Orientation 1 reads the oldest held message and any other non-null value the newest; with
     * createTimes [100, 200], 1 gives 100, 2 gives 200, and an empty snapshot gives default.
     */
    private fun pickTimestamp(orientation: Int?, default: Long): Long {
        if (messageSnapshot.isEmpty()) return default
        if (orientation == null) return default
        if (1 == orientation) return messageSnapshot.first().data.createTime
        return messageSnapshot.last().data.createTime
    }

    /**
     * A success here sets group, groupId and lastTimestamp before any of its messages are added.
     */
    fun launchChat(userId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!LoginChecker.isLoggedIn(BaseApp.instance)) {
                _launchResult.postValue(Result.NoNetwork)
                return@launch
            }

            val result = repository.getChatSession(userId)

            handleChatResult(result, isFirstPage = true)

            _launchResult.postValue(result)
        }
    }

    /**
     * Appends returned messages at the end, as orientation 2; a null list is ignored inside
     * addMessages.
     */
    private fun handleLoadResult(result: Result<ChatMessagesResult>) {
        if (result is Result.Success) {
            val chatMessages = result.data.chatUserMsg?.chatMsgList
            addMessages(chatMessages, result.data.currentTime ?: System.currentTimeMillis(), 2)
        }
    }

    /**
     * Orders messages by createTime ascending.
     */
    private class ChatItemComparator : Comparator<ChatMessage> {
        override fun compare(o1: ChatMessage, o2: ChatMessage): Int {
            return compareValues(o1.createTime, o2.createTime)
        }
    }

    companion object
}

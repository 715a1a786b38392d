/*
 * Keeps the comment list of one article for a detail screen: it loads pages of comments in the
 * chosen sort order, flattens them with their replies into adapter items, and applies local edits
 * to that same list. getCommentList posts Loading, fetches on IO, merges a successful page on the
 * main thread, then posts the result through commentList. Most edits change comments and then call
 * updateAdapter, which rebuilds currentItems and diffs them into the passed adapter. Like taps go
 * through a debounced flow per comment, which toggles the like locally, posts commentUpdate, calls
 * the server and reverts on error.
 */
package com.ixlalor.community.circle.ui.viewmodel

import app.post.attachment.PublishNavigator
import app.analytics.Analytics
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ArticleApi
import app.base.BaseApp
import com.ixlalor.community.common.R
import app.circle2.ContentActionApi
import app.event.OneShotEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.AttachmentInfo
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommonListData
import model.getAnalyticsTitle
import app.result.Result
import app.comment.CommentListParams
import app.comment.SortType
import app.datastore.DataStore
import app.circle.adapter.CommentItem
import app.circle.adapter.EmptyStateAdapter
import app.util.AnalyticsEvents
import app.util.LoginChecker
import app.util.messageOrDefault
import app.util.showToast

class ArticleCommentViewModel(
    savedStateHandle: SavedStateHandle,
    private val articleRepository: ArticleApi,
    private val commonRepository: ContentActionApi,
) : ViewModel() {

    /**
     * Read from "key_article_id" in init; if that key is absent, construction throws
     * IllegalArgumentException.
     */
    private val articleId: Long
    var article: CircleArticle? = null

    /** The comment the list singles out, when the screen is opened for one. */
    var commentId: Long? = null

    val countObservable = ObservableLong(0L)

    val loading = MutableLiveData<Boolean>()

    /**
     * Starts from the stored preference, defaulting to "hot"; updateSortType changes it and
     * sortTypeLiveData, and the fetch below reads it.
     */
    var sortType = buildSortType(DataStore.getValue("key_comment_switch", "hot"))
        private set
    /**
     * Last page that returned rows. A non-refresh fetch asks for the page after it, and it only
     * advances on a non-empty page, so an empty page is asked for again next time.
     */
    private var currentPage = 1

    /**
     * Flattened rows handed to the adapter; buildItems replaces it with a new list rather than
     * changing the old one.
     */
    private var currentItems = mutableListOf<CommentItem>()
    /**
     * Root comments in display order, each carrying its own replies; the source that buildItems
     * flattens.
     */
    private var comments = mutableListOf<CommentDto>()

    /**
     * The Boolean is the refresh flag of the request, so observers can tell a reload from a
     * load-more.
     */
    private val _commentList = MutableLiveData<Pair<Boolean, Result<CommonListData<CommentDto>>>>()
    val commentList: LiveData<Pair<Boolean, Result<CommonListData<CommentDto>>>>
        get() = _commentList

    /**
     * One debounced like flow per comment id, created on the first tap and kept for the rest of
     * the ViewModel's life.
     */
    private val likeFlows = mutableMapOf<Long, MutableStateFlow<OneShotEvent<CommentItem>>>()

    init {
        articleId = savedStateHandle["key_article_id"]
            ?: throw IllegalArgumentException("Article id should not empty.")
    }

    private val _sortTypeLive = MutableLiveData<SortType>()
    val sortTypeLiveData: LiveData<SortType>
        get() = _sortTypeLive

    val items get() = currentItems

    val commentUpdate = MutableLiveData<OneShotEvent<CommentItem>>()

    /**
     * This does not refetch; the caller has to call getCommentList(true) for the new order to take
     * effect.
     */
    fun updateSortType(type: String) {
        sortType = buildSortType(type)
        _sortTypeLive.value = sortType
    }

    /**
     * Maps a sort key to its localized label. An unknown key keeps its own value with an empty
     * label, and the fetch then falls back to the hot order.
     */
    private fun buildSortType(type: String): SortType {
        val text = when (type) {
            "new" ->
                BaseApp.instance.getString(R.string.nova_community_sort_by_default)

            "hot" ->
                BaseApp.instance.getString(R.string.nova_community_sort_by_heat)

            "old" ->
                BaseApp.instance.getString(R.string.nova_community_sort_by_time)

            else -> ""
        }
        return SortType(type, text)
    }

    /**
     * With no network, NoNetwork is posted and no state changes. Otherwise the page is chosen on
     * IO, e.g. refresh=false with currentPage=3 requests page 4.
     */
    fun getCommentList(refresh: Boolean = false) {
        if (!LoginChecker.isNetworkAvailable(BaseApp.instance)) {
            _commentList.postValue(Pair(refresh, Result.NoNetwork))
            return
        }


        _commentList.postValue(Pair(refresh, Result.Loading))

        viewModelScope.launch(Dispatchers.IO) {
            val page = if (refresh) 1 else currentPage + 1
            val result = getCommentListBySort(articleId, page)

            // Merging on Main before the result is posted means observers that read items see the
            // updated list.
            withContext(Dispatchers.Main) {
                handleCommentResult(refresh, result, page)
            }

            _commentList.postValue(Pair(refresh, result))
        }
    }

    /**
     * Replies do not reload the list; a new root comment reloads it from page 1.
     */
    fun refreshIfRootComment(comment: CommentDto) {
        if (comment.isReply) return
        getCommentList(true)
    }

    /**
     * Reads sortType when the request runs, so a change made mid-fetch applies to this request
     * too.
     */
    private suspend fun getCommentListBySort(
        articleId: Long,
        page: Int,
    ): Result<CommonListData<CommentDto>> = when (sortType.type) {
        "old" -> getCommentListForEarliest(articleId, page)
        "hot" -> getCommentListForHot(articleId, page)
        "new" -> getCommentListForLatest(articleId, page)
        else -> getCommentListForHot(articleId, page)
    }

    // 最早
    private suspend fun getCommentListForEarliest(
        articleId: Long,
        page: Int,
    ): Result<CommonListData<CommentDto>> {
        // Exceptions become Result.Error, so a failed call reaches observers instead of ending the
        // coroutine.
        return try {
            articleRepository.listEarliestComments(CommentListParams(articleId, page))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // 最热
    private suspend fun getCommentListForHot(
        articleId: Long,
        page: Int,
    ): Result<CommonListData<CommentDto>> {
        return try {
            articleRepository.listMostLikedComments(CommentListParams(articleId, page))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // 最新
    private suspend fun getCommentListForLatest(
        articleId: Long,
        page: Int,
    ): Result<CommonListData<CommentDto>> {
        return try {
            articleRepository.listLatestComments(CommentListParams(articleId, page))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Any result other than Success leaves comments, items and currentPage unchanged.
     */
    private fun handleCommentResult(
        refresh: Boolean,
        it: Result<CommonListData<CommentDto>>,
        page: Int
    ) {
        // A refresh clears comments only when the request succeeds.
        when (it) {
            is Result.Success -> {
                if (refresh) comments.clear()
                it.run {
                    // An empty page keeps currentPage. On a refresh the list has already been
                    // cleared, so an empty first page yields no items.
                    if (data.rows.isNotEmpty()) {
                        currentPage = page
                        comments.addAll(data.rows)
                    }
                }
                buildItems()
            }
            else -> {}
        }
    }

    /**
     * Each comment is followed by its replies and then, if it is hot, a show-all button.
     */
    private fun buildItems() {
        currentItems = mutableListOf()
        if (comments.isNotEmpty()) {
            comments.forEach {
                currentItems.add(CommentItem.Item(it))
                it.replyList?.rows?.forEach { reply ->
                    currentItems.add(CommentItem.ReplyItem(reply))
                }
                if (it.isHot) {
                    currentItems.add(CommentItem.ShowAllButtonItem(it))
                }
            }
            // Example: if comment 7 comes back in pages 2 and 3, the second Item for (its
            // layoutId, 7) fails set.add and is dropped.
            val set = HashSet<Pair<Int, Long>>()
            // Only the first item of each kind for each id is kept; a hot comment's show-all
            // button shares its comment's id.
            currentItems = currentItems.filter { item ->
                set.add(item.layoutId to item.data.id)
            }.toMutableList()
        }
    }

    /**
     * Changes the DTO in place, so any item that holds the same object shows the new state.
     */
    private fun toggleLikeState(comment: CommentDto) {
        if (comment.isPraised()) comment.unpraise() else comment.praise()
    }

    /**
     * Runs before the debounced toggle, so the current praise state picks the action: praised now
     * means a cancel.
     */
    private fun trackThreadEvent(comment: CommentDto?) {
        comment ?: return
        val action = if (comment.isPraised()) "post_cancel_thumbs_up" else "post_thumbs_up"
        val thread = article
        val threadId = "Thread_${thread?.id}"
        val type = thread?.getAnalyticsTitle()
        AnalyticsEvents.logThreadEvent(
            action,
            threadId,
            thread?.isMoment ?: false,
            thread?.id,
            type,
            thread?.circleId,
            thread?.circle?.name,
            comment.isRootComment,
            comment.parentCid,
            comment.id
        )
    }

    /**
     * If ensureLoggedIn returns true, the tap is ignored.
     */
    fun onCommentLike(comment: CommentItem) {
        // 没有登录先登录
        if (PublishNavigator.ensureLoggedIn()) return
        val key = comment.data.id
        // Later taps replace the pending value. Because of the debounce, taps closer together than
        // 200 ms yield only the last one.
        if (key in likeFlows) {
            likeFlows[key]?.value = OneShotEvent(comment)
        } else {
            // The first tap's event is the initial value, so the debounce emits it once 200 ms
            // pass without another tap.
            val state = MutableStateFlow(OneShotEvent(comment))
            viewModelScope.launch(Dispatchers.IO) {
                state.debounce(200)
                    .collect { event ->
                        val comment = event.peekContent()
                        // Firstly, update local.
                        toggleLikeState(comment.data)
                        commentUpdate.postValue(OneShotEvent(comment))
                        // Then post network request.
                        val result = if (!comment.data.isPraised()) {
                            commonRepository.cancelCommentPraise(comment.data.id, articleId)
                        } else {
                            commonRepository.praiseComment(comment.data.id, articleId)
                        }
                        if (result is Result.Error) {
                            //  If request error, roll back previous action.
                            withContext(Dispatchers.Main) {
                                BaseApp.instance.showToast(result.exception.messageOrDefault())
                            }
                            // Toggles back and posts again, so the row returns to its state before
                            // the tap.
                            toggleLikeState(comment.data)
                            commentUpdate.postValue(OneShotEvent(comment))
                        }
                    }
            }
            // Stored so that later taps on this id feed the same collector instead of starting a
            // new one.
            likeFlows[key] = state
        }
        // 点赞
        trackThreadEvent(comment.data)
    }

    /**
     * Any article field that is still null is sent as null.
     */
    fun trackReplySortEvent() {
        Analytics.trackEvent("thread_reply_sort") {
            putString("screen_name", "Post_PostDetails")
            putString(
                "thread_category",
                if (article?.isMoment == true) "Moment" else "Article"
            )
            putObject("thread_id", article?.id)
            putObject("title", article?.title)
            putObject("circle_id", article?.circleId)
            putObject("circle_name", article?.circle?.name)
        }
    }

    /**
     * 更新评论
     */
    fun onCommentSuccess(comment: CommentDto, adapter: EmptyStateAdapter) {
        // Both coroutines go to the Main dispatcher in this order, so the rebuild sees the new
        // comment at the top.
        viewModelScope.launch(Dispatchers.Main) {
            comments.add(0, comment)
        }

        updateAdapter(adapter)
    }

    /**
     * 更新回复
     */
    fun onReplySuccess(reply: CommentDto, adapter: EmptyStateAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            // The reply is attached by parentCid. If the parent is not loaded, the reply is
            // dropped but the list is still rebuilt.
            comments.firstOrNull {
                it.id == reply.parentCid
            }?.addReply(reply)
        }

        updateAdapter(adapter)
    }

    /**
     * The loop does not stop at the first match, so the last matching item wins. The DTO is
     * changed in place and one position is refreshed without a rebuild. Null content becomes an
     * empty string, and no match changes nothing.
     */
    fun updateCommentContent(
        commentId: Long,
        content: String?,
        attachments: List<AttachmentInfo>?,
        commentAdapter: EmptyStateAdapter
    ) {
        var targetItem: CommentDto? = null
        var targetIndex = -1
        for (index in 0 until currentItems.size) {
            val item = currentItems[index]
            if (item is CommentItem.Item && item.data.id == commentId) {
                targetItem = item.data
                targetIndex = index
            } else if (item is CommentItem.ReplyItem && item.data.id == commentId) {
                targetItem = item.data
                targetIndex = index
            }
        }

        targetItem?.let { comment ->
            comment.content = content ?: ""
            comment.attachments = attachments
            commentAdapter.notifyItemChanged(targetIndex)
        }
    }

    /**
     * Only Item and ReplyItem match. A show-all button has the same id as its comment but is never
     * toggled.
     */
    fun toggleLikeInList(comment: CommentDto, adapter: EmptyStateAdapter) {
        val index = currentItems.indexOfFirst {
            (it is CommentItem.Item || it is CommentItem.ReplyItem) && it.data.id == comment.id
        }

        if (index >= 0) {
            val item = currentItems[index]
            toggleLikeState(item.data)
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(comment: CommentDto, adapter: EmptyStateAdapter) {
        // A comment that had replies is replaced at the same index by a copy of the passed comment
        // with the deleted text, so its replies stay visible. The adapter is updated only if the
        // comment was found.
        viewModelScope.launch(Dispatchers.Main) {
            val index = comments.indexOfFirst { it.id == comment.id }
            if (index >= 0) {
                val foundComment = comments[index]
                comments.removeAt(index)
                // 如果有回复则显示“该条评论已删除”
                if (!foundComment.replyList?.rows.isNullOrEmpty()) {
                    val copied = comment.copy()
                    copied.content = BaseApp.instance.getString(R.string.nova_community_comment_deleted)
                    comments.add(index, copied)
                }

                updateAdapter(adapter)
            }
        }
    }

    /**
     * Rebuilds the list even when the comment or reply is not found.
     */
    fun deleteReply(replyId: Long, commentId: Long, adapter: EmptyStateAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            val comment = comments.firstOrNull { it.id == commentId }
            val targetReply = comment?.replyList?.rows?.firstOrNull { it.id == replyId }
            if (targetReply != null) {
                comment?.replyList?.rows?.remove(targetReply)
            }
            updateAdapter(adapter)
        }
    }

    /**
     * Rebuilds on Main and sends the new currentItems list to the adapter's diff.
     */
    private fun updateAdapter(adapter: EmptyStateAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            buildItems()
            adapter.setDiffNewData(currentItems)
        }
    }
}

/*
 * Holds the state of a comment-detail screen: the parent comment, the rows parsed from its
 * content, and a paged list of replies, with results published through LiveData. Loading starts at
 * initData, which either fetches the comment by reply or comment id or, when a comment is already
 * set, fetches only the first reply page; loadReplyList then adds further pages. Requests run on
 * Dispatchers.Default, while the backing lists and page counters change inside
 * withContext(Dispatchers.Main), and replies is replaced by a new snapshot after each change. Like
 * taps change a copy locally and feed one debounced StateFlow per comment id, whose collector
 * sends the request, may undo the change and logs an analytics event.
 */
package com.ixlalor.community.circle.ui.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CircleApi
import app.base.BaseApp
import app.circle.adapter.CircleCommentAdapter
import app.circle.adapter.CommentDetailAdapter
import app.circle2.ContentActionApi
import app.event.OneShotEvent
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommentPermissions
import app.model.CommentResult
import app.model.CommonListData
import app.model.RichArticleItem
import app.model.UserIdCallback
import model.getAnalyticsTitle
import app.post.attachment.PublishNavigator
import app.post.attachment.RichArticleParseUtils
import app.result.Result
import app.util.AnalyticsEvents
import app.util.LoginChecker
import app.util.messageOrDefault
import app.util.showToast
import com.ixlalor.community.bus.LiveDataBus
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import network.error.MessageException

/**
 * Reply and comment endpoints come from repository and like endpoints from commonRepository;
 * callers set currentComment, article, commentId or replyId before calling initData.
 */
class CommentDetailViewModel(private val repository: CircleApi, private val commonRepository: ContentActionApi) :
    ViewModel() {
    var circle: UserIdCallback? = null
    /**
     * Setting the comment fills articleId only while it is still null, so an id from article or an
     * earlier assignment is kept, but it always overwrites commentId, even with null.
     */
    var currentComment: CommentDto? = null
        set(value) {
            field = value
            if (articleId == null) {
                articleId = value?.articleId
            }
            commentId = value?.commentId
        }
    var currentUser: CommentPermissions? = null
    var commentId: Long? = null
    var replyId: Long? = null
    var articleId: Long? = null
        set(value) {
            field = value
        }
    var isLoading = false
    private var currentPage = 0
    private var totalPages = 0

    private var moreRepliesAvailable: Boolean = false
    var canLoad = true
    /**
     * Assigning article overwrites articleId with the article's id, including null.
     */
    var article: CircleArticle? = null
        set(value) {
            field = value
            articleId = value?.id
        }
    /**
     * True exactly when totalPages is 1, which the init paths set once a first reply page has been
     * applied.
     */
    val isLastPage: Boolean
        get() = totalPages == 1
    val hasMoreReplies: Boolean
        get() = moreRepliesAvailable

    /**
     * "next" asks for the page after currentPage, so page 1 before any load; any other action asks
     * for totalPages - 1, for example 0 when totalPages is 1.
     */
    private fun getPageIndex(action: String): Int {
        return if (action == "next") {
            currentPage + 1
        } else {
            totalPages - 1
        }
    }

    private val commentResultMutable = MutableLiveData<Result<CommentDto>>()
    val commentResult: LiveData<Result<CommentDto>>
        get() = commentResultMutable
    /**
     * Emits a comment whose like state changed, both for the immediate local update and for any
     * later undo.
     */
    private val commentMutableLiveData = MutableLiveData<CommentDto>()

    val commentUpdates: LiveData<CommentDto>
        get() = commentMutableLiveData
    /**
     * Wrapped in OneShotEvent so that each change is handled once by its observer.
     */
    private val commentChanges = MutableLiveData<OneShotEvent<CommentDto>>()
    val commentChangedEvent: LiveData<OneShotEvent<CommentDto>>
        get() = commentChanges

    /**
     * Read-only snapshot of mutableReplies given to adapters; every mutation replaces it with a
     * new copy, so a list already handed out does not see later changes.
     */
    var replies: List<CommentDto> = mutableListOf()
    /**
     * Rows that render the parent comment; parseComment fills it only while it is empty, so it
     * must be cleared before the comment can be parsed again.
     */
    private val mutableRichItems = ArrayList<RichArticleItem>()
    val items: List<RichArticleItem>
        get() = mutableRichItems
    private val mutableReplies = ArrayList<CommentDto>()
    /**
     * Each emission pairs the action passed to loadReplyList with its result, so the observer can
     * tell which kind of load finished.
     */
    private val mutableLiveRepliesData =
        MutableLiveData<Pair<String, Result<CommonListData<CommentDto>>>>()
    val repliesResult: LiveData<Pair<String, Result<CommonListData<CommentDto>>>>
        get() = mutableLiveRepliesData

    /**
     * A signed-out user gets NoNetwork for the action; without a commentId nothing is loaded or
     * posted.
     */
    fun loadReplyList(action: String) {
        if (!LoginChecker.isLoggedIn(BaseApp.getInstance())) {
            mutableLiveRepliesData.postValue(Pair(action, Result.NoNetwork))
            return
        }
        val commentId = commentId ?: return
        viewModelScope.launch(Dispatchers.Default) {
            val commentResult = fetchReplies(commentId, getPageIndex(action))
            // A failed result is forwarded with its action and no list or counter changes.
            if (commentResult !is Result.Success) {
                mutableLiveRepliesData.postValue(Pair(action, commentResult))
                return@launch
            }
            // Both branches append the page; only a non-"next" action also builds the parent rows
            // when totalPages is 1, which parseComment skips if rows already exist.
            if (action == "next") {
                addNextReplyPage(commentResult)
            } else {
                addNextReplyPage(commentResult)
                if (totalPages == 1) {
                    val comment = currentComment

                    if (comment != null) {
                        parseComment(comment)
                    }
                }
            }
            moreRepliesAvailable = commentResult.data.isLastPage
            // The snapshot is taken on Main, the thread where mutableReplies is written.
            replies = withContext(Dispatchers.Main) { mutableReplies.toList() }
            mutableLiveRepliesData.postValue(Pair(action, commentResult))
        }
    }


    fun initData() {
        viewModelScope.launch(Dispatchers.Default) {
            if (!LoginChecker.isLoggedIn(BaseApp.getInstance())) {
                initResultDataMutable.postValue(Result.NoNetwork)
                return@launch
            }
            val comment = currentComment
            val commentId = commentId
            // The article's id takes priority over a separately set articleId.
            val articleId = article?.id ?: articleId
            val replyId = replyId

            if (comment == null) {
                // A replyId with a commentId loads the comment around that reply; otherwise
                // commentId with articleId loads the comment and its first reply page together;
                // with neither pair an Error is posted.
                when {
                    replyId != null && commentId != null -> getCommentWithReplies(replyId, commentId)
                    commentId != null && articleId != null -> getCommentAndReplies(commentId, articleId)
                    else -> initResultDataMutable.postValue(Result.Error(Exception("")))
                }
                return@launch
            } else {
                // When a comment is already known, only its first reply page is fetched and its
                // rows are built.
                getRepliesOnInitData(comment)

            }
        }
    }

    /**
     * Fetches the comment together with the reply page that contains replyId, at 20 replies per
     * page, and applies it on Main.
     */
    private suspend fun getCommentWithReplies(replyId: Long, commentId: Long) {
        val commentResult = repository.listCommentReplies(commentId, replyId, 20)
        if (commentResult is Result.Success) {
            withContext(Dispatchers.Main) {
                val replies = commentResult.data
                mutableReplies.clear()
                // Through its setter this also resets commentId, and articleId if still null, from
                // the returned comment.
                currentComment = replies
                if (replies.replyList?.rows?.isNotEmpty() == true) {
                    replies.replyList?.let { replyPage ->
                        currentPage = replyPage.page

                        // totalPages takes the returned page number, so a reply found on page 1
                        // gives totalPages 1 and the parent rows are built, while a later page
                        // leaves them unbuilt here.
                        this@CommentDetailViewModel.totalPages = currentPage
                        // For example, 45 replies on page 2 gives 45 <= 40, false; on page 3 it
                        // gives 45 <= 60, true.
                        moreRepliesAvailable = replyPage.total <= 20 * replyPage.page
                        if (totalPages == 1) {
                            parseComment(replies)
                        }
                        mutableReplies.addAll(replyPage.rows)
                    }
                }
                canLoad = replies.isBuffValid
                this@CommentDetailViewModel.replies = mutableReplies.toList()
                currentUser = CommentPermissions.forCircleIdentity(replies.identityType)
                articleId = replies.articleId
            }
        }

        // Posted for success and failure alike; postValue is usable from the background thread.
        initResultDataMutable.postValue(commentResult)
    }

    private val initResultDataMutable = MutableLiveData<Result<out Any>>()
    val initResult: LiveData<Result<out Any>>
        get() = initResultDataMutable


    /**
     * Parses on Default and appends on Main. A normal comment gets its parsed rows plus one
     * view-more row; any other gets a header row with author, time and tag, the parsed rows, a
     * type-8 row, then the view-more row.
     */
    private suspend fun parseComment(comment: CommentDto) {
        if (mutableRichItems.isNotEmpty()) {
            return
        }
        val richItems = withContext(Dispatchers.Default) {
            RichArticleParseUtils.generateRichArticleItemListForContent(
                comment.content ?: "",
                circle,
                comment.attachments
            )
        }
        withContext(Dispatchers.Main) {
            if (!comment.isNormal) {
                mutableRichItems.add(
                    RichArticleItem(
                        VIEW_TYPE_QUESTION_TEXT,
                        user = comment.fromUserInfo,
                        createTime = comment.createTime,
                        tag = comment.fromUserInfo?.tag,
                    )
                )
            }
            mutableRichItems.addAll(richItems)
            if (!comment.isNormal) {
                mutableRichItems.add(
                    RichArticleItem(
                        VIEW_TYPE_NORMAL_ITEM
                    )
                )
            }
            mutableRichItems.add(RichArticleItem(VIEW_TYPE_VIEW_MORE))
        }
    }

    /**
     * The page comes from "next", so page 1 while currentPage is still 0.
     */
    private suspend fun getRepliesOnInitData(comment: CommentDto) {
        val page = getPageIndex("next")
        val commentResult = fetchReplies(comment.commentId, page)
        if (commentResult !is Result.Success) {
            initResultDataMutable.postValue(commentResult)
            return
        }
        // Rows are built before the result is posted so observers find them filled in.
        parseComment(comment)
        addRepliesOnInitData(page, commentResult)
        replies = withContext(Dispatchers.Main) { mutableReplies.toList() }
        initResultDataMutable.postValue(commentResult)
    }


    /**
     * 修改評論後更新UI
     * */
    fun updateComment(newComment: CommentResult, updateUI: () -> Unit) {
        // Returns without calling updateUI when no comment is loaded.
        val comment = currentComment ?: return
        viewModelScope.launch(Dispatchers.Main) {
            currentComment?.apply {
                content = newComment.content
                attachments = newComment.attachmentList
            }
            // Cleared first because parseComment does nothing while rows exist.
            mutableRichItems.clear()
            parseComment(comment)
            updateUI()
        }

    }

    /** 通知評論資訊 */
    fun notifyCommentChanged(comment: CommentDto?) {
        // Sends an event only for a signed-in user and a comment with author info; assigning value
        // directly needs the main thread.
        if (BaseApp.getInstance()
                .hasCurrentUser() && comment != null && comment.fromUserInfo != null
        ) {
            commentChanges.value = OneShotEvent(comment)
        }
    }

    /**
     * Takes currentPage from the page number the server returns and appends its rows; totalPages
     * is not changed.
     */
    private suspend fun addNextReplyPage(commentResult: Result.Success<CommonListData<CommentDto>>) {
        withContext(Dispatchers.Main) {

            currentPage = commentResult.data.page
            mutableReplies.addAll(commentResult.data.rows)
        }
    }

    /**
     * A non-empty first page sets totalPages to 1 and currentPage to the requested page; an empty
     * page sets totalPages to 1 only if it was 0 and sets moreRepliesAvailable to true.
     */
    private suspend fun addRepliesOnInitData(
        page: Int, commentResult: Result.Success<CommonListData<CommentDto>>
    ) {
        withContext(Dispatchers.Main) {
            val list = commentResult.data.rows
            if (list.isNotEmpty()) {
                mutableReplies.addAll(list)
                totalPages = 1
                currentPage = page
                moreRepliesAvailable = commentResult.data.isLastPage
            } else {
                if (totalPages == 0) {
                    totalPages = 1
                }
                moreRepliesAvailable = true
            }
        }
    }

    private suspend fun fetchComment(commentId: Long, articleId: Long): Result<CommentDto> =
        repository.getCommentThread(commentId, articleId)

    private suspend fun fetchReplies(
        commentId: Long, page: Int
    ): Result<CommonListData<CommentDto>> =
        repository.listCommentRepliesPage(commentId, page, 20)

    private suspend fun getCommentAndReplies(commentId: Long, articleId: Long) {
        // Both requests run concurrently inside coroutineScope, so an exception in one cancels the
        // other and propagates; both results are applied together on Main.
        coroutineScope {
            //同時拿取
            val page = getPageIndex("next")
            val commentResultDeferred = async { fetchComment(commentId, articleId) }
            val repliesResultDeferred = async { fetchReplies(commentId, page) }
            val commentResult = commentResultDeferred.await()
            val repliesResult = repliesResultDeferred.await()
            withContext(Dispatchers.Main) {
                applyCommentAndReplies(commentResult, repliesResult, page)
            }
        }
    }

    private suspend fun applyCommentAndReplies(
        commentResult: Result<CommentDto>,
        repliesResult: Result<CommonListData<CommentDto>>,
        page: Int
    ) {
        // When both fail, the comment's failure is the one posted.
        if (commentResult !is Result.Success || repliesResult !is Result.Success) {
            initResultDataMutable.postValue(if (commentResult !is Result.Success) commentResult else repliesResult)
            return
        }
        currentUser = CommentPermissions.forCircleIdentity(commentResult.data.identityType)
        mutableReplies.clear()
        // Set before parsing so commentId and articleId follow the loaded comment.
        currentComment = commentResult.data
        parseComment(commentResult.data)
        addRepliesOnInitData(page, repliesResult)
        replies = mutableReplies.toList()
        canLoad = commentResult.data.isBuffValid
        initResultDataMutable.postValue(commentResult)
    }


    /**
     * Appends on Main and has the adapter reload from the new snapshot.
     */
    fun addReply(cdto: CommentDto, adapter: CommentDetailAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableReplies.add(cdto)
            replies = mutableReplies.toList()
            adapter.reloadReplies()
        }
    }

    /**
     * With replies remaining, the parent rows become a deleted placeholder and a view-more row;
     * with none, the screen is closed.
     */
    fun deleteComment(adapter: CircleCommentAdapter, activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableRichItems.clear()
            if (mutableReplies.isNotEmpty()) {
                mutableRichItems.add(RichArticleItem(VIEW_TYPE_DELETED))
                mutableRichItems.add(RichArticleItem(VIEW_TYPE_VIEW_MORE))
                adapter.notifyDataSetChanged()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * debounce(200) lets only the last state set within 200 ms reach the request. A reply is
     * looked up in replies by id, the parent is used otherwise, and that shown object is updated
     * before the request.
     */
    private suspend fun collectLike(
        data: MutableStateFlow<CommentDto>, commentId: Long, comment: CommentDto
    ) {
        data.debounce(200).collect {
            val parentComment = currentComment ?: return@collect
            val curComment = if (it.isReply) {
                replies.first { commentDto -> commentDto.commentId == it.commentId }
            } else {
                parentComment
            }
            curComment.commentStat?.praiseCount = it.commentStat?.praiseCount ?: 0// 回應按讚資訊以 replies 最新為準
            curComment.setPraised(it.isPraised())

            commentMutableLiveData.postValue(curComment)
            // Each value holds the intended state: not praised sends a cancel, praised sends a
            // like, both using the commentId captured when the flow was made.
            val likeRes = if (!it.isPraised()) {
                commonRepository.cancelCommentPraise(commentId, it.articleId)
            } else {
                commonRepository.praiseComment(commentId, it.articleId)
            }

            if (likeRes is Result.Error) {
                val e = likeRes.exception
                withContext(Dispatchers.Main) {
                    BaseApp.getInstance().showToast(e.messageOrDefault())
                }
                // For these two codes the toast is shown but the local change is kept.
                if (e is MessageException && e.code == 10405 || e is MessageException && e.code == 10406) {
                    return@collect
                }
                // Otherwise the local change is undone: a failed like flips praised back to false
                // and calls unpraise to lower the count again.
                curComment.setPraised(!it.isPraised())
                if (curComment.isPraised()) {
                    curComment.praise()
                } else {
                    curComment.unpraise()
                }
                commentMutableLiveData.postValue(curComment)
            } else if (likeRes is Result.Success) {
                // A successful change is broadcast on LiveDataBus so other screens can sync.
                LiveDataBus.get(EVENT_COMMENT_LIKE_CHANGED).postValue(it)
            }
            val isType2Article = article?.isMoment == true
            val articleTitle = article?.getAnalyticsTitle()

            // Logged for every collected value except the two error codes that returned above.
            AnalyticsEvents.logThreadEvent(
                eventName = if (it.isPraised()) "post_thumbs_up" else "post_cancel_thumbs_up",
                screenName = "Thread_${article?.id}", // 指定對象的識別訊息
                isMoment = isType2Article, // 若貼文為二創貼文
                threadId = article?.id, // 貼文ID
                threadTitle = articleTitle, // 貼文名稱
                circleId = article?.circleId, // 貼文所屬圈子ID
                circleName = article?.circle?.name, // 貼文所屬圈名
                isComment = true, // 按讚位置
                commentParentCid = null, // 按讚貼文tags
                commentId = comment.commentId, // 回應ID
            )
        }
    }

    /**
     * One flow per comment id, made on the first like and kept for the ViewModel's lifetime; later
     * taps only set its value.
     */
    private val replyFlows = mutableMapOf<Long, MutableStateFlow<CommentDto>>()

    /** 按讚狀態先更新於本地，再經 200ms 防抖後送出 */
    fun likeComment(comment: CommentDto) {
        // A true result from ensureLoggedIn ends the call here.
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        // The toggle is applied to a copy, so the comment passed in is not changed here.
        val likeComment = comment.copy()
        val commentId = likeComment.commentId
        if (!likeComment.isPraised()) {
            likeComment.praise()
        } else {
            likeComment.unpraise()
        }
        (replyFlows[commentId] ?: MutableStateFlow(likeComment).also {
            viewModelScope.launch(Dispatchers.Default) {
                collectLike(it, commentId, comment)
            }
            replyFlows[commentId] = it
        }).value = likeComment
    }

    /**
     * Returns the index the reply had, or -1 when it is absent; the parent's reply count is
     * lowered only when a reply was removed.
     */
    fun removeReply(cdto: CommentDto): Int {
        val index = mutableReplies.indexOf(cdto)
        if (index != -1) {
            mutableReplies.remove(cdto)
            replies = mutableReplies.toList()
            currentComment?.removeReply()
        }
        return index
    }

    /**
     * Opens the article page for the current comment's articleId; nothing happens without a
     * comment or a context.
     */
    fun openArticle(context: Context?) {
        val article = currentComment ?: return
        if (context != null) {
            Router.with(context).hostAndPath("circle/article").putLong("articleId", article.articleId)
                .forward()
        }
    }

    /**
     * The view-type values tag the rows built in parseComment and deleteComment; the event key
     * names the LiveDataBus channel for like changes.
     */
    companion object {
        private const val EVENT_COMMENT_LIKE_CHANGED = "event_comment_like_changed"
        private const val VIEW_TYPE_DELETED = 0
        private const val VIEW_TYPE_QUESTION_TEXT = 7
        private const val VIEW_TYPE_NORMAL_ITEM = 8
        private const val VIEW_TYPE_VIEW_MORE = 9
    }
}

/*
 * Drives one article screen. Posting an id to articleIdEvent starts a load through switchMap, and
 * vote and like requests go through their own trigger LiveData in the same way. Each runs a
 * liveData builder on the IO dispatcher that emits Loading and then the repository result. Plain
 * flags such as editable, sticky, initial, like status and can-comment are set by the screen and
 * read back through getters. Comment-form, option and state clicks are wrapped in Event before
 * being posted, and the view report is guarded by statsSent.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import android.view.View
import app.api.ArticleApi
import app.base.BaseApp
import app.circle2.ContentActionApi
import app.model.ArticleState
import app.model.CircleArticle
import app.model.CommentDto
import app.model.PollOption
import app.result.Result
import app.util.LoginChecker
import com.ixlalor.community.circle.ui.widget.CommentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import event.Event

class CircleArticleViewModel(private val repository: ArticleApi, private val commonRepository: ContentActionApi) : ViewModel() {

    // 帖子id
    private var articleId = 0L

    // 显示帖子信息
    private val articleIdEvent = MutableLiveData<Long>()
    /**
     * A new id replaces any earlier load. Without a login the builder emits only NoNetwork, with
     * no Loading before it, so observers must handle NoNetwork arriving alone.
     */
    val articleInfo = articleIdEvent.switchMap {
        liveData(Dispatchers.IO) {
            var res: Result<CircleArticle>
            if (LoginChecker.isLogin(BaseApp.getInstance())) {
                emit(Result.Loading)
                res = repository.getArticle(it)
            }else{
                res = Result.NoNetwork
            }
            emit(res)
        }
    }

    private var editable: Boolean = false
    val isEditable get() = this.editable

    private var statsSent: Boolean = false

    private var canComment: Boolean = false
    val isCanComment get() = this.canComment

    private val voteEvent = MutableLiveData<Pair<Long, PollOption>>()
    /**
     * The pair holds the id and the option; the option's id goes to executeVote first, and the
     * pair's id goes second.
     */
    val voteResult = voteEvent.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val res = repository.executeVote(it.second.id, it.first)
            emit(res)
        }
    }
    /**
     * Stays null until postVote has been called; after that it gives the option id of the latest
     * vote request.
     */
    val voteTarget: Long?
        get() = voteEvent.value?.second?.id

    val _articleId: Long
        get() {
            return articleId
        }

    private val likeEvent = MutableLiveData<Pair<Boolean, Long>>()
    /**
     * The Boolean is the like state before the tap. For example, postLike(false, 7, null) praises
     * article 7, and postLike(true, 7, null) cancels that praise.
     */
    val likeState: LiveData<Result<Boolean>> = likeEvent.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val res = if (!it.first) {
                commonRepository.praiseArticle(it.second)
            } else {
                commonRepository.cancelArticlePraise(it.second)
            }
            emit(res)
        }
    }

    private val _loadingEvent = MutableLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> get() = _loadingEvent


    private val _commentFormEvent = MutableLiveData<Event<CommentView.Comment>>()
    val commentFormEvent: LiveData<Event<CommentView.Comment>> get() = _commentFormEvent
    private val _commentEvent = MutableLiveData<Event<CommentDto>>()
    val commentEvent: LiveData<Event<CommentDto>> get() = _commentEvent
    private val _optionClickEvent = MutableLiveData<Event<Pair<View, PollOption>>>()
    val optionClickEvent: LiveData<Event<Pair<View, PollOption>>> get() = _optionClickEvent
    private val _stateEvent = MutableLiveData<Event<Pair<ArticleState, PollOption>>>()
    val stateEvent: LiveData<Event<Pair<ArticleState, PollOption>>> get() = _stateEvent


    private var initial = true
    val isInitial get() = this.initial


    private var sticky = false
    val isSticky get() = this.sticky


    fun postArticleId(id: Long) {
        articleIdEvent.value = id
    }

    /**
     * Only stores the id read by _articleId; loading the article needs postArticleId.
     */
    fun setArticleId(id: Long) {
        articleId = id
    }

    fun postComment(comment: CommentDto) {
        _commentEvent.value = Event(comment)
    }

    fun postOptionClick(view: View, option: PollOption) {
        _optionClickEvent.value = Event(view to option)
    }

    fun postStateClick(state: ArticleState, option: PollOption) {
        _stateEvent.value = Event(state to option)
    }

    fun postVote(id: Long, option: PollOption) {
        voteEvent.value = id to option
    }

    fun postLike(praise: Boolean, articleId: Long, articleSimpleInfo: CircleArticle?) {
        likeEvent.value = praise to articleId
    }


    private var likeStatus = false
    val isLiked get() = this.likeStatus

    fun setLikeStatus(like: Boolean) {
        likeStatus = like
    }

    /**
     * like is the new state; postLike takes the state before the tap.
     */
    fun updateLikeStatus(like: Boolean, articleId: Long, article: CircleArticle?) {
        // For example, updateLikeStatus(true, 7, a) posts false, which praises article 7.
        postLike(!like, articleId, article)
    }

    fun postLoading(loading: Boolean) {
        _loadingEvent.value = loading
    }

    fun setInitial(initial: Boolean) {
        this.initial = initial
    }

    fun setSticky(sticky: Boolean) {
        this.sticky = sticky
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setStatsSent(sent: Boolean) {
        statsSent = sent
    }

    fun setCanComment(canComment: Boolean) {
        this.canComment = canComment
    }

    fun viewArticleStatistics(articleId: Long) {
        // The flag is set before the launch, so a second call made while the report is still
        // running sends nothing. Calling setStatsSent(false) allows one more report. The report's
        // result is not read.
        if (!this.statsSent) {
            statsSent = true
            // The report runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // first.
            viewModelScope.launch(Dispatchers.IO) {
                repository.reportArticleView(articleId)
            }
        }
    }

    /**
     * 发起一条评论编辑
     */
    fun openCommentEditor(comment: CommentDto?) {
        // Without a current user, and for a null comment, no form event is posted.
        if (BaseApp.getInstance().hasCurrentUser()) {
            // Comments without fromUserInfo are dropped here, which keeps the !! in both branches
            // from throwing.
            comment?.takeIf { it.fromUserInfo != null }?.let {
                // A reply keeps its parentCid as parent. A top-level comment uses its own id as
                // parent and is the only case that carries attachments.
                _commentFormEvent.value = Event(if (it.isReply) {
                    CommentView.Comment(
                        isReply = true,
                        comId = it.id,
                        parentId = it.parentCid,
                        fromAuthor = it.fromUserInfo!!,
                        toAuthor = it.toUserInfo,
                        content = it.content
                    )
                } else {
                    CommentView.Comment(
                        isReply = false,
                        comId = it.id,
                        parentId = it.id,
                        fromAuthor = it.fromUserInfo!!,
                        toAuthor = it.toUserInfo,
                        content = it.content,
                        attachmentList = it.attachments
                    )
                })
            }
        }
    }
}

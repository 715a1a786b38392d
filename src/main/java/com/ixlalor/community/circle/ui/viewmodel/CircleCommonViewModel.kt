/*
 * Runs circle pin actions and comment create, edit and delete actions on Dispatchers.IO and
 * reports their outcomes as Result values. Pin and unpin share one LiveData. Comment create and
 * edit post Loading, then Success or Error, on two named LiveDataBus channels. Each deletion
 * returns its own new LiveData. After a create succeeds, the server's numeric id is merged with
 * the request parameters and the current user from the local database into a CommentDto built on
 * the device.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ArticleApi
import app.api.CircleApi
import app.comment.CommentEditParams
import app.comment.CommentParams
import app.model.CirclePermission
import app.model.CommentDto
import app.model.CommentResult
import app.model.CommentResultSet
import app.model.MomentContentBinding
import app.model.ContentType
import app.result.Result
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 社区通用VM
 */
class CircleCommonViewModel(private val repository: CircleApi, private val articleRepo: ArticleApi) : ViewModel() {

    /**
     * Shared by stickyArticle and unStickyArticle, so an observer sees whichever call posts last.
     */
    private val mutableResult = MutableLiveData<Result<Boolean>>()

    val result: LiveData<Result<Boolean>>
        get() = mutableResult

    var draft: CirclePermission? = null
    /**
     * Set to true on the calling thread before the coroutine starts, and set back to false in each
     * result branch of create and edit; only this class can change it.
     */
    var submitting: Boolean = false
        private set

    /**
     * Returns null when either toAuthor or the current database user is missing. Otherwise it
     * builds a top-level comment stamped with the current time, with empty content when none was
     * sent and a fixed -1 argument.
     */
    private suspend fun generateLocalCommentForResult(
        articleId: Long,
        commentResult: CommentResult
    ): CommentDto? {
        var commentDto: CommentDto? = null
        // Callers run this inside coroutines launched on Dispatchers.IO, so the database read
        // stays off the main thread.
        val user = AppDatabase.getInstance()
            .userDao()
            .getCurrentUser()
        commentResult.toAuthor?.let {
            user?.let {
                commentDto = CommentDto.createComment(
                    commentResult.comId,
                    articleId,
                    user,
                    commentResult.toAuthor!!,
                    System.currentTimeMillis(),
                    commentResult.content ?: "",
                    -1,
                    commentResult.attachmentList
                )
            }
        }
        return commentDto
    }


    /**
     * Same null rules as the comment builder; a missing parentId or articleId becomes 0 and a
     * missing replyCid becomes -1.
     */
    private suspend fun generateLocalReplyForResult(commentResult: CommentResult): CommentDto? {
        var replyDto: CommentDto? = null
        val user = AppDatabase.getInstance()
            .userDao()
            .getCurrentUser()
        commentResult.toAuthor?.let {
            user?.let {
                replyDto = CommentDto.createReply(
                    commentResult.comId,
                    commentResult.parentId ?: 0,
                    commentResult.articleId ?: 0,
                    user,
                    commentResult.toAuthor!!,
                    System.currentTimeMillis(),
                    commentResult.content ?: "",
                    commentResult.replyCid ?: -1L,
                    commentResult.attachmentList
                )
            }
        }
        return replyDto
    }


    /**
     * Reports code 1 with the dto in the third slot of CommentResultSet; handleCommentReply
     * reports code 2 with null there and the dto in the fourth slot.
     */
    private suspend fun handleCommentPublish(
        tid: Long,
        commentResult: CommentResult,
        isCommentDetail: Boolean
    ) {
        val commentDto = generateLocalCommentForResult(tid, commentResult)
        if (commentDto == null) {
            LiveDataBus.get("event_publish_comment_reply")
                .post(Result.Error(kotlin.Exception("commentOnArticle comment error")))
            return
        }
        LiveDataBus.get("event_publish_comment_reply")
            .post(Result.Success(CommentResultSet(isCommentDetail, 1, commentDto)))
    }


    private suspend fun handleCommentReply(commentResult: CommentResult, isCommentDetail: Boolean) {
        val replyDto = generateLocalReplyForResult(commentResult)
        if (replyDto == null) {
            LiveDataBus.get("event_publish_comment_reply")
                .post(Result.Error(kotlin.Exception("commentOnArticle reply error")))
            return
        }
        LiveDataBus.get("event_publish_comment_reply")
            .post(Result.Success(CommentResultSet(isCommentDetail, 2, null, replyDto)))
    }

    /**
     * 置顶帖子
     *
     * @param articleId
     */
    fun stickyArticle(articleId: Long, circleId: Long) {
        // Loading goes out first; the repository's Result, forwarded unchanged, then replaces it
        // on the same LiveData.
        mutableResult.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            mutableResult.postValue(
                repository.pinArticle(circleId, articleId)
            )
        }
    }

    /**
     * 取消帖子置顶
     *
     * @param articleId
     */
    fun unStickyArticle(articleId: Long, circleId: Long) {
        mutableResult.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            mutableResult.postValue(
                repository.unpinArticle(circleId, articleId)
            )
        }
    }

    /**
     * 评论或回复文章
     *
     * * @param commentParams
     */
    fun commentOnArticle(isCommentDetail: Boolean, commentParams: CommentParams) {
        // Raised before launch so a check made right after this call already sees it.
        submitting = true
        viewModelScope.launch(Dispatchers.IO) {
            LiveDataBus.get("event_publish_comment_reply").post(Result.Loading)
            val commentResult = articleRepo.createComment(commentParams)
            when (commentResult) {
                is Result.Success -> {
                    // The Success payload is cast through Number, so an Int 42 and a Long 42 both
                    // become 42L. A payload that is not a Number makes the cast throw inside the
                    // coroutine.
                    val commentData = CommentResult(
                        (commentResult.data as Number).toLong(),
                        commentParams.content,
                        commentParams.type
                    )
                    // Parent and reply ids are copied only for replies; article id, recipient and
                    // attachments are copied for both kinds.
                    if (commentParams.isReply) {
                        commentData.parentId = commentParams.parentCid
                        commentData.replyCid = commentParams.replyCid
                    }
                    commentData.articleId = commentParams.tid
                    commentData.toAuthor = commentParams.toAuthor
                    commentData.attachmentList = commentParams.attachmentList
                    // Routing follows the type field, not isReply. Type 1 publishes a comment and
                    // 2 a reply. Any other type posts nothing after Loading, yet submitting is
                    // still cleared.
                    when (commentData.type) {
                        1 -> handleCommentPublish(commentParams.tid, commentData, isCommentDetail)
                        2 -> handleCommentReply(commentData, isCommentDetail)
                    }
                    submitting = false
                }
                is Result.Error -> {
                    // The repository's own exception is passed through to the bus.
                    LiveDataBus.get("event_publish_comment_reply").post(
                        Result.Error(
                            commentResult.exception
                        )
                    )
                    submitting = false
                }
                else -> {
                    // Any other Result variant, such as Loading, is turned into a generic Error.
                    LiveDataBus.get("event_publish_comment_reply")
                        .post(Result.Error(kotlin.Exception("commentOnArticle error")))
                    submitting = false
                }
            }
        }
    }

    /**
     * 编辑评论或回复
     *
     * * @param editParams
     */
    fun editCommentOnArticle(editParams: CommentEditParams) {
        submitting = true
        viewModelScope.launch(Dispatchers.IO) {
            // Uses a separate channel from creation, so edit observers don't receive create
            // events.
            LiveDataBus.get("event_edit_comment_reply").post(Result.Loading)
            val commentResult = articleRepo.updateComment(editParams)
            when (commentResult) {
                is Result.Success -> {
                    // Only id, content, type and attachments are filled in; the edit result
                    // carries no author, article or parent ids.
                    val commentData = CommentResult(
                        (commentResult.data as Number).toLong(),
                        editParams.content,
                        editParams.type
                    )
                    commentData.attachmentList = editParams.attachmentList
                    LiveDataBus.get("event_edit_comment_reply").post(Result.Success(commentData))
                    submitting = false
                }
                is Result.Error -> {
                    LiveDataBus.get("event_edit_comment_reply").post(
                        Result.Error(
                            commentResult.exception
                        )
                    )
                    submitting = false
                }
                else -> {
                    LiveDataBus.get("event_edit_comment_reply")
                        .post(Result.Error(kotlin.Exception("editCommentOnArticle error")))
                    submitting = false
                }
            }
        }
    }

    /**
     * 删除评论
     *
     * @param articleId
     */
    fun removeComment(commentId: Long, articleId: Long): LiveData<Result<MomentContentBinding>> {
        // A new LiveData per call, so the caller must observe the returned instance, not a shared
        // field.
        val commentResult = MutableLiveData<Result<MomentContentBinding>>()
        viewModelScope.launch(Dispatchers.IO) {
            commentResult.postValue(
                try {
                    // This Loading and the final value both use postValue. If the main thread
                    // hasn't handled the first post before the second arrives, observers may see
                    // only the final value.
                    commentResult.postValue(Result.Loading)
                    val result = repository.deleteComment(articleId, commentId)
                    if (result is Result.Success) {
                        // The deleted comment's id is stored in the articleId field of the
                        // binding, with null content and status 0.
                        Result.Success(MomentContentBinding(ContentType.Comment, true, articleId = commentId, content = null, status = 0))
                    } else {
                        Result.Error(kotlin.Exception("removeComment error"))
                    }
                } catch (e: Exception) {
                    Result.Error(e)
                }
            )
        }
        return commentResult
    }

    /**
     * 删除回复
     *
     * @param articleId
     */
    fun removeReply(articleId: Long, replyId: Long): LiveData<Result<MomentContentBinding>> {
        // Replies are deleted through the same deleteComment call as comments, with the reply id
        // in the comment-id position. The parameter order here puts articleId first, unlike
        // removeComment.
        val replyResult = MutableLiveData<Result<MomentContentBinding>>()
        viewModelScope.launch(Dispatchers.IO) {
            replyResult.postValue(
                try {
                    replyResult.postValue(Result.Loading)
                    val result = repository.deleteComment(articleId, replyId)
                    if (result is Result.Success) {
                        // Only the type, the flag and the id are set; the other binding fields
                        // keep their defaults.
                        Result.Success(MomentContentBinding(ContentType.Reply, true, articleId = replyId))
                    } else {
                        Result.Error(kotlin.Exception("removeComment removeReply"))
                    }
                } catch (e: Exception) {
                    Result.Error(e)
                }
            )
        }
        return replyResult
    }

}

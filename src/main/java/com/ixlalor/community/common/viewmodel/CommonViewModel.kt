/*
 * Holds the state behind content actions on a detail screen: pinning comments, removing an article
 * from a moment, and a multi-step report flow. Reporting begins with a select call that records
 * the target kind and id and fires postResult, then refreshReportTypes loads the reasons for that
 * kind, selectReportReason stores the chosen reason, and submitResult sends the report. The report
 * steps share the mutable reportType, targetId and cached reasons, so submitting only works after
 * a target and a reason have been set. Network work runs on Dispatchers.IO and results come back
 * through LiveData.
 */
package com.ixlalor.community.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.base.BaseApp
import app.circle2.ContentActionApi
import app.event.OneShotEvent
import app.model.AttachmentListener
import app.model.CommentDto
import app.model.ContentType
import app.model.MomentContentBinding
import app.model.ReportType
import app.result.Result
import app.util.LoginChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.error.MessageException

class CommonViewModel(private val repository: ContentActionApi) : ViewModel() {

    companion object {
    }

    /**
     * Set only by the select methods; its type value is both the report payload's type and the key
     * into the cached reasons.
     */
    var reportType: ContentType? = null
        private set
    var targetId: Long? = null
        private set
    /**
     * Maps a numeric content type to the reasons that apply to it; filled once and then reused.
     */
    private var reportTypesByContent = mutableMapOf<Int, MutableList<ReportType>>()

    fun stickyComment(articleId: Long, commentId: Long, isStick: Boolean): LiveData<Result<Boolean>> {
        val liveData = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            // When logged out, NoNetwork is returned without calling the repository. A true
            // isStick unsticks the comment and a false one sticks it.
            val result =
                if (!LoginChecker.isLoggedIn(BaseApp.getInstance())) Result.NoNetwork
                else if (isStick) repository.unstickComment(articleId, commentId) else repository.stickComment(
                    articleId,
                    commentId
                )
            liveData.postValue(result)
        }
        return liveData
    }

    fun selectArticle(id: Long) {
        reportType = ContentType.Thread
        targetId = id
        postResult.postValue(OneShotEvent(Unit))
    }

    var config: AttachmentListener? = null

    fun selectComment(comment: CommentDto) {
        targetId = comment.id
        // A root comment is reported as Comment and any nested one as Reply.
        reportType = if (comment.isRootComment) ContentType.Comment else ContentType.Reply
        postResult.postValue(OneShotEvent(Unit))
    }

    fun selectReplyTarget(replyId: Long) {
        reportType = ContentType.Post
        targetId = replyId
        postResult.postValue(OneShotEvent(Unit))
    }

    private val reportTypeTrigger = MutableLiveData<ContentType>()
    /**
     * Each new trigger value drops the previous load and emits Loading, then the cached or fetched
     * reasons.
     */
    val reportTypes = reportTypeTrigger.switchMap {
        liveData<Result<List<ReportType>>>(Dispatchers.IO) {
            emit(Result.Loading)
            emit(getReportTypesFromNet())
        }
    }

    /**
     * Does nothing until a target has been selected; it sets the value directly, so call it on the
     * main thread.
     */
    fun refreshReportTypes() {
        reportType?.let {
            reportTypeTrigger.value = it
        }
    }

    private val commentEventSource = MutableLiveData<OneShotEvent<CommentDto>>()
    val commentEvent: LiveData<OneShotEvent<CommentDto>>
        get() = commentEventSource

    fun emitComment(comment: CommentDto) {
        commentEventSource.postValue(OneShotEvent(comment))
    }

    private val submitInput = MutableLiveData<String>()

    val submitResult = submitInput.switchMap { input: String ->
        liveData<OneShotEvent<Result<Boolean>>>(Dispatchers.IO) {
            // These are read when the submit runs, not when the screen opened, so they reflect the
            // latest selection.
            val type = reportType?.type
            // A switchMap result only updates while observed, so this is null unless reportReason
            // has an observer.
            val reason = reportReason.value
            val id = targetId

            // Any missing piece ends the flow with a single Error and no Loading or network call.
            if (type == null || reason == null || id == null) {
                emit(OneShotEvent(Result.Error(MessageException(message = "There may be parameters that are null"))))
                return@liveData
            }

            emit(OneShotEvent(Result.Loading))
            val result = repository.reportContent(type, id, reason.id, input)
            emit(OneShotEvent(result))
        }
    }

    fun selectReportReason(reason: ReportType?) {
        reasonInput.value = reason
        // Post targets are reported without analytics; Thread uses thread_ keys and every other
        // type uses post_ keys.
        if (reportType != ContentType.Post) {
            Analytics.logEvent(if (reportType == ContentType.Thread) "thread_report_reason" else "post_report_reason") {
                putString("screen_name", "Post_PostDetails")
                if (reportType == ContentType.Thread) {
                    putObject(key = "thread_id", value = targetId)
                } else {
                    putObject(key = "post_id", value = targetId)
                }
                putObject(key = "type", value = reason?.name)
            }
        }
    }

    fun submitResult(content: String?) {
        submitInput.value = content
        if (reportType != ContentType.Post) {
            Analytics.logEvent(if (reportType == ContentType.Thread) "thread_report_submit" else "post_report_submit") {
                putString("screen_name", "Post_PostDetails")
                if (reportType == ContentType.Thread) {
                    putObject(key = "thread_id", value = targetId)
                } else {
                    putObject(key = "post_id", value = targetId)
                }
            }
        }
    }

    private val reasonInput = MutableLiveData<ReportType>()
    val reportReason = reasonInput.switchMap { type: ReportType? ->
        liveData {
            emit(type)
        }
    }

    val postResult = MutableLiveData<OneShotEvent<Unit>>()

    // Report reasons are loaded once and cached per content type.
    private suspend fun getReportTypesFromNet(): Result<List<ReportType>> {
        // Only an empty map triggers a fetch, so a failed fetch caches nothing and the next call
        // tries again.
        if (reportTypesByContent.isEmpty()) {
            val result = repository.getReportReasons()

            if (result !is Result.Success) {
                return result
            }

            // Groups by each reason's type; for example, reasons typed 1, 1, 2 become {1: [a, b],
            // 2: [c]}.
            result.data.forEach {
                val type = it.type
                val list = reportTypesByContent[type] ?: mutableListOf()
                list.add(it)
                reportTypesByContent[type] = list
            }
        }
        val currentType = reportType?.type

        // A type with no cached reasons, including a null reportType, gives an Error, not an empty
        // list.
        return if (currentType != null && reportTypesByContent.containsKey(currentType)) {
            Result.Success(reportTypesByContent[currentType]!!)
        } else Result.Error(Exception("Unknown content type!"))
    }

    val deleteResult = MutableLiveData<Result<MomentContentBinding>>()

    fun removeArticle(articleId: Long, momentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val remove = try {
                val articleInMoment = repository.removeArticle(articleId, momentId)
                // Only a literal true counts as success; false or null becomes an Error.
                if (articleInMoment == true) {
                    Result.Success(
                        MomentContentBinding(
                            ContentType.Thread,
                            true,
                            momentId = momentId
                        )
                    )
                } else {
                    Result.Error(Exception("response data is null"))
                }
            } catch (e: Exception) {
                // Repository failures are turned into Error results, so deleteResult always gets a
                // value.
                Result.Error(e)
            }
            deleteResult.postValue(remove)
        }
    }

}

/*
 * Backs a screen that drafts, edits and publishes three kinds of content (rich article items, a
 * moment, and a poll) and pushes every outcome to the UI through LiveData. Loading runs through
 * trigger LiveData fields: a start method sets a trigger, and a switchMap runs a liveData block on
 * the IO dispatcher that emits Loading and then either the items already held in memory or a
 * repository query. Publish, save, delete and circle-list calls launch in viewModelScope and post
 * Loading and then a Result. The plain flags and lists are shared between the UI and these
 * coroutines. The many single-shot UI signals are wrapped in OneShotEvent.
 */
package com.ixlalor.community.publisher.viewmodel

import android.content.Context
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApp
import app.article.ArticleResultInfo
import app.article.MomentInfo
import app.circle2.CircleJoinedListRepository
import com.ixlalor.community.bus.LiveDataBus
import app.mention.ContentInfo
import app.publisher.ui.ArticleDraftMapper
import app.publisher.ui.PublisherConverter
import publish.ui.ArticleCursorController
import publish.ui.ArticleDragController
import publish.ui.ArticleItemMerger
import publish.ui.ArticlePublisherController
import publish.ui.PublisherFocusInfoHelper
import app.event.OneShotEvent
import publish.event.GalleryPageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.link.Link
import app.model.RichArticleItem as ArticleItem
import app.model.ArticleTransferParams
import app.model.Attachment
import app.model.AttachmentListener
import app.model.CircleInfo
import app.model.EditParams
import app.model.ExtendBody
import app.model.CircleParams as JoinedParams
import app.model.SlimUserInfo as SelectionInfo
import app.model.toResetUnsetIds
import app.article.draft.PostParams
import app.article.draft.QueryDraftParams
import publisher.repository.PublisherRepository
import app.result.Result
import app.util.AppLogger
import app.util.ArticleDraftRepository
import util.isNetworkAvailable

/**
 * The joined-circle list is read from circleJoinedListRepository; the publisherRepository handles
 * every draft query, publish, update, save and delete.
 */
class PublishArticleViewModel(
    private val publisherRepository: PublisherRepository,
    private val circleJoinedListRepository: CircleJoinedListRepository
) : ViewModel() {
    companion object

    /**
     * Property initializers run top to bottom, so each of these three must be declared after the
     * one it wraps; reordering them would pass an uninitialized value into the next constructor.
     */
    private val richParser = ArticleDragController()
    val richTextAdapter = PublisherFocusInfoHelper(richParser)
    val richItemsProcessor = ArticleItemMerger(richTextAdapter)

    private var selectedItem: ArticleItem? = null
    @set:JvmName("assignArticleContent")
    var articleContent: Editable? = null
    var moment: ArticleTransferParams? = null
    private var draft: AttachmentListener? = null
    @set:JvmName("assignPollMode")
    var pollMode: Boolean = false
    private var saving: Boolean = false
    private var uploading: Boolean = false
    @set:JvmName("assignIsRequestPending")
    var isRequestPending: Boolean = false
    var momentDetail: MomentInfo? = null
    private var circleList: List<CircleInfo>? = null
    private var draftChanged: Boolean = false
    @set:JvmName("assignLocked")
    var locked: Boolean = false
    /**
     * Reads the same flag as locked and isLocked(); isEditable() returns its negation.
     */
    val isEditing: Boolean get() = locked
    /**
     * Every assignment, even of an unchanged value, also emits a toggle event through
     * wrapPollItems, which uses setValue, so this must be set on the main thread.
     */
    var postToggle: Boolean = false
        set(value) { field = value; wrapPollItems(value) }
    @set:JvmName("assignPollData")
    var pollData: Attachment? = null
    @set:JvmName("assignMomentData")
    var momentData: ExtendBody? = null
    private var pollItem: CircleInfo? = null
    /**
     * pollItems is only refilled from richItems by syncPollItems while pollMode is true;
     * getCurrentItems prefers it over richItems only in poll mode.
     */
    val pollItems: MutableList<ArticleItem> = ArrayList()
    val richItems: MutableList<ArticleItem> = ArrayList()
    var editor: ArticlePublisherController? = null
    val selectedPollItemLive = MutableLiveData<CircleInfo>()
    private var postEnabled: Boolean = false
    val postEnabledLive = MutableLiveData<Boolean>()
    private var publishing: Boolean = false
    private val publishResultLive = MutableLiveData<Result<ArticleResultInfo>>()
    val publishResult: LiveData<Result<ArticleResultInfo>> = publishResultLive
    @set:JvmName("assignUserId")
    var userId: Long = 0
    @set:JvmName("assignDraftState")
    var draftState: ArticleCursorController? = null
    private val pageStateLive = MutableLiveData<OneShotEvent<ContentInfo>>()
    val pageState: LiveData<OneShotEvent<ContentInfo>> = pageStateLive
    private val refreshLive = MutableLiveData<OneShotEvent<Unit>>()
    val refresh: LiveData<OneShotEvent<Unit>> = refreshLive
    private val toggleLive = MutableLiveData<OneShotEvent<Boolean>>()
    val toggle: LiveData<OneShotEvent<Boolean>> = toggleLive
    private val urlLive = MutableLiveData<OneShotEvent<String>>()
    val url: LiveData<OneShotEvent<String>> = urlLive
    lateinit var articleHint: String
    val clearLive = MutableLiveData<OneShotEvent<Unit>>()
    val clear: LiveData<OneShotEvent<Unit>> = clearLive
    val closeLive = MutableLiveData<OneShotEvent<Unit>>()
    val close: LiveData<OneShotEvent<Unit>> = closeLive
    private val selectedEventLive = MutableLiveData<SelectionInfo>()
    val selectedEvent: LiveData<SelectionInfo> = selectedEventLive
    private val toastLive = MutableLiveData<Link>()
    val toast: LiveData<Link> = toastLive

    // Set once the moment has been loaded, so later requests reuse momentDetail.
    private var loadingMoment: Boolean = false
    /**
     * Each trigger feeds one switchMap below. Setting a new value starts a fresh liveData block,
     * and the observed LiveData then follows only the newest block.
     */
    private val momentTrigger = MutableLiveData<QueryDraftParams>()
    private val editMomentTrigger = MutableLiveData<EditParams>()
    private val richItemsTrigger = MutableLiveData<QueryDraftParams>()
    private val editArticleTrigger = MutableLiveData<EditParams>()
    private val pollItemsTrigger = MutableLiveData<QueryDraftParams>()
    private val editPollItemsTrigger = MutableLiveData<EditParams>()

    val circleListEvent = MutableLiveData<OneShotEvent<Result<List<CircleInfo>>>>()
    private val savingStateLive = MutableLiveData<Result<Boolean>>()
    private val deleteStateLive = MutableLiveData<Result<Boolean>>()
    val pollEndTimeLive = MutableLiveData<OneShotEvent<Unit>>()
    val pollEndTime: LiveData<OneShotEvent<Unit>> = pollEndTimeLive
    val hideKeyboardLive = MutableLiveData<OneShotEvent<Unit>>()
    val hideKeyboard: LiveData<OneShotEvent<Unit>> = hideKeyboardLive
    private val addPollOptionLive = MutableLiveData<OneShotEvent<Unit>>()
    val addPollOption: LiveData<OneShotEvent<Unit>> = addPollOptionLive
    private val showDeletePopLive = MutableLiveData<OneShotEvent<Unit>>()
    val showDeletePop: LiveData<OneShotEvent<Unit>> = showDeletePopLive

    /**
     * Returns a new ArrayList copy, so later edits to richItems do not change a list that was
     * already emitted. It returns null when richItems is empty, which lets callers fall back to a
     * repository query.
     */
    private fun wrapRichItems(): Result.Success<List<ArticleItem>>? {
        return if (richItems.isNotEmpty()) {
            Result.Success(ArrayList(richItems))
        } else {
            null
        }
    }

    // Items already held in memory take precedence over loading them again.
    private fun getCurrentItems(): Result<List<ArticleItem>>? {
        return if (pollMode) {
            if (pollItems.isNotEmpty()) Result.Success(ArrayList(pollItems)) else wrapRichItems()
        } else {
            wrapRichItems()
        }
    }

    /**
     * The query runs only until it first succeeds. After that, every trigger re-emits the cached
     * momentDetail. A failed query leaves momentDetail null, so the result is MomentInfo.empty().
     */
    val momentLiveData: LiveData<Result<MomentInfo>> = momentTrigger
        .switchMap { params ->
            liveData(Dispatchers.IO) {
                emit(Result.Loading)
                if (!loadingMoment) {
                    val result = publisherRepository.queryMomentFromDrafts(params)
                    if (result is Result.Success) {
                        loadingMoment = true
                        momentDetail = result.data
                    }
                }
                val info = momentDetail ?: MomentInfo.empty()
                // info is the same object held in momentDetail, not a copy, so the selected circle
                // is applied to the cached moment on every trigger.
                pollItem?.let {
                    info.updateCircleJoined(it)
                }
                emit(Result.Success(info))

            }
        }

    /**
     * Shares the loadingMoment flag with momentLiveData: whichever path runs first marks the
     * moment as loaded, and after that the other path reuses momentDetail instead of loading it
     * again.
     */
    val editMomentLiveData: LiveData<Result<MomentInfo>> = editMomentTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            // The flag is set before mapping, unlike momentLiveData. If moment is null,
            // momentDetail stays null and the empty MomentInfo is emitted.
            if (!loadingMoment) {
                loadingMoment = true
                momentDetail = moment?.let { with(ArticleDraftMapper) { it.toDraftModel(params.context) } }
            }
            emit(Result.Success(momentDetail ?: MomentInfo.empty()))
        }
    }

    val richItemsLiveData: LiveData<Result<List<ArticleItem>>> = richItemsTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            // A repository query happens only when both in-memory lists are empty. For example,
            // with 3 items in richItems and pollMode false, those 3 items are emitted without
            // touching drafts.
            val result = getCurrentItems() ?: publisherRepository.queryArticleFromDrafts(params, moment)
            emit(result)
        }
    }

    val editArticleLiveData: LiveData<Result<List<ArticleItem>>> = editArticleTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val result = getCurrentItems() ?: publisherRepository.queryArticleEdit(params)
            emit(result)
        }
    }


    val pollItemsLiveData: LiveData<Result<List<ArticleItem>>> = pollItemsTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val result = getCurrentItems() ?: publisherRepository.queryPollFromDrafts(params, moment)
            emit(result)
        }
    }

    /**
     * Returns true when the device is offline, after resetting publishing and posting NoNetwork,
     * so each publish method can stop at its first step.
     */
    private fun handleNoNetwork(): Boolean {
        if (!isNetworkAvailable(BaseApp.instance)) {
            publishing = false
            publishResultLive.postValue(Result.NoNetwork)
            return true
        }
        return false
    }

    /**
     * In poll mode this overwrites pollItems with the current richItems. For example, 5 poll items
     * and 3 rich items leave 3 poll items, so the next getCurrentItems in poll mode returns those
     * 3.
     */
    private fun syncPollItems() {
        if (pollMode) {
            pollItems.clear()
            pollItems.addAll(richItems)
        }
    }

    val editPollItemsLiveData: LiveData<Result<List<ArticleItem>>> = editPollItemsTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val result = getCurrentItems() ?: publisherRepository.queryPollEdit(params)
            emit(result)
        }
    }


    fun getSavingStateLive(): LiveData<Result<Boolean>> = savingStateLive





    fun getDraftStateValue(): ArticleCursorController? = draftState

    fun getUserIdValue(): Long = userId

    fun getMomentDetailValue(): MomentInfo? = momentDetail

    fun getMomentDataValue(): ExtendBody? = momentData

    fun getPollDataValue(): Attachment? = pollData

    fun getPollItemValue(): CircleInfo? = pollItem

    fun getRichItemsValue(): List<ArticleItem> = richItems

    fun getSelectedItemValue(): ArticleItem? = selectedItem

    fun getArticleContentValue(): Editable? = articleContent


    fun isRequestPendingValue(): Boolean = isRequestPending

    /**
     * Returns false when no editor is attached.
     */
    fun isEditorVideoAttached(): Boolean = editor?.videoAttached == true

    fun clearPollData() {
        pollData = null
        momentData = null
    }

    /**
     * Uses setValue for the clear event, so this must be called on the main thread.
     */
    fun resetState() {
        clearLive.setValue(OneShotEvent(Unit))
        isRequestPending = false
        editor?.videoAttached = false
    }

    /**
     * Syncs poll items before firing the trigger, so the switchMap sees the latest lists. userId
     * and articleHint are read at call time. An unset articleHint throws
     * UninitializedPropertyAccessException, and userId is still 0 if getUserInfo has not finished.
     */
    fun startRichItems(context: Context) {
        syncPollItems()
        richItemsTrigger.value =
            QueryDraftParams(context, userId, 1, articleHint)
    }

    fun startEditArticle(context: Context) {
        syncPollItems()
        // moment!! throws when moment is null, so moment must be assigned before any startEdit
        // method is called.
        editArticleTrigger.value =
            EditParams(context, moment!!, articleHint)
    }

    fun startMoment(context: Context) {
        momentTrigger.value =
            QueryDraftParams(context, userId, 2, articleHint)
    }

    /**
     * The first call with no cached list loads it on the IO dispatcher. Later calls re-post the
     * cached list immediately, with no Loading state.
     */
    fun loadCircleList() {
        if (circleList.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                circleListEvent.postValue(OneShotEvent(Result.Loading))
                try {
                    val result = circleJoinedListRepository.getJoinedCircles(
                        JoinedParams(1)
                    )
                    // A non-Success result leaves circleList null, so the code below reports an
                    // empty success rather than an error. Only a thrown exception posts Error.
                    if (result is Result.Success) {
                        circleList = result.data
                    }
                    if (circleList.isNullOrEmpty()) {
                        circleListEvent.postValue(OneShotEvent(Result.Success(ArrayList<CircleInfo>())))
                    } else {
                        // Called on the cached list itself before posting it, so the cached
                        // circleList also holds the result of this call.
                        circleList!!.toResetUnsetIds()
                        circleListEvent.postValue(OneShotEvent(Result.Success(circleList!!)))
                    }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(
                        "PublishArticleViewModel",
                        "handleMyCircles error",
                        e
                    )
                    circleListEvent.postValue(OneShotEvent(Result.Error(e)))
                }
            }
        } else {
            circleListEvent.postValue(OneShotEvent(Result.Success(circleList!!)))
        }
    }

    fun startEditMoment(context: Context) {
        editMomentTrigger.value =
            EditParams(context, moment!!, articleHint)
    }

    fun startPollItems(context: Context) {
        syncPollItems()
        pollItemsTrigger.value =
            QueryDraftParams(context, userId, 4, articleHint)
    }

    fun startEditPollItems(context: Context) {
        syncPollItems()
        // The final argument is read from the same moment, which also must be non-null here.
        editPollItemsTrigger.value =
            EditParams(
                context,
                moment!!,
                articleHint,
                moment!!.isCanEditAllPollInfo
            )
    }

    /**
     * publishing is set synchronously before the coroutine starts, so isPublishing() is already
     * true when this returns. It goes back to false after the request or in handleNoNetwork.
     */
    fun publishArticle(items: List<ArticleItem>) {
        publishing = true
        viewModelScope.launch(Dispatchers.IO) {
            if (handleNoNetwork()) return@launch
            publishResultLive.postValue(Result.Loading)
            // hasMomentDraft() is true only when moment exists and its isEdit is true; then the
            // existing article is updated, with -1L used as the id if moment has become null.
            val resultData = if (!hasMomentDraft()) {
                publisherRepository.publishArticle(items)
            } else {
                val id = moment?.articleId ?: -1L
                publisherRepository.updateArticle(id, items)
            }
            publishing = false
            // Success data is converted with toLong() into ArticleResultInfo. An Error keeps its
            // exception, and any other Result variant is reported as a generic Error.
            if (resultData is Result.Success) {
                publishResultLive.postValue(
                    Result.Success(
                        ArticleResultInfo(
                            resultData.data.toLong()
                        )
                    )
                )
            } else if (resultData is Result.Error) {
                publishResultLive.postValue(
                    Result.Error(resultData.exception)
                )
            } else {
                publishResultLive.postValue(
                    Result.Error(Exception("publishArticle error"))
                )
            }
        }
    }

    fun publishMoment(postParams: PostParams) {
        publishing = true
        viewModelScope.launch(Dispatchers.IO) {
            if (handleNoNetwork()) return@launch
            publishResultLive.postValue(Result.Loading)
            val resultData = if (!hasMomentDraft()) {
                publisherRepository.publishMoment(postParams)
            } else {
                // Unlike the article and poll paths, the update passes only postParams, with no
                // article id taken from moment.
                publisherRepository.updateMoment(postParams)
            }
            publishing = false
            if (resultData is Result.Success) {
                publishResultLive.postValue(
                    Result.Success(
                        ArticleResultInfo(
                            resultData.data.toLong()
                        )
                    )
                )
            } else if (resultData is Result.Error) {
                publishResultLive.postValue(
                    Result.Error(resultData.exception)
                )
            } else {
                publishResultLive.postValue(
                    Result.Error(Exception("publishMoment error"))
                )
            }
        }
    }

    fun publishPoll(items: List<ArticleItem>) {
        publishing = true
        viewModelScope.launch(Dispatchers.IO) {
            if (handleNoNetwork()) return@launch
            publishResultLive.postValue(Result.Loading)
            val resultData = if (!hasMomentDraft()) {
                publisherRepository.publishPoll(items)
            } else {
                val id = moment?.articleId ?: -1L
                publisherRepository.updatePoll(id, items)
            }
            publishing = false
            if (resultData is Result.Success) {
                publishResultLive.postValue(
                    Result.Success(
                        ArticleResultInfo(
                            resultData.data.toLong()
                        )
                    )
                )
            } else if (resultData is Result.Error) {
                publishResultLive.postValue(
                    Result.Error(resultData.exception)
                )
            } else {
                publishResultLive.postValue(
                    Result.Error(Exception("publishPoll error"))
                )
            }
        }
    }

    /**
     * Wraps 2 when flag is true and 1 when false; setPageVisible forwards here, and setValue means
     * the main thread is required.
     */
    fun showPageState(flag: Boolean) {
        pageStateLive.setValue(OneShotEvent(ContentInfo(if (flag) 2 else 1)))
    }

    fun setPageVisible(visible: Boolean) = showPageState(visible)

    fun isSaving(): Boolean = saving

    fun isPollMode(): Boolean = pollMode

    fun isDraftChanged(): Boolean = draftChanged

    fun isUploading(): Boolean = uploading

    fun isPublishing(): Boolean = publishing

    fun isLocked(): Boolean = locked


    fun getDraft(): AttachmentListener? = draft

    fun isEditable(): Boolean = !locked

    /**
     * Returns false when moment is null.
     */
    fun hasMomentDraft(): Boolean = moment?.isEdit ?: false

    /**
     * True only when both pollData and momentData are null, the state clearPollData leaves behind.
     */
    fun isPollDataEmpty(): Boolean = pollData == null && momentData == null

    fun emitRefresh() {
        refreshLive.setValue(OneShotEvent(Unit))
    }

    fun emitClose() {
        closeLive.setValue(OneShotEvent(Unit))
    }

    /**
     * postValue can be called from any thread, but several posts made before the main thread runs
     * deliver only the last value; the same holds for every postValue-based emit here.
     */
    fun emitHideKeyboard() {
        hideKeyboardLive.postValue(OneShotEvent(Unit))
    }

    /**
     * Publishes to a process-wide bus channel keyed by this string, so any subscriber to the same
     * key receives the view holder.
     */
    fun openGallery(viewHolder: RecyclerView.ViewHolder) {
        LiveDataBus.get("event_go_to_gallery_page").post(GalleryPageEvent(viewHolder))
    }

    fun emitSelectedEvent(info: SelectionInfo) {
        selectedEventLive.setValue(info)
    }

    fun emitUrl(url: String) {
        urlLive.setValue(OneShotEvent(url))
    }

    fun emitToast(toastLink: Link) {
        toastLive.setValue(toastLink)
    }

    fun emitPollEndTime() {
        pollEndTimeLive.postValue(OneShotEvent(Unit))
    }

    fun emitAddPollOption() {
        addPollOptionLive.postValue(OneShotEvent(Unit))
    }

    /**
     * Shares toggleLive with pickVideo, so observers get the Boolean without knowing which method
     * sent it.
     */
    fun wrapPollItems(show: Boolean) {
        toggleLive.setValue(OneShotEvent(show))
    }

    /** The shell offers a local or an embedded video, then picks it. */
    fun pickVideo(publish: Boolean) {
        toggleLive.setValue(OneShotEvent(publish))
    }

    /**
     * viewModelScope runs on the main dispatcher, so both lambdas run on the main thread. The
     * position returned by addPollOption is scrolled to 50 ms later, and the pending scroll is
     * cancelled if the ViewModel is cleared first.
     */
    fun handleAddPollOption(addPollOption: () -> Int, scrollToPosition: (Int) -> Unit) {
        viewModelScope.launch {
            val i = addPollOption()
            delay(50)
            scrollToPosition(i)
        }
    }

    /**
     * Hides the keyboard first and shows the delete popup 400 ms later. handleSelectPollEndTime
     * below follows the same pattern with a 350 ms wait.
     */
    fun handleDeletePollOption(hideKeyBoard: () -> Unit, showDeletePop: () -> Unit) {
        viewModelScope.launch {
            hideKeyBoard()
            delay(400)
            showDeletePop()
        }
    }

    fun handleSelectPollEndTime(hideKeyBoard: () -> Unit, showPop: () -> Unit) {
        viewModelScope.launch {
            hideKeyBoard()
            delay(350)
            showPop()
        }
    }


    /**
     * Emits only on a change of value. postEnabled starts false, so the calls true, true, false
     * produce two emissions, true then false, and an initial false produces none.
     */
    fun setPostEnableEvent(enable: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (enable != postEnabled) {
                postEnabled = enable
                postEnabledLive.value = enable
            }
        }
    }

    fun saveArticle(position: Int, items: List<ArticleItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            savingStateLive.postValue(Result.Loading)
            // Inside apply the bare userId is the params' own field, so the ViewModel's value must
            // be read through the qualified this; without it the params would be assigned to
            // themselves.
            val params = PublisherConverter.convert(position, items, true).apply {
                userId = this@PublishArticleViewModel.getUserIdValue()
            }
            // savingStateLive receives Loading first and then whatever Result saveDrafts returns,
            // unchanged.
            val resultData = publisherRepository.saveDrafts(params)
            savingStateLive.postValue(resultData)
        }
    }

    fun saveMoment(postParams: PostParams) {
        viewModelScope.launch(Dispatchers.IO) {
            savingStateLive.postValue(Result.Loading)
            val resultData = publisherRepository.saveDrafts(postParams)
            savingStateLive.postValue(resultData)
        }
    }

    /**
     * When no current user is found, userId keeps its previous value, 0 unless it was set earlier.
     */
    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = ArticleDraftRepository.getCurrentUser()
            user?.let {
                setUserId(it.id)
            }
        }
    }

    fun sendDeleteDraftsEvent() {
        LiveDataBus.get("event_delete_drafts").post(Unit)
    }

    fun emitDeletePop() {
        showDeletePopLive.postValue(OneShotEvent(Unit))
    }

    val deleteState: LiveData<Result<Boolean>> = deleteStateLive

    /**
     * Posts Loading and then the repository's Result to deleteState, the same pattern as the save
     * methods.
     */
    fun deleteDraftsFromDB(queryDraftParams: QueryDraftParams) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteStateLive.postValue(Result.Loading)
            val data = publisherRepository.deleteDrafts(queryDraftParams)
            deleteStateLive.postValue(data)
        }
    }

    fun setSelectedItem(item: ArticleItem?) {
        selectedItem = item
    }

    fun setArticleContent(text: Editable?) {
        articleContent = text
    }


    fun setDraft(newDraft: AttachmentListener?) {
        draft = newDraft
    }

    fun setPollMode(mode: Boolean) {
        pollMode = mode
    }

    fun setSaving(save: Boolean) {
        saving = save
    }

    fun setUploading(upload: Boolean) {
        uploading = upload
    }

    fun setRequestPending(pending: Boolean) {
        isRequestPending = pending
    }


    fun setDraftChanged(changed: Boolean) {
        draftChanged = changed
    }

    fun setLocked(lock: Boolean) {
        locked = lock
    }

    fun setPollData(data: Attachment?) {
        pollData = data
    }

    fun setMomentData(data: ExtendBody?) {
        momentData = data
    }

    fun setPollItem(item: CircleInfo?) {
        pollItem = item
    }

    /**
     * A plain field write, also called from getUserInfo on the IO dispatcher.
     */
    fun setUserId(id: Long) {
        userId = id
    }

    fun setDraftState(state: ArticleCursorController?) {
        draftState = state
    }
}

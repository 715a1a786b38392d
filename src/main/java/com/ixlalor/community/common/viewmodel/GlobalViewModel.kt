/*
 * Holds app-wide state shared across screens: unread message counts, the logged-in user's
 * settings, global settings, the credit config and push switch results, all exposed as LiveData.
 * Public methods start work on the IO dispatcher through the repositories and publish results with
 * postValue, so observers get them on the main thread. Global settings live in memory and are also
 * persisted as JSON in DataStore, which is read when memory is empty. Attachment upload runs in
 * two steps, file upload then attachment record save, and updates the Attachment's observable
 * flags on the main thread. Logout clears the count, user, token and credit config.
 */
package com.ixlalor.community.common.viewmodel

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.base.BaseApp
import app.circle2.ImageRepository
import app.circle2.GlobalRepository
import app.common.util.AppInfo
import app.datastore.DataStore
import app.event.OneShotEvent
import app.local.dao.UserDao
import app.model.ArticleReport
import app.model.Attachment
import app.model.NewMessageCount
import app.model.UserSettings
import app.result.Result
import app.util.AppLogger
import app.util.GsonHelper
import app.util.LoginChecker
import app.util.UserInfoUtils
import app.util.messageOrDefault
import app.util.showToast
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oss.model.GlobalSettingInfo
import oss.model.ImageResult
import oss.model.VideoResult
import oss.model.toOssAttachment

class GlobalViewModel(
    private val globalRepository: GlobalRepository,
    private val imageRepository: ImageRepository,
    val userDao:UserDao
) : ViewModel() {
    /**
     * Written from two places: fetched counts from getNewMessageCount and local changes from
     * updateNotificationCounts. Logout resets it to null.
     */
    private val _newMessageCount = MutableLiveData<NewMessageCount>()
    val newMessageCount: LiveData<NewMessageCount> = _newMessageCount

    private val _globalSettingInfo = MutableLiveData<GlobalSettingInfo>()
    /**
     * Read only by getOrLoadGlobalSettings, as the in-memory layer checked before DataStore.
     */
    private val globalSettingInfo: LiveData<GlobalSettingInfo> = _globalSettingInfo

    private val _loggedInUser = MutableLiveData<Result<UserSettings>>()
    val loggedInUser: LiveData<Result<UserSettings>> = _loggedInUser

    /**
     * Holds the (key, switch value) pair from setPushSwitchState. Each new pair restarts the
     * request in pushSwitchState.
     */
    private val userCountryCode = MutableLiveData<Pair<String, Boolean>>()
    /**
     * The request runs only while pushSwitchState is observed. On success it emits the same (key,
     * Boolean) pair. On Result.Error it emits (key, exception), so observers must check the second
     * value's type. Any other Result emits nothing.
     */
    val pushSwitchState: LiveData<OneShotEvent<Pair<String, Any>>> =
        userCountryCode.switchMap {
            liveData {
                when (val result = globalRepository.setSwitch(it.first, it.second)) {
                    is Result.Success -> {
                        emit(OneShotEvent(it))
                    }
                    is Result.Error ->
                        emit(OneShotEvent(Pair(it.first, result.exception)))
                    else -> {}
                }
            }
        }

    /**
     * Carries NoNetwork when logout is called while not logged in, then Loading, then Success
     * wrapped in a OneShotEvent so the success is handled only once.
     */
    private val _logOutSuccess = MutableLiveData<Result<OneShotEvent<Unit>>>()
    val logOutSuccess: LiveData<Result<OneShotEvent<Unit>>> = _logOutSuccess

    private val _creditConfigCache = MutableLiveData<ArticleReport>()

    // 服务器返回积分配置
    val creditsConfig: LiveData<ArticleReport> = _creditConfigCache

    // 保护请求并发
    private val requestInProgress = AtomicBoolean(false)

    /**
     * Marks a failed attachment so the user can retry, and shows the error text from
     * startUploadAttachment as a toast.
     */
    private suspend fun setUploadFail(attachmentUiModel: Attachment, uploadError: String?) {
        // The fields and the toast are set on the main thread, because this runs from an IO
        // coroutine and the fields' observers change views.
        withContext(Dispatchers.Main) {
            attachmentUiModel.retryEnabled.set(true)
            attachmentUiModel.progressVisible.set(false)
            attachmentUiModel.errorVisible.set(true)
            BaseApp.instance.showToast(uploadError, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Returns (true, null) on success and (false, message) on failure. The message is null when
     * the failing Result is not an Error. Image and video results take the same steps: fill in
     * missing size, save the attachment record, store the first id, then switch the flags to
     * preview.
     */
    private suspend fun startUploadAttachment(
        isImage: Boolean,
        uri: Uri,
        attachmentUiModel: Attachment
    ): Pair<Boolean, String?> {
        val result = if (isImage) {
            imageRepository.uploadImage(uri)
        } else {
            imageRepository.uploadFile(uri)
        }
        // A Success with null data counts as a failure, and its message is null.
        if (!(result is Result.Success && result.data != null)) {
            return Pair(
                first = false,
                second = (result as? Result.Error)?.exception?.messageOrDefault()
            )
        }
        val uploadResult = result.data
        val localAttachmentInfo = attachmentUiModel.localAttachmentInfo
        when (uploadResult) {
            is ImageResult -> {

                // The server size is replaced only when it is missing (0 or less) and a local size
                // is known. Example: server width 0 and local width 1080 give 1080. Server width 0
                // and local width 0 keep 0.
                if (uploadResult.imgWidth <= 0 && localAttachmentInfo.sourceWidth > 0) {
                    uploadResult.imgWidth = localAttachmentInfo.sourceWidth
                }
                if (uploadResult.imgHeight <= 0 && localAttachmentInfo.sourceHeight > 0) {
                    uploadResult.imgHeight = localAttachmentInfo.sourceHeight
                }
                val attachResult =
                    imageRepository.saveAttachments(arrayOf(uploadResult.toOssAttachment()))
                if (!(attachResult is Result.Success && attachResult.data != null)) {
                    return Pair(
                        first = false,
                        second = (attachResult as? Result.Error)?.exception?.messageOrDefault()
                    )
                }
                // Only the first returned id is used. An empty list leaves attachId as the upload
                // returned it, yet the upload still counts as a success.
                val attachmentIdList = attachResult.data
                AppLogger.errorWithTag("", "image attachmentIdList size = ${attachmentIdList.size}")
                if (attachmentIdList.isNotEmpty()) {
                    uploadResult.attachId = attachmentIdList[0].toLong()
                }
                // The result is stored on the model before the preview flag is set, so a preview
                // observer can read it.
                attachmentUiModel.imageResult = uploadResult
                withContext(Dispatchers.Main) {
                    attachmentUiModel.progressVisible.set(false)
                    attachmentUiModel.errorVisible.set(false)
                    attachmentUiModel.previewVisible.set(true)
                }
                return Pair(first = true, second = null)
            }
            is VideoResult -> {
                if (uploadResult.videoWidth <= 0 && localAttachmentInfo.sourceWidth > 0) {
                    uploadResult.videoWidth = localAttachmentInfo.sourceWidth
                }
                if (uploadResult.videoHeight <= 0 && localAttachmentInfo.sourceHeight > 0) {
                    uploadResult.videoHeight = localAttachmentInfo.sourceHeight
                }
                val attachResult =
                    imageRepository.saveAttachments(arrayOf(uploadResult.toOssAttachment()))
                if (!(attachResult is Result.Success && attachResult.data != null)) {
                    return Pair(
                        first = false,
                        second = (attachResult as? Result.Error)?.exception?.messageOrDefault()
                    )
                }
                val attachmentIdList = attachResult.data
                AppLogger.errorWithTag("", "video attachmentIdList size = ${attachmentIdList.size}")
                if (attachmentIdList.isNotEmpty()) {
                    uploadResult.attachId = attachmentIdList[0].toLong()
                }
                attachmentUiModel.videoResult = uploadResult
                withContext(Dispatchers.Main) {
                    attachmentUiModel.progressVisible.set(false)
                    attachmentUiModel.errorVisible.set(false)
                    attachmentUiModel.previewVisible.set(true)
                }
                return Pair(first = true, second = null)
            }
            else -> return Pair(first = false, second = "startUploadAttachment error")
        }
    }

    /**
     * A failed request posts nothing, so the cache stays empty and a later loadCreditConfig tries
     * again.
     */
    private suspend fun getCreditConfigFromServer() {
        val result = globalRepository.getUserCreditConfig()
        if (result is Result.Success) {
            // 缓存更新至当前登录 session有效
            _creditConfigCache.postValue(result.data)
        }
    }

    /**
     * Returns null when nothing is stored under the key or when parsing throws. Parse errors are
     * logged, not thrown.
     */
    private fun loadGlobalSettingsFromCache(): GlobalSettingInfo? {
        try {
            val globalSettingJson = DataStore.getValue("global_setting_info", "")
            if (globalSettingJson.isNotEmpty()) {
                return GsonHelper.fromJson(globalSettingJson, GlobalSettingInfo::class.java)
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("GlobalViewModel", "error", e)
        }
        return null
    }

    /**
     * When not logged in, posts Result.NoNetwork at once without a request. When logged in but
     * currentUser is null, posts nothing.
     */
    fun getUserSettings(){
        if(!LoginChecker.isLoggedIn(BaseApp.instance)){
            _loggedInUser.postValue(Result.NoNetwork)
            return
        }
        viewModelScope.launch (Dispatchers.IO){
            val user = BaseApp.instance.currentUser
            if (user != null) {
                val userSettingsResult = globalRepository.getUserSettings(user.id)
                _loggedInUser.postValue(userSettingsResult as Result<UserSettings>)
            }
        }
    }
    /**
     * The analytics event is sent before the login check, so it is recorded even when logout then
     * posts NoNetwork.
     */
    fun logout(){
        Analytics.trackEvent("log_out"){
            putString("screen_name","Profile_ProfileDetails")
            putString("action","confirm")
        }
        viewModelScope.launch (Dispatchers.IO){
            if(LoginChecker.isLoggedIn(BaseApp.instance).not()){
                _logOutSuccess.postValue(Result.NoNetwork)
                return@launch
            }
            // Steps run in order: UI state is cleared and Loading is posted before local user
            // rows, the stored session and the token are removed. Success is posted only after all
            // of them, and the credit config is cleared last so the next login fetches it again.
            _newMessageCount.postValue(null)
            _logOutSuccess.postValue(Result.Loading)
            userDao.deleteAllUsers()
            _loggedInUser.postValue(null)
            UserInfoUtils.logout()
            AppInfo.clearToken()
            _logOutSuccess.postValue(Result.Success(OneShotEvent(Unit)))
            _creditConfigCache.postValue(null)
        }
    }

    /**
     * With no current count, null arguments become 0. Example: like = 3 alone gives normal 0, like
     * 3, chat 0, follower 0, system 0. Otherwise the existing object is changed in place through
     * update and posted again. Note that normal is passed as comment.
     */
    fun updateNotificationCounts(
        normal:Int? = null,
        like:Int? = null,
        chat:Int? = null,
        followed:Int? = null,
        system:Int? = null,
    ) {
        // Reads the current value, not one still pending from postValue, so two quick calls can
        // both start from the older count.
        var count = _newMessageCount.value
        if (count == null) {
            count = NewMessageCount(
                normal = normal?: 0,
                like = like?: 0,
                chat = chat?: 0,
                follower = followed?: 0,
                system = system?: 0
            )
        } else {
            count.update(
                comment = normal,
                like = like,
                chat = chat,
                follower = followed,
                system = system
            )
        }
        _newMessageCount.postValue(count)
    }

    /**
     * Returns a new LiveData for each call. It receives the same model object once the upload
     * ends, whether it succeeded or failed, so callers check its flags. The flags are set here,
     * before the coroutine starts.
     */
    fun uploadAttachment(attachmentUiModel: Attachment): LiveData<Attachment> {
        val liveData = MutableLiveData<Attachment>()
        val localAttachmentInfo = attachmentUiModel.localAttachmentInfo
        attachmentUiModel.progressVisible.set(true)
        attachmentUiModel.errorVisible.set(false)
        viewModelScope.launch(Dispatchers.IO) {
            val result = startUploadAttachment(
                isImage = localAttachmentInfo.isMedia(),
                uri = localAttachmentInfo.uri,
                attachmentUiModel = attachmentUiModel
            )
            if (!result.first) {
                setUploadFail(attachmentUiModel, result.second)
            }
            liveData.postValue(attachmentUiModel)
        }
        return liveData
    }

    /**
     * Returns at once: the in-memory value if present, else the DataStore copy, which may be null.
     * The loaded value is posted to memory. Because postValue is asynchronous, calls made before
     * it is delivered read DataStore again.
     */
    fun getOrLoadGlobalSettings(): GlobalSettingInfo? {
        var globalSettingInfo = globalSettingInfo.value
        if (globalSettingInfo == null) {
            globalSettingInfo = loadGlobalSettingsFromCache()
            _globalSettingInfo.postValue(globalSettingInfo)
        }
        return globalSettingInfo
    }

    /**
     * Does nothing when no current user exists. A null count from the repository leaves the
     * current value unchanged.
     */
    fun getNewMessageCount() {
        if (BaseApp.instance.hasCurrentUser()) {
            viewModelScope.launch(Dispatchers.IO) {
                // A call made while a request is still running is dropped, not queued. The finally
                // block clears the flag even when getNewMessageCount throws.
                if(!requestInProgress.compareAndSet(false, true)){
                    return@launch
                }
                try {
                    val count = globalRepository.getNewMessageCount()
                    if (count != null) {
                        _newMessageCount.postValue(count)
                    }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("GlobalViewModel", "getNewMessageCount error", e)
                } finally{
                    requestInProgress.set(false)
                }
            }
        }
    }


    fun loadCreditConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches only when no config is cached. A logged-out or failed state leaves it null,
            // so the next call requests it again.
            if (_creditConfigCache.value == null) {
                getCreditConfigFromServer()
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. Sending the same pair again still
     * triggers a new request.
     */
    fun setPushSwitchState(key: String, type: Boolean) {
        userCountryCode.value = Pair(key, type)
    }

    fun queryUserCountryCode() {
        viewModelScope.launch(Dispatchers.IO) {
            // The result is not used here.
            globalRepository.queryUserCountryCode()
        }
    }

    fun setAcceptedRedCoinsTerms() {
        viewModelScope.launch(Dispatchers.IO) {
            val redAccepted  = globalRepository.setAcceptedRedCoinsTerms()
            if(redAccepted is Result.Success && redAccepted.data != null){
                // Only an already-cached config is marked as accepted, in place, and then posted
                // again. With no cached config, the server call succeeds but nothing changes
                // locally.
                _creditConfigCache.value?.apply {
                    redCoinsTermsAccepted = 1
                    _creditConfigCache.postValue(this)
                }
            }
        }
    }

    /**
     * On success, posts the settings to memory and then saves them as JSON under the same key that
     * loadGlobalSettingsFromCache reads. Failed requests and serialization errors leave both
     * copies as they were.
     */
    fun fetchGlobalSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val settings = globalRepository.getSettings()
            if (settings is Result.Success) {
                try {
                    _globalSettingInfo.postValue(settings.data)
                    val globalSettingsJson = GsonHelper.toJson(settings.data)
                    if (globalSettingsJson != null) {
                        DataStore.putValue("global_setting_info", globalSettingsJson)
                    }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("GlobalViewModel", "getGlobalSetting error", e)
                }
            }
        }
    }

    companion object
}

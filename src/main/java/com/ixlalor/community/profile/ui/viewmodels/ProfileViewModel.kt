/*
 * Backs a logged-in user's profile screen: it loads the header data and the user's articles in
 * parallel, builds one flat list of card items for an adapter, pages in more articles, toggles
 * article likes, and checks for and downloads APK updates. Setting profileInfoParams through
 * loadData runs handleProfileInfo on IO, which fills userHeaderItem and inviteFriendCard and
 * rebuilds the card list. loadMore bumps page and posts loadMoreParams, which appends cards. Only
 * updateUiModelList changes uiModels, and it does so on Main, while uiModelList is a snapshot
 * copy. Version results, toasts and download progress go out as LiveData, mostly wrapped in Event.
 */
package com.ixlalor.community.profile.ui.viewmodels

import app.profile.followers.ProfileHeaderAdapter
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.circle2.ContentActionApi
import app.AppConfig
import app.base.BaseApp
import app.card.EmptyItem
import app.card.HomeUiItem
import app.card.InviteFriendCard
import app.card.UserHeaderItem
import app.card.buildCards
import com.ixlalor.community.profile.R
import app.local.dao.UserDao
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ArticleReport
import app.model.CircleArticle
import app.model.CommonListData
import api.params.ProfileInfoParams
import app.repo.ProfileRepository
import app.result.Result
import app.update2.Resource
import app.update2.VersionInfo
import app.util.ArticleLikeState
import app.util.LikeUtils
import app.util.UserInfoUtils
import app.util.saveOnSuccess
import util.isNetworkAvailable
import app.util.messageF
import java.io.File

class ProfileViewModel(
    private val repository: ProfileRepository,
    userDao: UserDao,
    private val commonRepository: ContentActionApi
) : ViewModel() {
    companion object

    /**
     * 1. Base card data
     */
    // 用户头部信息
    var userHeaderItem: UserHeaderItem? = null
    // 邀请好友 banner
    var inviteFriendCard: InviteFriendCard? = null
    // 用户积分钱包数据
    private var creditInfo: ArticleReport? = null
    // 用户作品
    private val uiModels = mutableListOf<HomeUiItem<*>>()
    /**
     * Replaced with a fresh copy on every update, so a list already handed to an adapter is not
     * changed by later edits to uiModels.
     */
    var uiModelList: List<HomeUiItem<*>> = uiModels.toList()
    // 空数据布局
    val emptyItem = EmptyItem()

    /**
     * 2. Like event
     */
    //帖子点赞结果
    private val _likeState = MutableLiveData<ArticleLikeState>()
    val likeState: LiveData<ArticleLikeState> = _likeState
    // 帖子点赞状态。key: articleId
    private val likeStateFlows = mutableMapOf<Long, MutableStateFlow<ArticleLikeState>>()

    /**
     * 3. Logged data
     */
    //登录用户信息
    val loginUserInfo = userDao.observeCurrentUser().asLiveData()
    //用户头像
    val userAvatar: String? get() = userHeaderItem?.data?.first?.avatar
    //用户昵称
    val userName: String? get() = userHeaderItem?.data?.first?.nickname

    //apk 版本信息
    private val _versionResult = MutableLiveData<Result<VersionInfo?>>()
    val versionResult: LiveData<Result<VersionInfo?>> get() = _versionResult
    //toast
    private val _toast = MutableLiveData<Event<String>>()
    val toast: LiveData<Event<String>> get() = _toast
    //quick update reminder
    private val _updateReminder = MutableLiveData<Event<VersionInfo>>()
    val updateReminder: LiveData<Event<VersionInfo>> get() = _updateReminder
    // 主动下载结果回调
    private val _downloadResult = MutableLiveData<Event<Resource<File>>>()
    val downloadResult: LiveData<Event<Resource<File>>> get() = _downloadResult
    /**
     * Keeps the running download so downloadApk can ignore repeat taps while it is active.
     */
    private var downloadJob: Job? = null

    /**
     * 1. Base card load
     */
    var page = 1
    /**
     * Holds null when no user is signed in; the pipeline then emits Loading followed by null.
     */
    private val profileInfoParams = MutableLiveData<ProfileInfoParams?>()
    // 用户个人作品
    val profileInfoLiveData: LiveData<Result<CommonListData<CircleArticle>?>?> =
        profileInfoParams.switchMap { params ->
            liveData<Result<CommonListData<CircleArticle>?>?>(Dispatchers.IO) {
                // Checked before page is reset, so an offline refresh leaves the current page
                // unchanged.
                if (!isNetworkAvailable(BaseApp.getInstance())) {
                    emit(Result.NoNetwork)
                    return@liveData
                }
                // Reset so the next loadMore asks for page 2.
                page = 1
                emit(Result.Loading)
                emit(params?.let { handleProfileInfo(it) })
            }
        }
    //加载更多个人作品
    private val loadMoreParams = MutableLiveData<ProfileInfoParams>()
    /**
     * Because of switchMap, a newer loadMore replaces the source and only the latest request's
     * results reach observers.
     */
    val articleInfoListResultLiveData: LiveData<Result<*>> = loadMoreParams.switchMap { params ->
            liveData<Result<*>>(Dispatchers.IO) {
                if (!isNetworkAvailable(BaseApp.getInstance())) {
                    emit(Result.NoNetwork)
                    return@liveData
                }
                emit(Result.Loading)
                val result = repository.getProfileThreads(params)
                if (result !is Result.Success) {
                    emit(result)
                    return@liveData
                }
                // Refresh is false, so the new cards are appended after the existing ones.
                updateUiModelList(result.data, false)
                // Only the last-page flag is emitted; the grown list is read from uiModelList.
                emit(Result.Success(result.data.isLastPage))
            }
        }

    // 并行获取用户信息、勋章和作品，组装头部卡片与作品列表
    private suspend fun handleProfileInfo(
        params: ProfileInfoParams
    ): Result<CommonListData<CircleArticle>?> {
        // Assigned inside the launched coroutine; the join below ensures it is set before the
        // return reads it.
        var articleData: CommonListData<CircleArticle>? = null
        // The four requests run concurrently, so the total wait is about that of the slowest one.
        viewModelScope.launch(Dispatchers.IO) {
            // The header uses whatever creditInfo already holds, which is set through
            // updateCreditConfig.
            viewModelScope.async {
                repository.getUserCredit()
            }
            val userInfoDeferred = viewModelScope.async {
                repository.getUserInfo().saveOnSuccess(true)
            }
            val userMedalsDeferred = viewModelScope.async {
                repository.getUserRecentlyMedals()
            }
            val userArticleDeferred = viewModelScope.async {
                repository.getProfileThreads(params)
            }
            val userInfo = userInfoDeferred.await()
            val medals = userMedalsDeferred.await()
            val articles = userArticleDeferred.await()

            // If user info fails, neither the header nor the list changes, and the caller still
            // gets Success with null data.
            if (userInfo is Result.Success) {
                if (articles is Result.Success) {
                    // Overwrites the header's thread count with the list total so the two agree.
                    userInfo.data.userStatVO?.threadCount = articles.data.total
                }
                // Holds the user, the credit report and the medals; medals are null when that
                // request failed.
                userHeaderItem = UserHeaderItem(
                    Triple(userInfo.data, creditInfo, (medals as? Result.Success)?.data)
                )
                // Once created, the invite card is kept for later refreshes.
                if (AppConfig.isInviteEnabled()) {
                    inviteFriendCard = InviteFriendCard()
                }
                if (articles is Result.Success) {
                    updateUiModelList(articles.data, true)
                    articleData = articles.data
                }
            }
        }.join()
        // Always reports Success; failures show up only as null data.
        return Result.Success(articleData)
    }

    /**
     * 获取登录用户基本信息
     */
    fun loadData() {
        // setValue must run on the main thread, so loadData has to be called from Main.
        profileInfoParams.value = if (BaseApp.getInstance().hasCurrentUser()) {
            ProfileInfoParams(userId = BaseApp.getInstance().currentUser?.id)
        } else {
            null
        }
    }

    /**
     * 加载更多作品
     */
    fun loadMore() {
        // Incremented before the request, even if it then fails or the device is offline.
        page++
        loadMoreParams.postValue(
            ProfileInfoParams(page, userId = BaseApp.getInstance().currentUser?.id)
        )
    }

    /**
     * ------------------ ================= -------------------
     * 2. Check version activity
     */
    fun checkVersion(manual: Boolean = false) {
        // A manual check posts Loading first, while an automatic one clears old downloads instead.
        viewModelScope.launch(Dispatchers.IO) {
            if (manual) {
                _versionResult.postValue(Result.Loading)
            } else {
                VersionInfo.clearOldDownloads()
            }
            val result = repository.getApkInfo()
            (result as? Result.Success)?.data?.let {
                // Records a monotonic timestamp from when the info was fetched, which is not
                // affected by wall-clock changes.
                it.startElapsedTime =
                    SystemClock.elapsedRealtime()
            }
            // Only manual checks show a reminder or a toast; automatic ones just update
            // versionResult.
            if (manual && result is Result.Success) postVersionInfo(result.data)
            if (manual && result is Result.Error) _toast.postValue(
                Event(result.exception.messageF())
            )
            // Posted after any reminder or toast, whether the check succeeded or failed.
            _versionResult.postValue(result)
        }
    }
    /**
     * A null version means nothing newer exists, so a "latest version installed" toast is shown
     * instead.
     */
    fun postVersionInfo(versionInfo: VersionInfo?) {
        if (versionInfo != null) _updateReminder.postValue(Event(versionInfo))
        else _toast.postValue(
            Event(
            BaseApp.getInstance().getString(R.string.nova_community_installed_latest_version)
        ))
    }

    fun downloadApk(versionInfo: VersionInfo) {
        val job = downloadJob
        // A new download starts only when none has run or the last one has completed.
        if (job == null || job.isCompleted) {
            downloadJob = viewModelScope.launch(Dispatchers.IO) {
                versionInfo.downloadTo(repository) {
                    // Each callback is wrapped in Event so observers handle it once.
                    setProgressListener { _downloadResult.postValue(Event(Resource.Loading(it))) }
                    setFileListener { _downloadResult.postValue(Event(Resource.Success(it))) }
                    setErrorListener { _downloadResult.postValue(Event(Resource.Error(it))) }
                }
            }
        }
    }

    /**
     * Switches to Main so uiModels is only changed on the main thread.
     */
    private suspend fun updateUiModelList(mData: CommonListData<CircleArticle>, refresh: Boolean) = withContext(Dispatchers.Main) {
        // On refresh the order is the header, then the invite card, then the empty placeholder if
        // there are no rows, then the article cards; for example, zero rows with invites enabled
        // gives header, invite card, empty item.
        if (refresh) {
            uiModels.clear()
            userHeaderItem?.let { uiModels.add(it) }
            inviteFriendCard?.let { uiModels.add(it) }
            if (mData.rows.isEmpty()) {
                uiModels.add(emptyItem)
            }
        }
        uiModels.addAll(mData.buildCards())

        uiModelList = uiModels.toList()
    }

    fun getCountryCode() = creditInfo?.countryCode

    fun getRedCoinsUrl() = creditInfo?.redCoinsUrl

    /**
     * Stores the credit report and places it into the existing header.
     */
    fun updateCreditConfig(report: ArticleReport?, profileAdapter: ProfileHeaderAdapter) {
        creditInfo = report
        val header = userHeaderItem
        if (header != null) {
            // Triple is immutable, so a copy with the new second value replaces it.
            header.data = header.data.copy(second = report)
        }
        // Only position 0 is refreshed, and only when it holds the header.
        if (profileAdapter.data.getOrNull(0) is UserHeaderItem) {
            profileAdapter.notifyItemChanged(0)
        }
    }

    fun shareArticle(article: CircleArticle) {
        val articleId = article.articleKey
        val circleId = article.circle?.id
        // Flips the current like state; for example, a liked article with voted 10 gives isLike
        // false and type 9, while an unliked one gives true and 11.
        val isLike = !article.isLikedState
        val like = article.isLikedState
        val count = article.voted

        val type = if (like) count - 1L else count + 1L
        // likeStateFlows keeps a state flow per article id across calls.
        LikeUtils.articleLike(
            ArticleLikeState(
                articleId,
                circleId,
                isLike,
                type,
                article.isMoment,
                article.circle?.name,
                article.title,
                UserInfoUtils.isCurrentUser(article.userInfo?.id),
                { _likeState.postValue(it) }
            ),
            likeStateFlows,
            viewModelScope
        ) {
            // The boolean passed back by LikeUtils chooses between praising the article and
            // cancelling the praise.
            if (it) {
                commonRepository.praiseArticle(articleId)
            } else {
                commonRepository.cancelArticlePraise(articleId)
            }
        }
    }

    /**
     * Refetches and saves the user info; the result is not emitted by this ViewModel.
     */
    fun refreshUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserInfo().saveOnSuccess(true)
        }
    }

}

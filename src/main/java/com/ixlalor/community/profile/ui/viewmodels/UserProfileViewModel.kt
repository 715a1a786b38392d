/*
 * Backs a user profile screen for the user id taken from saved state. Follow, unfollow, profile
 * and article-page requests each set a trigger LiveData, which switchMap turns into a liveData
 * block on the IO dispatcher that emits Loading and then a result. A profile load resets paging
 * and fetches user info, medals and the first article page in parallel, then rebuilds the card
 * list with a header. Each later article page is appended to that list, and uiModelList is
 * republished as a copy after every change. Likes go through LikeUtils with one flow per article,
 * and their state is posted to articleData.
 */
package com.ixlalor.community.profile.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.params.ProfileInfoParams
import app.base.BaseApp
import app.card.EmptyItem
import app.card.HomeUiItem
import app.card.UserHeaderItem
import app.card.buildCardsDefault
import app.circle2.ContentActionApi
import app.model.CircleArticle
import app.model.CommonListData
import app.model.UserInfo
import app.repo.ProfileRepository
import app.result.Result
import app.util.ArticleLikeState
import app.util.LikeUtils
import app.util.LoginChecker
import app.util.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ProfileRepository,
    private val commonRepository: ContentActionApi
) :
    ViewModel() {
    /**
     * Header card set after a successful user-info load; a refresh puts it first in the list.
     */
    private var userProfile: UserHeaderItem? = null
    var user: UserInfo? = null
    private val uiModels = arrayListOf<HomeUiItem<*>>()
    /**
     * Replaced by a fresh copy after each update, so readers hold a snapshot that later appends do
     * not change.
     */
    var uiModelList: List<HomeUiItem<*>> = uiModels.toList()
    /**
     * Placeholder card added on refresh when the first page has no rows.
     */
    private val articleState = EmptyItem()
    /**
     * Set to 1 by a profile load and incremented before each page request, so the first
     * loadArticles after a profile load asks for page 2.
     */
    var pageNumber = 1

    companion object

    /**
     * Construction fails with IllegalArgumentException if the key is absent.
     */
    val userId: Long =
        savedStateHandle.get<Long>("key_user_id")
            ?: throw IllegalArgumentException("User id should not empty.")
    private val mutableArticleData = MutableLiveData<ArticleLikeState>()
    val articleData: LiveData<ArticleLikeState> = mutableArticleData
    /**
     * Per-article like flows keyed by article id, kept across calls and handed to LikeUtils.
     */
    private val articleFlows = mutableMapOf<Long, MutableStateFlow<ArticleLikeState>>()

    // For follow
    private val followTrigger = MutableLiveData<Long>()
    /**
     * Each new id on followTrigger swaps in a new source block, so observers see the result of the
     * latest request.
     */
    val followSb = followTrigger.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            emit(repository.followUser(it))
        }
    }

    // For unfollow
    private val unfollowTrigger = MutableLiveData<Long>()
    val unfollowSb = unfollowTrigger.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            emit(repository.unfollowUser(it))
        }
    }

    // For load profile info
    private val profileQuery = MutableLiveData<ProfileInfoParams>()
    val profileInfoLiveData = profileQuery.switchMap {
        liveData(Dispatchers.IO) {
            // 判断是是否登录
            val isLogin = LoginChecker.isLoggedIn(BaseApp.getInstance())
            // A logged-out user gets Result.NoNetwork, and nothing is fetched.
            if (!isLogin) {
                emit(Result.NoNetwork)
                return@liveData
            }
            pageNumber = 1
            emit(Result.Loading)
            emit(handleProfileInfo(it))
        }
    }

    // For load articles.
    private val articleQuery = MutableLiveData<ProfileInfoParams>()
    val articleInfoListResultLiveData: LiveData<Result<*>> = articleQuery.switchMap {
        liveData(Dispatchers.IO) {
            // 判断是是否登录
            val isLogin = LoginChecker.isLoggedIn(BaseApp.getInstance())
            if (!isLogin) {
                emit(Result.NoNetwork)
                return@liveData
            }
            emit(Result.Loading)
            val articles = repository.getProfileThreads(profileParams = it)
            // Non-success results are passed on unchanged, and the list is left as it was.
            if (articles !is Result.Success) {
                emit(articles)
                return@liveData
            }
            // Appends the page without clearing, then emits only the isLastPage flag; the cards
            // are read from uiModelList.
            updateUiModelList(articles.data, false)
            emit(Result.Success(articles.data.isLastPage))
        }
    }

    fun loadProfile(
        profileUserId: Long
    ) {
        profileQuery.value = ProfileInfoParams(userId = profileUserId)
    }

    fun loadArticles(profileUserId: Long) {
        // Increments before the request, so pages go 2, 3, and so on.
        pageNumber++
        articleQuery.value =
            ProfileInfoParams(pageNumber, userId = profileUserId)
    }

    fun articleLike(article: CircleArticle) {
        // Flips the like state and moves the count by one, so a liked article with a count of 5
        // becomes unliked with 4.
        val state = ArticleLikeState(
            articleId = article.articleKey,
            circleId = article.circle?.id,
            isLiked = !article.isLikedState,
            likeCount = if (article.isLikedState) article.threadStatCount - 1
            else article.threadStatCount + 1,
            isType2 = article.isMoment,
            circleName = article.circle?.name,
            title = article.title,
            isUser = UserInfoUtils.isCurrentUser(article.userInfo?.id),
            onChange = {
                mutableArticleData.postValue(it)
            }
        )
        LikeUtils.instance.articleLike(
            articleLikeState = state,
            articleLikeFlows = articleFlows,
            scope = viewModelScope
        ) {
            // LikeUtils supplies the target like flag: true sends a praise and false cancels it.
            if (it) {
                commonRepository.praiseArticle(state.articleId)
            } else {
                commonRepository.cancelArticlePraise(state.articleId)
            }
        }
    }

    fun triggerFollow() {
        followTrigger.value = userId
    }

    fun triggerUnfollow() {
        unfollowTrigger.value = userId
    }

    // Loads user info, medals and articles in parallel on the view model scope and waits for them.
    private suspend fun handleProfileInfo(params: ProfileInfoParams): Result<CommonListData<CircleArticle>?> {
        var result: CommonListData<CircleArticle>? = null
        // join suspends until this block finishes, so result is set before it is returned.
        viewModelScope.launch {
            val userInfoDeferred = viewModelScope.async { repository.getUserInfo(params.userId) }
            val userMedalsDeferred = viewModelScope.async { repository.getUserRecentlyMedals(params.userId) }
            val userArticleDeferred = viewModelScope.async { repository.getProfileThreads(params) }
            val userInfo = userInfoDeferred.await()
            val medals = userMedalsDeferred.await()
            val articles = userArticleDeferred.await()
            if (userInfo is Result.Success) {
                if (articles is Result.Success) {
                    // Replaces the user's thread count with the total reported by the article
                    // page.
                    userInfo.data.userStatVO?.threadCount = articles.data.total
                }
                // The Triple's middle slot is always null here, and the medals are null when their
                // request failed.
                userProfile = UserHeaderItem(
                    Triple(
                        userInfo.data,
                        null,
                        if (medals is Result.Success) medals.data else null
                    )
                )
                user = userInfo.data
                if (articles is Result.Success) {
                    updateUiModelList(articles.data, true)
                    result = articles.data
                }
            }
        }.join()
        // Returns Success even when user info or articles failed, with null data in that case.
        return Result.Success(result)
    }

    private suspend fun updateUiModelList(
        pageData: CommonListData<CircleArticle>,
        refresh: Boolean
    ) = withContext(Dispatchers.Default) {
        // A refresh clears the list, then adds the header and, for an empty first page, the
        // placeholder, before the cards are appended.
        if (refresh) {
            uiModels.clear()
            userProfile?.let {
                uiModels.add(it)
            }
            if (pageData.rows.isEmpty()) {
                uiModels.add(articleState)
            }
        }
        uiModels.addAll(pageData.buildCardsDefault())
        uiModelList = uiModels.toList()
    }
}

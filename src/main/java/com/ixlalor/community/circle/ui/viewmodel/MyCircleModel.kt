/*
 * Builds the list for a screen of joined circles and their articles, and toggles article likes
 * optimistically. `load` sets one of two LiveData triggers: a refresh fetches joined circles and
 * then an article page, while load-more fetches only the next article page. Each trigger is mapped
 * through `switchMap` to a `liveData` block that runs on the IO dispatcher. Both paths write into
 * the shared `items` list through the synchronized `updateItems`, which then publishes a fresh
 * copy in `currentItems`.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseApp
import app.base.ConfigAccessor
import app.card.CircleItem
import app.card.EmptyCirclesItem
import app.card.HomeUiItem
import app.card.buildCards
import app.circle2.CircleJoinedListRepository
import app.circle2.ContentActionApi
import app.home.model.CircleListData
import app.homerepo.HomeRepository
import app.model.CircleArticle
import app.model.CircleInfo
import app.model.CircleJoinedData
import app.model.CircleParams
import app.model.CommonListData
import params.CircleArticleParams
import app.result.Result
import app.util.ArticleLikeState
import app.util.LikeUtils
import app.util.LoginChecker
import app.util.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 我的圈子界面 ViewModel
 *
 * @property circleJoinedListRepository 圈子列表仓库
 * @property homeRepository 首页仓库
 * @property commonRepository 通用仓库 (用于点赞/取消点赞)
 */
class MyCircleModel(
    private val circleJoinedListRepository: CircleJoinedListRepository,
    private val homeRepository: HomeRepository,
    private val commonRepository: ContentActionApi
) : ViewModel() {

    /**
     * Like flows keyed by article id. The same map is handed to `LikeUtils.articleLike` on every
     * tap.
     */
    private val articleLikeStates = mutableMapOf<Long, MutableStateFlow<ArticleLikeState>>()

    /**
     * Load-more counter. It is incremented before the request, so the first load-more after a
     * refresh asks for page 2.
     */
    private var page = 1
    
    private val mutableArticleLikeState = MutableLiveData<ArticleLikeState?>()
    val articleLikeState: LiveData<ArticleLikeState?> = mutableArticleLikeState

    private val items = mutableListOf<HomeUiItem<*>>()
    /**
     * A copy of `items`, replaced after each update, so a reader holding it is unaffected by later
     * changes to `items`.
     */
    var currentItems: List<HomeUiItem<*>> = items.toList()
        private set
    private val emptyItem = EmptyCirclesItem()

    fun articleLike(article: CircleArticle) {
        val articleId = article.id
        // The new state is the inverse of the current one. A liked article with `threadStatCount`
        // 10 becomes unliked with 9, and an unliked one with 10 becomes liked with 11.
        val state = ArticleLikeState(
            articleId = articleId,
            circleId = article.circleId,
            isLiked = !article.isLikedState,
            likeCount = if (article.isLikedState) {
                article.threadStatCount - 1
            } else {
                article.threadStatCount + 1
            },
            isType2 = article.isMoment,
            circleName = article.circle?.name,
            title = article.title,
            isUser = UserInfoUtils.isCurrentUser(article.userInfo?.id)
        ) {
            // `postValue` lets this callback publish the state from any thread.
            mutableArticleLikeState.postValue(it)
        }
        LikeUtils.articleLike(
            articleLikeState = state,
            articleLikeFlows = articleLikeStates,
            scope = viewModelScope
        ) { shouldLike ->
            if (shouldLike) {
                // `shouldLike` chooses the call: true praises the article and false cancels the
                // praise.
                commonRepository.praiseArticle(state.articleId)
            } else {
                commonRepository.cancelArticlePraise(state.articleId)
            }
        }
    }

    /**
     * A refresh resets `page` and re-runs the circles-and-articles chain, passing `createCircle`
     * on to `isCreateCircle`. Otherwise only the next article page is requested.
     */
    fun load(isRefresh: Boolean, createCircle: Boolean? = null) {
        if (isRefresh) {
            page = 1
            circlesAndArticlesTrigger.setValue(
                CircleParams(createCircle = createCircle)
            )
        } else {
            page++
            articleListTrigger.setValue(
                CircleArticleParams(page)
            )
        }
    }
    /**
     * Synchronized because the refresh and load-more blocks both call this from IO threads. A
     * refresh rebuilds `items` from scratch, while a load-more only appends article cards.
     */
    @Synchronized
    private fun updateItems(
        data: CommonListData<CircleArticle>,
        joinedCircles: List<CircleJoinedData>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            items.clear()
            // `joinedCircles` may hold only the create-circle entry. In that case the circle card
            // is still shown instead of the empty placeholder.
            if (joinedCircles.size > 0) {
                items.add(CircleItem(CircleListData(joinedCircles)))
            }
            if (joinedCircles.isEmpty()) {
                items.add(emptyItem)
            }
        }

        items.addAll(data.buildCards())
        currentItems = items.toList()
    }
    private val joinedTabTrigger: MutableLiveData<CircleParams> = MutableLiveData()
    private val showCircleJoinedListTabLiveData: LiveData<Result<List<CircleInfo>>> = joinedTabTrigger.switchMap {
         liveData(Dispatchers.IO) {
                emit(Result.Loading)
                emit(circleJoinedListRepository.getJoinedCircles(it))
            }
    }

    private val circlesAndArticlesTrigger = MutableLiveData<CircleParams>()
    val myCirclesAndArticlesLiveData : LiveData<Result<List<CircleJoinedData>>> = circlesAndArticlesTrigger.switchMap {
            liveData(Dispatchers.IO) {
                // When the user is not logged in, the block emits `NoNetwork` and ends without a
                // loading state or any request.
                if (!LoginChecker.isLoggedIn(BaseApp.instance)) {
                    emit(Result.NoNetwork)
                    return@liveData
                }
                emit(Result.Loading)
                // `handleCircleData` has already refreshed `items` by the time `Success` is
                // emitted.
                emit(Result.Success(handleCircleData(it)))
            }
        }

    private fun isCreateCircle(params: CircleParams): Boolean {
        // `true` forces the create entry and `false` never adds it. `null` adds it only when
        // `isHttp2Enabled` is false.
        return params.createCircle == true || (params.createCircle == null && !ConfigAccessor.isHttp2Enabled)
    }

    private suspend fun handleCircleData(params: CircleParams): List<CircleJoinedData> = coroutineScope {
        val repoAll = mutableListOf<CircleJoinedData>()
        val circleListDeferred = async {
            repoAll.apply {
                // A failed joined-circles result is ignored, which leaves the list empty apart
                // from the optional create entry.
                when (val result = circleJoinedListRepository.getJoinedCircles(params)) {
                    is Result.Success -> {
                        result.data.forEach {
                            add(
                                CircleJoinedData(
                                    circleJoinedDTO = it
                                )
                            )
                        }
                    }

                    else -> {}
                }
                if (isCreateCircle(params)) {
                    add(CircleJoinedData(isCreateCircleItem = true))
                }
            }
        }
        val joinedCircles = circleListDeferred.await()
        val articleParams = CircleArticleParams(params.page, params.limit)
        // The article page is requested only after the circle list is awaited. If it fails,
        // `items` is left untouched but the circle list is still returned.
        val result = homeRepository.getCircleArticleListResult(articleParams)
        if (result is Result.Success) {
            updateItems(result.data, joinedCircles, true)
        }
        // `repoAll` is the same list object that `joinedCircles` refers to.
        repoAll
    }

    private val articleListTrigger = MutableLiveData<CircleArticleParams>()
    val circleArticleListLiveData: LiveData<Result<CommonListData<CircleArticle>>> = articleListTrigger.switchMap {
            liveData(Dispatchers.IO) {
                emit(Result.Loading)
                val result = homeRepository.getCircleArticleListResult(it)
                if (result is Result.Success) {
                    // 追加后 items 已是完整列表，刷新 currentItems
                    updateItems(result.data, ArrayList(), false)
                }
                // Failures are emitted as well, even though only successful pages reach `items`.
                emit(result)
            }
        }

    companion object
}

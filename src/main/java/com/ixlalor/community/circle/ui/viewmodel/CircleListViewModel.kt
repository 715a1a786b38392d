/*
 * Fetches circle threads page by page for two lists and turns them into cards. loadCircleList
 * picks the paging params for the given CircleOption, getCircleList fetches on the IO dispatcher,
 * and handleCircleResult rebuilds or extends the item list. The next page is stored back through
 * the onNext callback. Both lists write into the same items list, which readers get as a copy
 * through getItems, while raw results go to the matching LiveData.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ArticleApi
import app.api.CircleApi
import app.base.BaseApp
import app.card.EmptyItem
import app.card.HomeUiItem
import app.card.buildCards
import app.comment.CircleListParams
import app.comment.CircleOption
import app.post.attachment.LikeHelper
import app.post.attachment.LikeState
import app.model.CircleArticle
import app.model.CommonListData
import app.result.Result
import app.util.AnalyticsEvents
import app.util.LoginChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CircleListViewModel(

    private val repository: CircleApi,
    private val articleRepository: ArticleApi

) : ViewModel() {

    /**
     * 最新
     */
    private var recentPaging = CircleListParams().apply {
        // refreshCircleList rebuilds these params with the same type, so the two values must stay
        // equal.
        type = 2
    }

    private val recentCircleList = MutableLiveData<Result<CommonListData<CircleArticle>>>()

    /**
     * 热门
     */
    private var hotPaging = CircleListParams().apply {
        type = 1
    }

    private val hotCircleList = MutableLiveData<Result<CommonListData<CircleArticle>>>()


    private val likeLauncher = LikeHelper()

    private val loadState = MutableLiveData<LikeState>()
    val loadStateLive: LiveData<LikeState> = loadState

    private val items = arrayListOf<HomeUiItem<*>>()
    /**
     * The copy handed to readers is replaced after every change, so a list a caller already holds
     * never changes under it.
     */
    private var itemsSnapshot = items.toList()

    private val loadingItem = EmptyItem()

    fun getItems(): List<HomeUiItem<*>> {
        return itemsSnapshot
    }

    /**
     * Synchronized because getCircleList calls it from IO threads, and a hot load and a recent
     * load can finish together.
     */
    @Synchronized
    private fun handleCircleResult(data: CommonListData<CircleArticle>, isRefresh: Boolean) {

        // isRefresh is true when page 1 was requested, so the first page replaces the list and
        // later pages append.
        if (isRefresh) {
            items.clear()

            // placeholder card when the first page has no rows
            if (data.rows.isEmpty()) {
                items.add(loadingItem)
            }
        }

        items.addAll(data.buildCards(true))

        itemsSnapshot = items.toList()

    }


    fun articleLike(article: CircleArticle) {
        likeLauncher.articleLike(
            article,
            viewModelScope,
            block = { liked ->
                if (liked) {
                    articleRepository.likeArticle(article.id)
                } else {
                    articleRepository.unlikeArticle(article.id)
                }
            },
            response = { state ->
                loadState.postValue(state)
            }
        )

        // The event name follows isLikedState as read here: an article already marked liked logs
        // the cancel event.
        val action = if (article.isLikedState) "thread_cancel_thumbs_up" else "thread_thumbs_up"

        AnalyticsEvents.logEntryEvent(
            action,
            "Circle_CircleDetails",
            article.isMoment,
            article.id, article.title,
            article.circleId,
            article.circle?.name,
            "CardLikeIcon"
        )

    }


    val recentCircleListLive: LiveData<out Result<CommonListData<CircleArticle>>> = recentCircleList
    val hotCircleListLive: LiveData<out Result<CommonListData<CircleArticle>>> = hotCircleList

    fun loadCircleList(circleId: Long, circleListType: CircleOption) {

        // The hot params serve CircleOptionPublic and the recent params serve CircleOptionPrivate;
        // any other option does nothing.
        if (circleListType == CircleOption.CircleOptionPublic) {

            hotPaging.circleId = circleId
            getCircleList(hotPaging, hotCircleList) {
                hotPaging = it;
            }

        } else if (circleListType == CircleOption.CircleOptionPrivate) {

            recentPaging.circleId = circleId

            getCircleList(recentPaging, recentCircleList) {
                recentPaging = it
            }

        }
    }


    fun refreshCircleList(circleId: Long, circleListType: CircleOption) {

        if (circleListType == CircleOption.CircleOptionPublic) {

            hotPaging = CircleListParams().apply { type = 1 }

        } else if (circleListType == CircleOption.CircleOptionPrivate) {

            recentPaging = CircleListParams().apply { type = 2 }

        }

        loadCircleList(circleId, circleListType)

    }


    private fun getCircleList(
        params: CircleListParams,
        data: MutableLiveData<Result<CommonListData<CircleArticle>>>,
        onNext: (CircleListParams) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            if (!LoginChecker.isNetworkAvailable(BaseApp.getInstance())) {
                data.postValue(Result.NoNetwork)
                return@launch
            }

            val circleInfo = repository.listCircleThreads(params)

            if (circleInfo is Result.Success) {
                // Items are updated before the result is posted, so an observer reacting to
                // Success already finds the new cards in getItems.
                handleCircleResult(circleInfo.data, params.page == 1)

                // The page advances only while more pages exist: after a non-final page 1,
                // params.page becomes 2 for the next load.
                if (!circleInfo.data.isLastPage) {
                    params.page = params.page + 1
                    onNext(params)
                }
            }

            data.postValue(circleInfo)
        }
    }

}

/*
 * Loads the signed-in user's favorite articles one page at a time into a cached card list, and
 * toggles article likes. loadPage sets a new request, and pageRequest's switchMap turns it into a
 * network call that emits Loading and then the result. Successful pages are merged into items on
 * the main thread before the result is emitted, so itemList is already updated when observers see
 * Success. Like toggles go through LikeUtils, which is given the shared likeFlows map and
 * viewModelScope, and the resulting states are posted to likeResultLiveData.
 */
package com.ixlalor.community.profile.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.params.FavoriteArticleParams
import app.base.BaseApp
import app.card.EmptyItem
import app.card.HomeUiItem
import app.card.buildCardsWithInvite
import app.circle2.ContentActionApi
import app.model.CircleArticle
import app.model.CommonListData
import app.repo.FavoriteRepository
import app.result.Result
import app.util.ArticleLikeState
import app.util.LikeUtils
import app.util.LoginChecker
import app.util.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class FavoriteViewModel(private val repository: FavoriteRepository,private val commonRepository: ContentActionApi) : ViewModel() {
    /**
     * Each new value replaces the previous request through the switchMap below, so assigning it is
     * what starts a load.
     */
    private val pageRequest: MutableLiveData<FavoriteArticleParams> = MutableLiveData()
    private val likeResult: MutableLiveData<ArticleLikeState> = MutableLiveData()
    val likeResultLiveData: LiveData<ArticleLikeState> get() = likeResult
    // Pending like state per article key
    private val likeFlows = mutableMapOf<Long,MutableStateFlow<ArticleLikeState>>()
    var page = 1
        private set
    val favoriteArticleInfoResult: LiveData<Result<CommonListData<CircleArticle>>> =
        pageRequest.switchMap { params ->
            liveData(Dispatchers.IO) {
                // When the check fails, NoNetwork is emitted and the repository is never called.
                if (!LoginChecker.check(BaseApp.instance)) {
                    emit(Result.NoNetwork)
                    return@liveData
                }
                emit(Result.Loading)
                val result = repository.getFavoriteArticles(params)
                if (result is Result.Success) {
                    withContext(Dispatchers.Main) {
                        // The identity check means only the newest request changes items, so a
                        // late response for an older page is not merged.
                        if (params === pageRequest.value) {
                            // page is read when the response arrives: after loadPage(true) it is 1
                            // and the list is rebuilt, while after loadPage(false) it might be 2,
                            // so the cards are appended.
                            applyPage(result.data, page == 1)
                        }
                    }
                }
                emit(result)
            }
        }

    private val items: MutableList<HomeUiItem<*>> = ArrayList()
    var itemList: List<HomeUiItem<*>> = items.toList()
        private set
    // Shown when the first page has no rows
    private val placeholder = EmptyItem()
    /**
     * Only a reset can add the placeholder, and only when that first page has no rows.
     */
    private fun applyPage(data: CommonListData<CircleArticle>, reset: Boolean) {
        if (reset) {
            items.clear()
            if (data.rows.isEmpty()) {
                items.add(placeholder)
            }
        }
        val newCards = data.buildCardsWithInvite()
        items += newCards
        // A fresh copy is published so callers holding the previous itemList never see it change.
        itemList = items.toList()
    }

    /**
     * Builds the opposite of the current like state with an adjusted count. For example, a liked
     * article with a count of 5 becomes unliked with 4, and an unliked one with 5 becomes liked
     * with 6.
     */
    fun articleLike(article: CircleArticle) {
        val articleLikeState = ArticleLikeState(
            articleId = article.articleKey,
            circleId = article.circle?.id,
            isLiked = !article.isLikedState,
            likeCount = if (article.isLikedState) article.threadStatCount - 1 else article.threadStatCount + 1,
            isType2 = article.isMoment,
            circleName = article.circle?.name,
            title = article.title,
            isUser = UserInfoUtils
                .isCurrentUser(article.userInfo?.id)
        ) { result ->
            likeResult.postValue(result)
        }
        // The callback receives the target state: true calls praiseArticle and false calls
        // cancelArticlePraise for the same key.
        LikeUtils.articleLike(articleLikeState,likeFlows,viewModelScope){like->
            if(like) {
                commonRepository.praiseArticle(articleLikeState.articleKey)
            }else{
                commonRepository.cancelArticlePraise(articleLikeState.articleKey)
            }

        }

    }
    fun loadPage(reset: Boolean) {
        // A reset restarts at 1, and otherwise the page advances by one before the request is
        // built.
        if(reset) page = 1 else page++
        val after = BaseApp.instance.currentUser?.id
        pageRequest.value = FavoriteArticleParams(
            uid = after,
            page = page
        )
    }
}

/*
 * Backs a home feed screen by merging banners, small banners, a top-creator card, an active-rank
 * card and paged recommended articles into one list of UI items. A refresh sets page 1 and fires
 * bannerTrigger, which loads all five sources in parallel and rebuilds the list. Load-more
 * increments the page and fires recommendTrigger, which appends cards. Every list change runs
 * under the instance lock and then replaces uiModelSnapshot, so callers only ever read a copy.
 * Likes, follows and unfollows go to ContentActionApi, with like state reported through
 * articleLiveData.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseApp
import app.card.ActiveRankItem
import app.card.BannerItem as BannerCardItem
import app.card.EmptyItem
import app.card.HomeUiItem
import app.card.SmallBannerItem
import app.card.TopCreatorItem
import app.card.buildCards
import app.circle2.ContentActionApi
import app.comment.input.RankListVisibility
import app.homerepo.HomeRepository
import app.home.model.ActiveRankData
import app.home.model.BannerData
import app.home.model.SmallBannerData
import app.home.model.TopCreatorData
import app.model.BannerItem
import app.model.CircleArticle
import app.model.CommonListData
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner
import app.result.Result
import app.util.ArticleLikeState
import app.util.LikeUtils
import app.util.LoginChecker
import app.util.UserInfoUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import params.ArticleRecommendParams

class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val commonRepository: ContentActionApi,
) : ViewModel() {

    companion object {
    }

    /**
     * Keyed by article id and handed to LikeUtils.articleLike, which keeps one state flow per
     * article across repeated like taps.
     */
    private val pendingLikes: MutableMap<Long, MutableStateFlow<ArticleLikeState>> = mutableMapOf()

    private val _articleLiveData = MutableLiveData<ArticleLikeState>()
    val articleLiveData: LiveData<ArticleLikeState> = _articleLiveData

    // UI数据状态
    private val uiModelItems = mutableListOf<HomeUiItem<*>>() // 主分页数据
    /**
     * Rebuilt after every change to uiModelItems, so the list handed out by uiModels never changes
     * while the lock holder edits the working list.
     */
    private var uiModelSnapshot = uiModelItems.toMutableList() // 主分页数据快照
    val uiModels: List<HomeUiItem<*>> get() = uiModelSnapshot // uimodel 对外仅开放 uiModelSnapshot(快照)
    /**
     * Set only from the first page's isLastPage during a full refresh, so it is true when that
     * page was reported as the last one.
     */
    private var firstPageLoaded = false
    private var page = 1
    /**
     * One shared placeholder instance, appended when a refresh returns no articles.
     */
    private val loadingModel = EmptyItem()

    // 整个页面首次刷新（添加头部数据）
    private val bannerTrigger = MutableLiveData<ArticleRecommendParams>()
    /**
     * switchMap starts a new IO-bound liveData block for each refresh request. When not logged in,
     * the block emits NoNetwork and loads nothing. Otherwise it emits Loading and then Success
     * once the list is rebuilt, even if some sources failed, because failed sources become null
     * inputs to updateLists.
     */
    val bannerLiveData: LiveData<Result<Unit>> = bannerTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            if (!LoginChecker.isLoggedIn(BaseApp.getInstance())) {
                emit(Result.NoNetwork)
                return@liveData
            }
            emit(Result.Loading)
            handleBannerAndRecommendList(params)
            emit(Result.Success(Unit))
        }
    }

    // 下拉刷新列表到底部时进行加载更多
    private val recommendTrigger = MutableLiveData<ArticleRecommendParams>()
    /**
     * Emits the repository result as it is, but only a Success adds its cards, so a failed page
     * leaves the list unchanged.
     */
    val recommendLiveData: LiveData<Result<CommonListData<CircleArticle>>> = recommendTrigger.switchMap { params ->
        liveData(Dispatchers.IO) {
            emit(Result.Loading)

            val recommendListResult = homeRepository.getArticleRecommendListResult(params)
            if (recommendListResult is Result.Success) {
                addArticleListPage(recommendListResult)
            }
            emit(recommendListResult)
        }
    }

    fun isFirstPageLoaded() = firstPageLoaded

    fun setFirstPageLoaded(loaded: Boolean) {
        this.firstPageLoaded = loaded
    }

    /**
     * 首次刷新，一次性写入所有数据到页面上
     */
    @Synchronized
    private fun updateLists(
        bannerList: List<BannerItem>?,
        smallBannerList: List<ExploreSmallBanner>?,
        topCreatorList: List<ExplorePopularDto>?,
        activeRankList: List<ExplorePopularDto>?,
        articleList: CommonListData<CircleArticle>?,
    ) {
        // 更新前处理
        uiModelItems.clear()
        // Added even when bannerList is null, so after a refresh the banner card is always the
        // first item.
        uiModelItems.add(BannerCardItem(BannerData(bannerList)))

        // 添加小banner
        smallBannerList?.let {
            uiModelItems.add(SmallBannerItem(SmallBannerData(it)))
        }

        // 大咖和排名卡片处理
        // 1、是否有大咖卡片
        // 2、是否有排名卡片
        val topCreatorUiModel = buildTopCreatorModel(topCreatorList)
        val activeRantUiModel = buildActiveRankModel(activeRankList)

        // 3、对应插入卡片位置更新数据
        if (articleList?.rows.isNullOrEmpty()) {
            // 如果没有文章列表的情况，只展示大咖和排名卡片
            topCreatorUiModel?.let { uiModelItems.add(it) }
            activeRantUiModel?.let { uiModelItems.add(it) }
            // With no articles, the cards order is banner, small banner if present, top creator if
            // present, active rank if present, then the placeholder.
            uiModelItems.add(loadingModel)
        } else {
            articleList?.let {
                val uiModelList = it.buildCards()
                // Its Boolean return value is ignored here; its work is to add the article cards,
                // with any rank and creator cards inserted among them, to uiModelItems.
                insertRankAndCreator(
                    tcModel = topCreatorUiModel,
                    arModel = activeRantUiModel,
                    size = uiModelList.size,
                    articleUiModelList = uiModelList.toMutableList()
                )
            }
        }

        // 更新快照值
        uiModelSnapshot = uiModelItems.toMutableList()
    }

    /**
     * 处理加载更多逻辑，作为分页一部分处理
     */
    @Synchronized
    private fun addArticleListPage(recommendListResult: Result.Success<CommonListData<CircleArticle>>) {
        // Appends the new page after whatever is already there, including the empty placeholder
        // left by an article-less refresh.
        uiModelItems.addAll(
            recommendListResult.data.buildCards()
        )

        // 更新快照
        uiModelSnapshot = uiModelItems.toMutableList()
    }

    // 插入排名和大咖卡片（页面第一次刷新时使用）
    private fun insertRankAndCreator(
        tcModel: HomeUiItem<TopCreatorData>?,
        arModel: HomeUiItem<ActiveRankData>?,
        size: Int,
        articleUiModelList: MutableList<HomeUiItem<*>>,
    ): Boolean {
        // Index checks use the article count before any insert. Example with 12 articles and both
        // cards: the creator goes to index 4, after 4 articles. That shifts the rest, so index 10
        // for the rank card falls after 9 articles.
        if (tcModel != null && arModel != null) {
            // A size greater than 9 guarantees that index 10 is still in range after the first
            // insert has grown the list to 13.
            if (size > 9) {
                // 文章数大于9，插入4和10
                articleUiModelList.add(4, tcModel)
                articleUiModelList.add(10, arModel)
                return uiModelItems.addAll(articleUiModelList)
            } else if (size in 4..9) {
                // 文章数大于等于4且不大于9
                // 1、插入大咖到4
                // 2、排名卡片不管在不在，使用add添加到末尾
                articleUiModelList.add(4, tcModel)
                // Index 4 is valid here because size is at least 4. The rank card then goes at the
                // end, after at most 9 articles.
                articleUiModelList.add(arModel)
                return uiModelItems.addAll(articleUiModelList)
            } else {
                // 比较少，最多3个文章，都追加到末尾
                articleUiModelList.add(tcModel)
                articleUiModelList.add(arModel)
                return uiModelItems.addAll(articleUiModelList)
            }
        } else if (tcModel != null) {
            // 只会插入到4位置或者最后一个
            if (size > 4) {
                // With exactly 4 articles the card is appended, which is the same position that
                // index 4 would give.
                articleUiModelList.add(4, tcModel)
                return uiModelItems.addAll(articleUiModelList)
            } else {
                articleUiModelList.add(tcModel)
                return uiModelItems.addAll(articleUiModelList)
            }
        } else if (arModel != null) {
            // Index 9 places the rank card after 9 articles, the same spot it takes when the
            // creator card is also present.
            if (size > 9) {
                // 排名卡片在序号为9的位置追加
                articleUiModelList.add(9, arModel)
                return uiModelItems.addAll(articleUiModelList)
            } else {
                articleUiModelList.add(arModel)
                return uiModelItems.addAll(articleUiModelList)
            }
        } else {
            // 什么都么，直接全部显示
            return uiModelItems.addAll(articleUiModelList)
        }
    }

    /**
     * A null or empty list gives null, and insertRankAndCreator then skips the card.
     */
    private fun buildActiveRankModel(activeRankList: List<ExplorePopularDto>?): ActiveRankItem? {
        return if (activeRankList.isNullOrEmpty()) {
            null
        } else ActiveRankItem(ActiveRankData(activeRankList))
    }

    private fun buildTopCreatorModel(topCreatorList: List<ExplorePopularDto>?): TopCreatorItem? {
        return if (topCreatorList.isNullOrEmpty()) {
            null
        } else TopCreatorItem(TopCreatorData(topCreatorList))
    }

    fun likeArticle(article: CircleArticle) {
        // Optimistic state: the like flag is flipped and threadStatCount is moved by one against
        // the current flag. Example: a liked article with count 7 becomes unliked with count 6.
        val likeState = ArticleLikeState(
            articleId = article.id,
            circleId = article.circleId,
            isLiked = !article.isLikedState,
            likeCount = (if (article.isLikedState) article.threadStatCount - 1 else article.threadStatCount + 1),
            isType2 = article.isMoment,
            circleName = article.circle?.name,
            title = article.title,
            isUser = UserInfoUtils.isCurrentUser(article.userInfo?.id),
            onChange = { state ->
                _articleLiveData.postValue(state)
            })
        // LikeUtils receives the block with the target liked flag. The block calls praise for true
        // and cancel for false, both using likeState.contentId.
        LikeUtils.articleLike(
            articleLikeState = likeState,
            articleLikeFlows = pendingLikes,
            scope = viewModelScope,
            block = {
                if (it) commonRepository.praiseArticle(likeState.contentId)
                else commonRepository.cancelArticlePraise(likeState.contentId)
            }
        )
    }

    /**
     * Writes LiveData.value directly, so it must be called on the main thread. Example: three
     * load-more calls after a refresh request pages 2, 3 and 4, and the next refresh resets the
     * page to 1.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            // 下拉刷新
            page = 1
            bannerTrigger.value = ArticleRecommendParams(page)
        } else {
            // 加载更多
            page++

            recommendTrigger.value = ArticleRecommendParams(page)
        }
    }

    // 处理banner和排名卡片
    private suspend fun handleBannerAndRecommendList(params: ArticleRecommendParams) {
        // coroutineScope waits for all five async requests. If one of them throws, the others are
        // cancelled and the exception passes on to bannerLiveData's block.
        coroutineScope {
            // A non-Success result fails the safe cast and becomes null instead of throwing.
            val bannerDeferred = async {
                (homeRepository.queryBannerList() as? Result.Success<List<BannerItem>?>)?.data
            }

            val sBannerDeferred = async {
                (homeRepository.querySmallBannerList() as? Result.Success<List<ExploreSmallBanner>?>)?.data
            }

            val topCreatorListDeferred = async {
                // When the visibility check is off, no request is made and the card is left out.
                if (RankListVisibility.shouldShowTopCreatorList()) {
                    (homeRepository.queryTopCreatorList() as? Result.Success<CommonListData<ExplorePopularDto>?>)?.data
                } else {
                    null
                }
            }

            val activeRankListDeferred = async {
                if (RankListVisibility.shouldShowActiveRankList()) {
                    // At most the first five entries are marked with showRank and a 1-based rank.
                    // Example: three entries get ranks 1, 2 and 3.
                    val activeRankListResult = homeRepository.queryActiveRankingList(5)
                    if (activeRankListResult is Result.Success) {
                        val data = activeRankListResult.data
                        val size = data.size
                        for (i in 0..<size) {
                            if (i >= 5) break
                            val article = data[i]
                            article.showRank = true
                            article.rank = i + 1
                        }
                        return@async data
                    }

                    null
                } else {
                    null
                }
            }

            val articleRecommendDeferred = async {
                val articleListResult = homeRepository.getArticleRecommendListResult(params)
                if (articleListResult is Result.Success) {
                    val data = articleListResult.data
                    // Runs on a worker coroutine, but the flag is a plain field read through
                    // isFirstPageLoaded.
                    setFirstPageLoaded(data.isLastPage)

                    return@async data
                }
                return@async null
            }

            val bannerList = bannerDeferred.await()
            val smallBannerList = sBannerDeferred.await()
            // Only the rows of the creator list are kept; the paging fields of CommonListData are
            // dropped.
            val topCreatorList = topCreatorListDeferred.await()?.rows?.toMutableList()
            val articleRecommendList = articleRecommendDeferred.await()

            val activeRankList = activeRankListDeferred.await()

            // 所有数据拿到后，进行更新列表数据
            updateLists(bannerList, smallBannerList, topCreatorList, activeRankList, articleRecommendList)
        }
    }

    /**
     * 关注大咖
     */
    fun follow(
        lifecycleScope: LifecycleCoroutineScope,
        userId: Long,
        toDo: ((Result<Boolean>) -> Unit)?,
    ) {
        // Runs in the caller's lifecycle scope, so the request is cancelled with that lifecycle.
        // The callback is switched to Main so the UI can be updated directly.
        lifecycleScope.launch(Dispatchers.IO) {
            val followResult = commonRepository.followUser(userId)
            withContext(Dispatchers.Main) {
                toDo?.invoke(followResult)
            }
        }
    }

    /**
     * 取关大咖
     */
    fun unfollow(
        lifecycleScope: LifecycleCoroutineScope,
        userId: Long,
        toDo: ((Result<Boolean>) -> Unit)?,
    ) {
        // Same threading as follow: the request runs on IO and the result callback runs on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val unblockResult = commonRepository.unfollowUser(userId)
            withContext(Dispatchers.Main) {
                toDo?.invoke(unblockResult)
            }
        }
    }

    /**
     * 移除指定位置的UiModel
     */
    @Synchronized
    fun removeUiModel(index: Int) {
        // The index refers to uiModelItems, which matches uiModels because the snapshot is taken
        // again after every change. An index out of range throws.
        uiModelItems.removeAt(index)
        uiModelSnapshot = uiModelItems.toMutableList()
    }
}

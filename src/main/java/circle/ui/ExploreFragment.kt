/*
 * Shows a pull-to-refresh, paged list of explore content whose data lives in a HomeViewModel
 * shared with the parent fragment. A load only sets the ViewModel's refreshing flag; results come
 * back through the banner and recommend LiveData, which rebuild the adapter from
 * viewModel.uiModels and switch the load-more footer or the empty view. Item actions arrive
 * through ExploreCallbacks and become navigation, analytics events, follow or like calls, or
 * removals kept in step between adapter and ViewModel. LiveDataBus events update comment counts,
 * scroll to top and pause video.
 */
package circle.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.circle.adapter.ImpressionArticleAdapter
import app.analytics.Analytics
import app.base.BaseApp
import app.binding.LayoutListEmptyViewCircleBinding
import app.explore.ExploreCallbacks
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.HomeViewModel
import com.ixlalor.community.common.ui.setVideoRecyclingListener
import com.ixlalor.community.common.ui.view.VideoPlayerView
import app.binding2.RefreshListBinding
import app.model.CircleArticle
import app.model.CommonListData
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner
import app.post.attachment.PublishNavigator
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import media.player.VideoPlayerController
import app.comment.input.RankListVisibility
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.UserInfoUtils
import media.player.YoutubePlayerHelper
import app.result.Result
import app.util.ArticleLikeState
import app.util.LinkUtils
import app.util.openUserProfile
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView

class ExploreFragment : Hilt_ExploreFragment<RefreshListBinding>(),
    ExploreCallbacks {

    /**
     * Scoped to the parent fragment, so the parent and any sibling using the same owner see this
     * same instance and its uiModels.
     */
    private val viewModel: HomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private lateinit var exploreAdapter: ImpressionArticleAdapter
    private lateinit var emptyViewBinding: LayoutListEmptyViewCircleBinding
    /**
     * The video callbacks below all route through this one controller, so pauseAll on leaving full
     * screen reaches every player it was given.
     */
    private var videoPlayerController = VideoPlayerController()


    /**
     * Load-more starts fully disabled; only updateLoadMore turns it on, after a page arrives that
     * is not the last.
     */
    private fun setupAdapter() {
        exploreAdapter = ImpressionArticleAdapter(viewLifecycleOwner, this)
        val loadMoreController = exploreAdapter.loadMoreModule
        loadMoreController.isEnableLoadMore = false
        loadMoreController.isAutoLoadMore = false
        loadMoreController.isEnableLoadMoreIfNotFullPage = false
        val loadMoreView = LoadMoreView()
        // Retry puts the footer back into loading, which fires the load-more listener set below.
        loadMoreView.setRetryListener(object : LoadMoreView.OnRetryListener {
            override fun onRetry() {
                loadMoreController.loadMoreToLoading()
            }
        })
        loadMoreController.loadMoreView = loadMoreView
        // Paging runs through onRefreshCallback, which calls setRefreshing(false) only when the
        // adapter already holds items.
        loadMoreController.setOnLoadMoreListener {
            onRefreshCallback()
        }
    }

    /**
     * Reads exploreAdapter, so it must run after setupAdapter, as initViews orders it.
     */
    private fun setupEmptyView() {
        emptyViewBinding = LayoutListEmptyViewCircleBinding.inflate(
            layoutInflater,
            mBinding.list,
            false
        ).apply {
            retryView.setOnClickListener { view ->
                onEmptyViewClick(view)
            }
            // Starts in state 2, the same state a retry click returns to before reloading.
            setState(2)
            exploreAdapter.isUseEmpty = true
            exploreAdapter.setEmptyView(root)
        }
    }

    /**
     * Resets the empty view to state 2 and requests a fresh load through the shared ViewModel.
     */
    private fun onEmptyViewClick(view: View) {
        emptyViewBinding.setState(2)
        loadData()
    }

    /**
     * The handlers use the lateinit adapter and empty view, so this must follow initViews.
     */
    private fun observeViewModel() {
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { onListStateChanged(it) }
        viewModel.recommendLiveData.observe(viewLifecycleOwner) { onPopularStateChanged(it) }
        LiveDataBus.get("event_article_comment_change")
            .observe(viewLifecycleOwner, this::onCommentCountChanged)
        viewModel.articleLiveData.observe(viewLifecycleOwner, this::onPopularEvent)
        LiveDataBus.get("event_exit_full_screen_video").observe(viewLifecycleOwner, this::onExitFullScreen)
    }

    /**
     * Handles banner-list results: errors clear the list to show the empty view, and Success
     * rebuilds it.
     */
    private fun onListStateChanged(state: Result<*>) {
        if (state !is Result.Loading) {
            // Any finished state, including errors, stops the pull-to-refresh spinner; only
            // Loading leaves it running.
            mBinding.refreshLayout.finishRefresh()
        }
        when (state) {
            is Result.Error -> setEmptyState(3)
            is Result.NoNetwork -> setEmptyState(0)
            is Result.Success -> {
                // The list comes from viewModel.uiModels, not from the state's payload.
                exploreAdapter.setList(viewModel.uiModels)
                // A true result from isFirstPageLoaded is treated as the last page and ends
                // load-more; false enables it.
                updateLoadMore(viewModel.isFirstPageLoaded())
            }
            else -> {}
        }
    }

    /**
     * Handles next-page results: failures mark load-more failed so the retry footer shows, and
     * Success rebuilds the list and uses the page's isLastPage.
     */
    private fun onPopularStateChanged(state: Result<CommonListData<CircleArticle>>) {
        when (state) {
            is Result.NoNetwork -> exploreAdapter.loadMoreModule.loadMoreFail()
            is Result.Error -> exploreAdapter.loadMoreModule.loadMoreFail()
            is Result.Success -> {
                exploreAdapter.setList(viewModel.uiModels)
                updateLoadMore(state.data.isLastPage)
            }
            else -> {}
        }
    }

    /**
     * Expects a Pair of article id and count; other payloads are ignored, and a non-Number element
     * makes the cast throw.
     */
    private fun onCommentCountChanged(payload: Any?) {
        (payload as? Pair<*, *>)?.let {
            val articleId = (it.first as Number).toLong()
            val commentId = (it.second as Number).toLong()
            exploreAdapter.updateCount(articleId, commentId)
        }
    }

    private fun setupRecyclerView() {
        mBinding.apply {
            refreshLayout.setOnRefreshListener { onRefreshListener(it) }
            list.apply {
                val layoutManager = LinearLayoutManager(requireContext())
                setLayoutManager(layoutManager)
                adapter = exploreAdapter
                addItemDecoration(
                    DividerItemDecoration(requireContext(), 1)
                        .setFooterNoShowSize(2)
                        .setHeaderNoShowSize(1)
                )
                // Observed with the view lifecycle, so the subscription ends when the view is
                // destroyed.
                LiveDataBus.get("event_home_click_to_top")
                    .observe(viewLifecycleOwner, this@ExploreFragment::onClickToTop)
                setVideoRecyclingListener()
            }
        }
    }

    private fun onClickToTop(e: Any?) {
        // Only the visible fragment scrolls, so hidden instances that receive the same bus event
        // stay put.
        if (isVisible) {
            mBinding.list.scrollToPosition(0)
        }
    }

    private fun initViews() {
        setupAdapter()
        setupRecyclerView()
        setupEmptyView()
    }

    /**
     * If the id is the current user's, opens the own profile; otherwise opens that user's profile
     * tagged with the homepage screen and entry names.
     */
    private fun openThreadDetail(threadId: Long) {
        when (UserInfoUtils.isCurrentUser(threadId)) {
            true -> PublishNavigator.openOwnerProfile(requireContext())
            false -> requireContext().openUserProfile(
                threadId,
                "Homepage_HomepageDetails",
                "homepage_popular_item"
            )
        }
    }

    /**
     * Clears the refreshing flag only when the list already has items; with an empty list nothing
     * happens.
     */
    private fun refreshIfEmpty() {
        if (exploreAdapter.data.isNotEmpty()) {
            viewModel.setRefreshing(false)
        }
    }

    /**
     * Clearing the data lets the adapter show the empty view in the given state; the whole-list
     * notify matches the full clear.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyState(error: Int) {
        emptyViewBinding.setState(error)
        exploreAdapter.data.clear()
        exploreAdapter.notifyDataSetChanged()
    }

    /**
     * Last page shows the end footer; otherwise auto load-more is on, so scrolling to the bottom
     * fires the load-more listener again.
     */
    private fun updateLoadMore(isLastPage: Boolean) {
        val loadMoreController: BaseLoadMoreModule = exploreAdapter.loadMoreModule
        if (isLastPage) {
            loadMoreController.loadMoreEnd()
        } else {
            loadMoreController.isEnableLoadMore = true
            loadMoreController.isAutoLoadMore = true
            loadMoreController.loadMoreComplete()
        }
    }

    /**
     * Records the hide time, then removes the same position from adapter and ViewModel, so a later
     * setList from uiModels does not bring the item back.
     */
    override fun updateCount(position: Int) {
        RankListVisibility.saveActiveRankHideTime(System.currentTimeMillis())
        exploreAdapter.removeAt(position)
        viewModel.removeUiModel(position)
    }

    override fun onArticleClick(article: CircleArticle, position: Int) {
        PublishNavigator.openArticleDetail(requireContext(), article.id)

        Analytics.trackEvent("click_thread_entry") {
            putString("screen_name", "Homepage_ExploreDetails")
            putString("thread_category", if (article.isMoment) "Moment" else "Article")
            putObject("thread_id", article.id)
            putObject("title", article.title)
            putObject("circle_id", article.circleId)
            putObject("circle_name", article.circle?.name)
            putString("entry_position", "ExploreDetails_Card")
            // Analytics positions are one-based: adapter position 0 is logged as 1.
            putObject("position", position + 1)
        }
    }

    /**
     * Returns early when ensureLoggedIn returns true; likeArticle runs only when it returns false.
     */
    override fun onArticleShare(article: CircleArticle) {
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        viewModel.likeArticle(article)
    }

    override fun onBannerClick(exploreSmallBannerDTO: ExploreSmallBanner, position: Int) {
        // A banner with no appLink does nothing.
        exploreSmallBannerDTO.appLink?.let { LinkUtils.handleUrl(requireContext(), it)}
    }

    override fun loadArticleImage(article: CircleArticle, image: ImageView, position: Int) {
        // Passes the first component of getMediaGroups(), or null when that returns null.
        PublishNavigator.showImageGallery(
            requireActivity(),
            article.getMediaGroups()?.first,
            image,
            position
        )
    }

    override fun onStart() {
        super.onStart()
        // The flag is consumed: the first onStart that sees it true resets it and reloads, and
        // later onStart calls skip the reload until it is set again.
        if (BaseApp.getInstance().isForeground) {
            BaseApp.getInstance().isForeground = false
            loadData()
        }
    }

    /**
     * Order matters: views and adapter first, then observers, then the first load request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        loadData()
    }

    /**
     * Same removal as updateCount, but records the top-creator hide time instead.
     */
    override fun showMessage(position: Int) {
        RankListVisibility.saveTopCreatorHideTime(System.currentTimeMillis())
        exploreAdapter.removeAt(position)
        viewModel.removeUiModel(position)
    }

    /**
     * Opens the article's circle and logs the entry with its one-based position.
     */
    override fun onArticleDetail(article: CircleArticle, position: Int) {
        PublishNavigator.openCirclePlaza(requireContext(), article.circleId)
        logCircleEntry(position, article.circleId, article.circle?.name)
    }

    /**
     * A non-null content string is handed to LinkUtils as a URL; the analytics event is logged
     * even when content is null.
     */
    override fun onCommentSent(content: String?, ownerId: Long, position: Int) {
        content?.let { text ->
            LinkUtils.handleUrl(requireContext(), text)
        }

        Analytics.trackEvent("click_thread_entry") {
            putString("screen_name", "Homepage_ExploreDetails")
            putObject("thread_id", ownerId)
            putString("entry_position", "ExploreDetails_RecommendBanner")
        }
    }

    private fun onRefreshCallback() {
        refreshIfEmpty()
    }

    /**
     * Updates the like state of the matching article in place rather than rebuilding the list.
     */
    private fun onPopularEvent(event: ArticleLikeState) {
        exploreAdapter.updateLikeState(event.articleId, event.liked)
    }

    /**
     * Leaving full screen pauses every player the controller holds.
     */
    private fun onExitFullScreen(e: Any?) {
        videoPlayerController.pauseAll()
    }

    private fun onRefreshListener(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Only flips the shared refreshing flag; data arrives later through the observed LiveData.
     */
    private fun loadData() {
        viewModel.setRefreshing(true)
    }

    private fun logCircleEntry(position: Int, circleId: Long, circleName: String?) {
        Analytics.trackEvent("circle_detail_entry") {
            putString("screen_name", "Homepage_ExploreDetails")
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
            putString("entry_position", "ExploreDetails_CardCirclePosition")
            putObject("position", position + 1)
        }
    }

    /**
     * Only calls ensureLoggedIn and ignores its result.
     */
    override fun hideEmptyState() {
        PublishNavigator.ensureLoggedIn()
    }

    override fun onFullscreenChanged(binding: VideoPlayerView, fullscreen: Boolean) {
        videoPlayerController.bindVideoView(binding, fullscreen)
    }

    override fun onItemSelectedChanged(attachment: YoutubePlayerHelper, selected: Boolean) {
        videoPlayerController.bindYoutubeHelper(attachment, selected)
    }

    override fun getLayoutId(): Int = R.layout.fragment_explore

    /**
     * Follows the item's user through the ViewModel on the fragment's lifecycleScope; the
     * callback, possibly null, receives the Result.
     */
    override fun loadPopular(
        explorePopularDTO: ExplorePopularDto,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)?
    ) {
        viewModel.follow(lifecycleScope, explorePopularDTO.userId, callback)
    }

    /**
     * Public entry that opens the own profile or another user's, like a popular-item click.
     */
    fun openUser(userId: Long) {
        openThreadDetail(userId)
    }

    /**
     * Unfollows the item's user, mirroring loadPopular with the same scope and callback handling.
     */
    override fun loadPopularPage(
        explorePopularDTO: ExplorePopularDto,
        position: Int,
        callback: ((Result<Boolean>) -> Unit)?
    ) {
        viewModel.unfollow(lifecycleScope, explorePopularDTO.userId, callback)
    }

    override fun onItemClicked(attachment: YoutubePlayerHelper?) {
        videoPlayerController.setYoutubeHelper(attachment)
    }

    override fun onPopularClick(explorePopularDTO: ExplorePopularDto, position: Int) {
        openThreadDetail(explorePopularDTO.userId)
    }

    override fun onPlayerReleased(binding: VideoPlayerView?) {
        videoPlayerController.setVideoView(binding)
    }

    companion object
}

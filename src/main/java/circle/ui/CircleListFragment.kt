/*
 * Shows one circle's articles as a paged list, either the hot or the recent list, chosen by the
 * arguments that newInstance stores. onViewCreated reads those arguments, builds the adapter, sets
 * up load-more, the empty view and pull-to-refresh, then observes the view model and the bus. That
 * order matters: the setup steps all use articleAdapter, and observeViewModel needs listType and
 * circleId before it can pick a stream and start loading. Every list result goes through
 * onArticlesStateChanged, where isFirstPage decides whether to replace the list or append to it.
 * Video callbacks feed videoHelper, which back handling checks.
 */
package circle.ui

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.circle.adapter.CircleArticleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.binding.EmptyViewBinding
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleListViewModel
import com.ixlalor.community.common.ui.setVideoRecyclingListener
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.xiaojinzi.component.impl.Router
import app.comment.CircleOption
import app.binding2.BaseCircleListBinding
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import app.model.CommonListData
import model.getAnalyticsTitle
import media.player.VideoPlayerController
import media.player.YoutubePlayerHelper
import app.post.attachment.LikeState
import app.post.attachment.PublishNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.result.Result
import app.util.AppLogger
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView

class CircleListFragment : Hilt_CircleListFragment<BaseCircleListBinding>(), ExploreCallbacks {
    private lateinit var articleAdapter: CircleArticleAdapter
    /**
     * Filled from arguments in onViewCreated; while listType or circleId is null, no load or
     * refresh request is ever sent.
     */
    private var listType: CircleOption? = null
    private var circleId: Long? = null
    private var circleName: String? = null
    private lateinit var emptyViewBinding: EmptyViewBinding
    private val viewModel by viewModels<CircleListViewModel>()
    private val articles = mutableListOf<CircleArticle>()
    /**
     * True means the next Success replaces the adapter contents; loadMoreArticles sets it false
     * and reloadArticles sets it back to true.
     */
    private var isFirstPage = true
    private val videoHelper = VideoPlayerController()
    companion object {
        // The bundle keys here must match the ones onViewCreated reads back.
        fun newInstance(circleId: Long, circleName: String?, type: CircleOption): CircleListFragment {
            return CircleListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key_circle_list_type", type)
                    putLong("key_circle_id", circleId)
                    putString("key_circle_name", circleName)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listType = arguments?.getParcelable("key_circle_list_type")
        // Bundle.getLong returns 0 for a missing key, so circleId is null only when there are no
        // arguments at all.
        circleId = arguments?.getLong("key_circle_id")
        circleName = arguments?.getString("key_circle_name")
        // The fragment passes itself as the ExploreCallbacks, so the adapter's item callbacks land
        // in the override methods below.
        articleAdapter = CircleArticleAdapter(
            this,
            viewLifecycleOwner,
        )
        setupAdapter()
        setupRefresh()
        setupEmptyView()
        mBinding.refreshLayout.setOnRefreshListener { onPullRefresh(it) }
        mBinding.list.apply {
            adapter = articleAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), 1).setFooterNoShowSize(2))
            setVideoRecyclingListener()
        }
        observeViewModel()
        registerBusEvents()
    }

    private fun setupAdapter() {
        articleAdapter.setOnItemClickListener { adapter, view, position ->
            onArticleItemClick(adapter, view, position)
        }
    }

    /**
     * Only CircleArticle items are handled. The analytics position is 1-based while the router
     * gets the 0-based index, so tapping the first card sends position 1 and index 0.
     */
    private fun onArticleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is CircleArticle) {
            Analytics.logEvent("click_thread_entry") {
                putString("screen_name", "Circle_CircleDetails")
                putString(
                    "thread_category",
                    if (item.isMoment) "Moment" else "Article"
                )
                putObject("thread_id", item.id)
                putObject("title", item.getAnalyticsTitle())
                putObject("circle_id", item.circleId)
                putObject("circle_name", circleName)
                putString(
                    "entry_position",
                    (if (listType == CircleOption.CircleOptionPublic) "CircleDetails_Recommend_Card" else "CircleDetails_Latest_Card"))
                putObject("position", position + 1)
            }
            Router.with(requireActivity())
                .hostAndPath("circle/article")
                .putLong("articleId", item.id)
                .putInt("position", position)
                .putBoolean("fromCircle", true)
                .forward()
        }
    }

    /**
     * Receives LikeState from loadStateLive and mirrors the like flag onto the matching adapter
     * row.
     */
    private fun onCircleUpdated(data: LikeState) {
        articleAdapter.updateLikeState(data.articleId, data.isLiked())
    }

    /**
     * Resetting isFirstPage first makes the next Success replace the list instead of appending to
     * it.
     */
    private fun reloadArticles() {
        isFirstPage = true
        articles.clear()
        if (listType != null && circleId != null) {
            viewModel.refreshCircleList(circleId!!, listType!!)
        }
    }

    private fun observeViewModel() {
        // A null listType leaves no list stream observed, so results would never reach the
        // adapter.
        val recentArticleLiveData = when (listType) {
            CircleOption.CircleOptionPublic -> viewModel.hotCircleListLive
            CircleOption.CircleOptionPrivate -> viewModel.recentCircleListLive
            else -> null
        }
        recentArticleLiveData?.observe(viewLifecycleOwner, this::onArticlesStateChanged)
        viewModel.loadStateLive.observe(viewLifecycleOwner, this::onCircleUpdated)
        if (listType != null && circleId != null) {
            // The initial load runs while isFirstPage is still true, so its result fills the list.
            viewModel.loadCircleList(circleId!!, listType!!)
        }
    }

    private fun onArticlesStateChanged(it: Result<*>) {
        // Any settled state, whether success, error or no network, stops the pull-to-refresh
        // spinner.
        if (it !is Result.Loading)
            mBinding.refreshLayout.finishRefresh()
        if (it is Result.Success<*>) {
            if (isFirstPage) {
                articleAdapter.setList(viewModel.getItems())
                // Load-more stays disabled after a first page of 0 or 1 items, because
                // setupRefresh turned it off and only setLoadingState turns it on.
                if (viewModel.getItems().size > 1) {
                    setLoadingState((it.data as CommonListData<*>).isLastPage)
                }
            } else {
                // Appends only the view-model items whose data is in this page's rows. For
                // example, if the items are A to E and the page rows are D and E, only D and E are
                // added.
                articleAdapter.addData(viewModel.getItems().filter { item -> item.data in (it.data as CommonListData<*>).rows })
                setLoadingState((it.data as CommonListData<*>).isLastPage)
            }
        } else if (it is Result.Error) {
            AppLogger.errorWithThrowable("CircleListFragment", "error", it.exception)
            if (isFirstPage) {
                // A failed first page clears the list and shows empty state 0.
                showEmptyState(0)
            } else {
                // On a later page with no rows, only the empty state changes; with rows, the
                // load-more footer shows a failure.
                if (articleAdapter.data.isEmpty())
                    emptyViewBinding.setPosition(0)
                else
                    articleAdapter.loadMoreModule.loadMoreFail()
            }

        } else if (it is Result.NoNetwork) {
            // With no network, a later page that already has rows keeps them and fails the footer;
            // in every other case the list is cleared and shows state 3.
            if (!isFirstPage && articleAdapter.data.isNotEmpty())
                articleAdapter.loadMoreModule.loadMoreFail()
            else
                showEmptyState(3)
        }
    }

    /**
     * Called by the load-more listener, so it fetches the next page.
     */
    private fun onRefreshAction() {
        loadMoreArticles()
    }

    private fun loadMoreArticles() {
        // Set before the request so that the reply is appended.
        isFirstPage = false
        if (listType != null && circleId != null) {
            viewModel.loadCircleList(circleId!!, listType!!)
        }
    }

    private fun onPullRefresh(it: RefreshLayout) {
        reloadArticles()
    }

    private fun onStickChanged(any: Any?) {
        reloadArticles()
    }

    private fun onPostArticleFresh(any: Any?) {
        reloadArticles()
    }

    /**
     * The payload is an article id; any other type is ignored.
     */
    private fun onArticleDeleted(any: Any?) {
        if (any is Long) {
            articleAdapter.removeArticleById(any)
        }
    }

    private fun onLikeChanged(any: Any?) {
        if (any is Pair<*, *>) {
            // The payload is (Number id, Boolean liked); a non-Boolean second value throws
            // ClassCastException.
            val articleId = (any.first as Number).toLong()
            val like = any.second as Boolean
            articleAdapter.updateLikeState(articleId, like)
        }
    }

    private fun onCommentChanged(any: Any?) {
        (any as? Pair<*, *>)?.let {
            articleAdapter.updateCount(
                (it.first as Number).toLong(),
                (it.second as Number).toLong()
            )
        }
    }

    /**
     * isFirstPage is left unchanged, so the reply is handled as whichever page type was last
     * requested.
     */
    private fun onEmptyRetryClick(view: View) {
        if (listType != null && circleId != null) {
            viewModel.loadCircleList(circleId!!, listType!!)
        }
    }

    private fun setupEmptyView() {
        emptyViewBinding = EmptyViewBinding.inflate(
            layoutInflater, mBinding.list,
            false
        )
        // Starts in state 2; showEmptyState later switches it to 0 on error or 3 without network.
        emptyViewBinding.setPosition(2)
        articleAdapter.isUseEmpty = true
        articleAdapter.setEmptyView(emptyViewBinding.root)
        emptyViewBinding.emptyMessage.setOnClickListener { onEmptyRetryClick(it) }
    }

    private fun setupRefresh() {
        // Load-more starts fully off, and setLoadingState enables it once a page reports it is not
        // the last.
        val loadMoreController = articleAdapter.loadMoreModule
        loadMoreController.apply {
            isEnableLoadMore = false
            isAutoLoadMore = false
            isEnableLoadMoreIfNotFullPage = false
            loadMoreView = LoadMoreView().apply {
                setRetryListener(object : LoadMoreView.OnRetryListener {
                    override fun onRetry() {
                        // The retry footer puts the module back into its loading state.
                        loadMoreController.loadMoreToLoading()
                    }
                })
            }
            setOnLoadMoreListener {
                onRefreshAction()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyState(errorCode: Int) {
        emptyViewBinding.setPosition(errorCode)
        // Clears the adapter's list in place, then redraws everything so the empty view shows.
        articleAdapter.data.clear()
        articleAdapter.notifyDataSetChanged()
    }

    private fun setLoadingState(finished: Boolean) {
        // true means no more pages, so the footer shows its end state; false enables auto
        // load-more and finishes the current load.
        if (finished) {
            articleAdapter.loadMoreModule.loadMoreEnd()
        } else {
            articleAdapter.loadMoreModule.isEnableLoadMore = true
            articleAdapter.loadMoreModule.isAutoLoadMore = true
            articleAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Navigates first, then logs. The title and circle name come from the article itself, not from
     * this fragment's circleName.
     */
    override fun onArticleClick(article: CircleArticle, position: Int) {
        Router.with(requireActivity())
            .hostAndPath("circle/article")
            .putLong("articleId", article.id)
            .putInt("position", position)
            .putBoolean("fromCircle", true)
            .forward()
        Analytics.logEvent("click_thread_entry") {
            putString("screen_name", "Circle_ArticleDetails")
            putString(
                "thread_category",
                if (article.isMoment) "Moment" else "Article"
            )
            putObject("thread_id", article.id)
            putObject("title", article.title)
            putObject("circle_id", article.circleId)
            putObject("circle_name", article.circle?.name)
            putString("entry_position", "CircleDetail_Card")
            putObject("position", position + 1)
        }
    }

    override fun loadArticleImage(article: CircleArticle, image: ImageView, position: Int) {
        // Opens the article's attachments as a gallery at the tapped index, with the tapped image
        // as the source view.
        PublishNavigator.showImageGallery(
            requireActivity(),
            article.attachments,
            image,
            position
        )

    }

    override fun shouldInterceptBack(): Boolean {
        // While any player exists, back pauses all of them and is consumed instead of leaving the
        // screen.
        return if (videoHelper.hasPlayer()) {
            videoHelper.pauseAll()
            true
        } else {
            super.shouldInterceptBack()
        }
    }

    override fun onArticleShare(article: CircleArticle) {
        // Returns early when ensureLoggedIn returns true; otherwise it sends articleLike for the
        // article.
        if (PublishNavigator.ensureLoggedIn()) return
        viewModel.articleLike(article)
    }

    override fun onItemSelectedChanged(helper: YoutubePlayerHelper, isCurrent: Boolean) {
        // The four video callbacks below only pass their views or helpers to videoHelper, which
        // tracks the current player.
        videoHelper.bindYoutubeHelper(helper, isCurrent)
    }

    override fun onItemClicked(helper: YoutubePlayerHelper?) {
        videoHelper.setYoutubeHelper(helper)
    }

    override fun onFullscreenChanged(videoView: VideoPlayerView, isCurrent: Boolean) {
        videoHelper.bindVideoView(videoView, isCurrent)
    }

    override fun onPlayerReleased(videoView: VideoPlayerView?) {
        videoHelper.setVideoView(videoView)
    }
    /**
     * All subscriptions follow viewLifecycleOwner, so they end when the view is destroyed.
     */
    private fun registerBusEvents() {
        LiveDataBus.get("event_delete_article").observe(viewLifecycleOwner) {
            onArticleDeleted(it)
        }
        LiveDataBus.get("event_post_article_fresh").observe(viewLifecycleOwner) {
            onPostArticleFresh(it)
        }
        LiveDataBus.get("event_stick_article").observe(viewLifecycleOwner) {
            onStickChanged(it)
        }
        LiveDataBus.get("event_article_like_change").observe(viewLifecycleOwner) {
            onLikeChanged(it)
        }
        LiveDataBus.get("event_article_comment_change").observe(viewLifecycleOwner) {
            onCommentChanged(it)
        }
    }
}

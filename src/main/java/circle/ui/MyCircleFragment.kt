/*
 * Shows the signed-in user's joined circles and their articles in a refreshable list with paged
 * loading. Data comes from a MyCircleModel kept in the parent fragment's ViewModelStore and a
 * GlobalViewModel kept in the app-wide store. onViewCreated builds the adapter, list and empty
 * view, subscribes to model LiveData, starts the first load, then subscribes to bus events. Model
 * results push the model's currentItems into the adapter and switch load-more on or off, while bus
 * events patch single rows or trigger a reload. The adapter calls back into this fragment for
 * clicks, image taps and player events, and player events go to one VideoPlayerController.
 */
package circle.ui

import app.circle.adapter.ImpressionArticleAdapter
import app.analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApp
import app.base3.BaseFragment
import app.binding2.CircleHomeBinding
import app.explore.ExploreCallbacks
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.MyCircleModel
import com.ixlalor.community.common.ui.setVideoRecyclingListener
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import app.binding.LayoutListEmptyViewCircleBinding
import app.util.ArticleLikeState
import app.model.CircleArticle
import app.model.CommonListData
import app.model.CircleJoinedData
import app.post.attachment.PublishNavigator
import app.result.Result
import media.player.VideoPlayerController
import media.player.YoutubePlayerHelper
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView

/**
 * The adapter is built with this fragment as its ExploreCallbacks, so every click, image and
 * player callback from a row lands in the overrides below.
 */
class MyCircleFragment : BaseFragment<CircleHomeBinding>(), ExploreCallbacks {

    // The circle model is shared with the parent fragment
    private val circleModelLazy = createViewModelLazy(
        MyCircleModel::class, { requireParentFragment().viewModelStore }, factoryProducer = {
            (requireParentFragment() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })

    /**
     * Kept in the app-level store so the same instance is shared beyond this fragment; the factory
     * falls back to this fragment's default when the app provides none.
     */
    private val globalModelLazy = createViewModelLazy(
        GlobalViewModel::class,
        { BaseApp.getInstance().viewModelStore },
        factoryProducer = { (BaseApp.getInstance() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })

    /**
     * Both lateinit fields are assigned during initUi; any handler that runs before onViewCreated
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var emptyViewBinding: LayoutListEmptyViewCircleBinding
    private lateinit var circleThreadAdapter: ImpressionArticleAdapter
    /**
     * Created with the fragment rather than its view, so one controller tracks the active video or
     * YouTube player across all rows.
     */
    private val videoPlayerHelper = VideoPlayerController()
    companion object {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_circle_mine
    }


    /**
     * Order matters: initRefreshLayout creates the adapter, which initRecyclerView and
     * initEmptyView both use.
     */
    private fun initUi() {
        initRefreshLayout()
        initRecyclerView()
        initEmptyView()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed;
     * joining or leaving a circle reloads the whole list.
     */
    private fun observeLiveEvents() {
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner) { onLoginSuccess(it) }
        // 删除文章
        LiveDataBus.get("event_delete_article").observe(viewLifecycleOwner) { onDeleteArticle(it) }
        // 文章点赞状态变化
        LiveDataBus.get("event_article_like_change").observe(viewLifecycleOwner) { onArticleLikeChange(it) }
        // 评论
        LiveDataBus.get("event_article_comment_change").observe(viewLifecycleOwner) { onArticleCommentChange(it) }
        // 首页点击去顶
        LiveDataBus.get("event_home_click_to_top").observe(viewLifecycleOwner) { onHomeClickToTop(it) }
        // 加入圈子
        LiveDataBus.get("event_join_circle").observe(viewLifecycleOwner) { loadCircleData() }
        // 离开圈子
        LiveDataBus.get("event_leave_circle").observe(viewLifecycleOwner) { this.loadCircleData() }
        LiveDataBus.get("event_user_login_out").observe(viewLifecycleOwner) { onLoginOut(it) }
    }

    private fun onLoginOut(it: Any?) {
        // Logout leads to the same state 4 that loadCircleData shows when there is no user.
        showEmptyState(4)
    }

    // LiveEvent 回调
    private fun onLoginSuccess(data: Any?) {
        // The empty view is reset to state 2 before the new request is made.
        emptyViewBinding.setState(2)
        loadCircleData()
    }

    private fun onDeleteArticle(data: Any?) {
        // Only a Long article id is acted on; any other payload is ignored.
        if (data is Long) {
            circleThreadAdapter.removeArticleById(data)
        }
    }

    private fun onArticleLikeChange(data: Any?) {
        // The safe cast checks only for Pair because the type arguments are erased. A null flag
        // counts as not liked, so Pair(42L, null) calls updateLikeState(42, false).
        @Suppress("UNCHECKED_CAST")
        val pair = data as? Pair<Long, Boolean?>
        if (pair != null) {
            circleThreadAdapter.updateLikeState(pair.first, pair.second == true)
        }
    }

    private fun onArticleCommentChange(data: Any?) {
        // As above, only Pair is checked; the components are taken as an article id and a new
        // comment count.
        @Suppress("UNCHECKED_CAST")
        val pair = data as? Pair<Long, Long>
        if (pair != null) {
            circleThreadAdapter.updateCount(pair.first, pair.second)
        }
    }

    private fun onHomeClickToTop(data: Any?) {
        // The isVisible check keeps a hidden instance from scrolling when the shared top-click
        // event arrives.
        if (isVisible) {
            mBinding.list.scrollToPosition(0)
        }
    }

    private fun loadCircleData() {
        // With no user, no request is made and the list is cleared. Otherwise a full load is made
        // with the createCircle flag, which is null when global settings or featureSettings are
        // missing.
        if (!BaseApp.getInstance().hasCurrentUser()) {
            showEmptyState(4)
            return
        }
        getCircleModel().load(
            true,
            getGlobalModel().getOrLoadGlobalSettings()?.featureSettings?.createCircle
        )
    }

    private fun reloadThreads() {
        // Only asks for more once the list holds items. Unlike loadCircleData, it passes false and
        // no feature flag.
        if (circleThreadAdapter.data.isNotEmpty()) {
            getCircleModel().load(false)
        }
    }

    // Switches the empty view to the given state and clears the list
    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyState(state: Int) {
        emptyViewBinding.setState(state)
        // Clearing the adapter's data and notifying the whole set lets the adapter's empty view
        // appear.
        circleThreadAdapter.data.clear()
        circleThreadAdapter.notifyDataSetChanged()
    }

    // true ends loading more, false completes the current load and keeps it enabled
    private fun setLoadMoreEnabled(enabled: Boolean) {
        if (enabled) {
            circleThreadAdapter.loadMoreModule.loadMoreEnd()
        } else {
            circleThreadAdapter.loadMoreModule.isEnableLoadMore = true
            circleThreadAdapter.loadMoreModule.isAutoLoadMore = true
            circleThreadAdapter.loadMoreModule.loadMoreComplete()
        }

    }

    private fun initRefreshLayout() {
        circleThreadAdapter = ImpressionArticleAdapter(viewLifecycleOwner, this)
        val loadMoreController = circleThreadAdapter.loadMoreModule
        // Load-more starts off and is switched on only by setLoadMoreEnabled(false) after a
        // successful result.
        loadMoreController.isEnableLoadMore = false
        loadMoreController.isAutoLoadMore = false
        loadMoreController.isEnableLoadMoreIfNotFullPage = false
        val loadMoreView = LoadMoreView()
        // Tapping retry on the footer returns the module to its loading state.
        loadMoreView.setRetryListener(object : LoadMoreView.OnRetryListener {
            override fun onRetry() {
                loadMoreController.loadMoreToLoading()
            }
        })
        loadMoreController.loadMoreView = loadMoreView
        loadMoreController.setOnLoadMoreListener {
            reloadThreads()
        }
    }

    private fun initEmptyView() {
        // Inflated with the list as parent for layout params but not attached; the adapter
        // attaches it as its empty view.
        emptyViewBinding = LayoutListEmptyViewCircleBinding.inflate(layoutInflater, mBinding.list, false)
        emptyViewBinding.retryView.setOnClickListener { onEmptyLoginClick(it) }
        emptyViewBinding.tvGoLogin.setOnClickListener { onLoginPromptClick(it) }
        emptyViewBinding.noLoginView.text = requireContext().getString(R.string.un_login)
        emptyViewBinding.setState(2)
        circleThreadAdapter.isUseEmpty = true
        circleThreadAdapter.setEmptyView(emptyViewBinding.root)


    }

    /**
     * Retry follows the same path as a login success: state 2, then a full load.
     */
    private fun onEmptyLoginClick(view: View) {
        emptyViewBinding.setState(2)
        loadCircleData()
    }

    private fun onLoginPromptClick(view: View) {
        // Only posts a bus event; this fragment does not navigate itself.
        LiveDataBus.get("event_home_to_login").post(Unit)
    }

    private fun observeViewModel() {
        // Circle Threads Load State
        getCircleModel().myCirclesAndArticlesLiveData.observe(viewLifecycleOwner) {
            onThreadsStateChanged(it)
        }
        // Page Load State
       getCircleModel().circleArticleListLiveData.observe(viewLifecycleOwner) {
            onPageStateChanged(it)
        }
        // Like State
        getCircleModel().articleLikeState.observe(viewLifecycleOwner) {
            this.onArticleLikeStateChanged(it)
        }
        LiveDataBus.get("event_exit_full_screen_video")
            .observe(viewLifecycleOwner) {
                onExitFullScreen(it)
            }
    }

    private fun onThreadsStateChanged(result: Result<List<CircleJoinedData>>) {
        // The refresh indicator stops on every result except Loading, so success, error and
        // no-network all end the pull-to-refresh.
        if (result !is Result.Loading) {
            mBinding.refreshLayout.finishRefresh()
        }
        when (result) {
            is Result.NoNetwork -> showEmptyState(3)
            is Result.Error -> showEmptyState(0)
            is Result.Success -> {
                // The adapter gets the model's currentItems, not the result payload. Load-more
                // turns on only above two items: three items enable it, two leave it off.
                circleThreadAdapter.setList(getCircleModel().currentItems)
                if (getCircleModel().currentItems.size > 2) {
                    setLoadMoreEnabled(false)
                }
            }

            else -> Unit
        }
    }

    private fun onPageStateChanged(result: Result<CommonListData<CircleArticle>>) {
        when (result) {
            is Result.Error -> {
                // Marks the footer as failed so its retry listener can restart loading.
                circleThreadAdapter.loadMoreModule.loadMoreFail()
            }
            is Result.Success -> {
                circleThreadAdapter.setList(getCircleModel().currentItems)
                // isLastPage false keeps loading enabled, so the next scroll to the bottom calls
                // reloadThreads again; true ends it.
                setLoadMoreEnabled(result.data.isLastPage)
            }
            else -> Unit
        }
    }

    private fun onArticleLikeStateChanged(state: ArticleLikeState?) {
        // A null state is ignored.
        state ?: return
        circleThreadAdapter.updateLikeState(state.articleId, state.liked)
    }

    private fun onExitFullScreen(data: Any?) {
        // Leaving fullscreen pauses every player the controller tracks.
        videoPlayerHelper.pauseAll()
    }

    private fun initRecyclerView() {
        // Pull-to-refresh does a full reload, the same as the first load.
        mBinding.refreshLayout.setOnRefreshListener {
            loadCircleData()
        }
        mBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = circleThreadAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    1
                ).setFooterNoShowSize(2)
            )
            setVideoRecyclingListener()
        }

    }

    override fun onArticleClick(article: CircleArticle, position: Int) {
        PublishNavigator.openArticleDetail(requireContext(), article.id)
        // The logged position is 1-based, so adapter position 0 is recorded as 1.
        Analytics.logEvent("click_thread_entry") {
            putString("screen_name", "Homepage_MyCircleDetails")
            putString("thread_category", if (article.isMoment) "Moment" else "Article")
            putObject("thread_id", article.id)
            putObject("title", article.title)
            putObject("circle_id", article.circleId)
            putObject("circle_name", article.circle?.name)
            putString("entry_position", "MyCircleDetails_Card")
            putObject("position", position + 1)
        }
    }
    override fun onArticleShare(article: CircleArticle) {
        getCircleModel().articleLike(article)
    }

    override fun onStart() {
        super.onStart()
        val app = BaseApp.getInstance()
        // The app-wide flag is cleared before reloading, so only the first instance started after
        // it is set reloads.
        if (app.isForeground) {
            app.isForeground = false
            loadCircleData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before observeViewModel because the observers use the adapter and empty
        // view.
        initUi()
        observeViewModel()
        loadCircleData()
        observeLiveEvents()
    }
    /**
     * Lazies resolve on first call; the circle model needs a parent fragment, so
     * requireParentFragment throws IllegalStateException if this fragment is not nested.
     */
    private fun getGlobalModel(): GlobalViewModel = globalModelLazy.value

    private fun getCircleModel(): MyCircleModel = circleModelLazy.value

    override fun onArticleDetail(
        article: CircleArticle,
        position: Int
    ) {
        // Opens the plaza of the article's circle, identified by circleId, not the article itself.
        PublishNavigator.openCirclePlaza(requireContext(), article.circleId)
    }

    /**
     * The player callbacks below all go to the shared controller so that it knows which view or
     * helper is current.
     */
    override fun onFullscreenChanged(
        videoView: VideoPlayerView,
        isFullscreen: Boolean
    ) {
        videoPlayerHelper.bindVideoView(videoView, isFullscreen)
    }

    override fun loadArticleImage(
        article: CircleArticle,
        imageView: ImageView,
        pos: Int
    ) {
        PublishNavigator.showImageGallery(
            requireActivity(),
            article.attachments,
            imageView,
            pos
        )
    }

    /**
     * Passes the selection state with the helper so the controller can bind or unbind that row's
     * YouTube player.
     */
    override fun onItemSelectedChanged(
        helper: YoutubePlayerHelper,
        isSelected: Boolean
    ) {
        videoPlayerHelper.bindYoutubeHelper(helper, isSelected)
    }

    override fun onItemClicked(helper: YoutubePlayerHelper?) {
        videoPlayerHelper.setYoutubeHelper(helper)
    }

    override fun onPlayerReleased(videoView: VideoPlayerView?) {
        videoPlayerHelper.setVideoView(videoView)
    }
}

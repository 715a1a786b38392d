/*
 * Shows the signed-in user's favorite articles as a pull-to-refresh list with manual paging,
 * backed by FavoriteViewModel. Setup builds the adapter, list and empty view, then observes two
 * view-model streams and starts the first load. Every load request passes through onRefresh or
 * onRefreshFinished, which set initialLoad; handleFavoriteState reads that flag to decide how a
 * result changes the list. Load-more stays disabled until a successful page reports that it is not
 * the last one. Item callbacks hand video players to videoController, which a back press checks to
 * pause playback.
 */
package app.profile.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import app.base3.BaseFragment
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.binding.LayoutListEmptyViewCircleBinding
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import app.model.CommonListData
import app.post.attachment.PublishNavigator
import app.profile.followers.HandlerListAdapter
import app.result.Result
import app.util.AppLogger
import app.util.ArticleLikeState
import binding.RefreshListBinding
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.ui.viewmodels.FavoriteViewModel
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView
import media.player.VideoPlayerController
import media.player.YoutubePlayerHelper

class FavoriteFragment : Hilt_FavoriteFragment<RefreshListBinding>(), ExploreCallbacks {
    private val viewModel: FavoriteViewModel by viewModels()
    private lateinit var favoriteArticlesAdapter: HandlerListAdapter
    /**
     * True during a full refresh and false during paging; decides whether an error replaces the
     * list with the empty view or only ends the load-more footer.
     */
    private var initialLoad = true
    private val videoController = VideoPlayerController()
    private lateinit var emptyViewBinding: LayoutListEmptyViewCircleBinding

    private val listBinding: RefreshListBinding
        get() = mBinding

    override fun getLayoutId() = R.layout.favorite_fragment

    /**
     * While any player is held, back pauses every player and is consumed, so the fragment stays
     * open.
     */
    override fun shouldInterceptBack(): Boolean {
        if (videoController.hasPlayer()) {
            videoController.pauseAll()
            return true
        }
        return super.shouldInterceptBack()
    }

    /**
     * Views must exist before observing, because handleFavoriteState uses the lateinit adapter and
     * emptyViewBinding; the first load is requested last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        observeViewModel()
        onRefresh()
    }

    private fun initViews() {
        setupRefresh()
        setupRecyclerView()
        setupEmptyView()
        listBinding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * Creates the adapter that setupRecyclerView and setupEmptyView rely on, so it must run before
     * them; all load-more switches start off until updateLoadState turns them on.
     */
    private fun setupRefresh() {
        val lifecycleOwner = viewLifecycleOwner
        favoriteArticlesAdapter = HandlerListAdapter(this, lifecycleOwner)
        favoriteArticlesAdapter.loadMoreModule.apply {
            isAutoLoadMore = false
            isEnableLoadMore = false
            isEnableLoadMoreIfNotFullPage = false
            loadMoreView = LoadMoreView().apply {
                setRetryListener { loadMoreToLoading() }
            }
            // Scrolling to the footer reaches onRefreshMore, which clears initialLoad and asks for
            // the next page.
            setOnLoadMoreListener { onRefreshMore() }

        }
    }

    private fun setupRecyclerView() {
        listBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = favoriteArticlesAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), 1).apply {
                setFooterNoShowSize(2)
            })
        }
    }

    private fun setupEmptyView() {
        emptyViewBinding =
            LayoutListEmptyViewCircleBinding.inflate(layoutInflater, listBinding.list, false).apply {
                retryView.setOnClickListener(::onReloadClick)
            }
        // The empty view starts in state code 2 before any result arrives.
        emptyViewBinding.setState(2)
        favoriteArticlesAdapter.isUseEmpty = true
        favoriteArticlesAdapter.setEmptyView(emptyViewBinding.root)
    }

    private fun observeViewModel() {
        viewModel.likeResultLiveData.observe(viewLifecycleOwner, ::onArticleUpdated)
        viewModel.favoriteArticleInfoResult.observe(viewLifecycleOwner, ::handleFavoriteState)
    }

    /**
     * Any settled result, error included, stops the pull-to-refresh indicator; Loading leaves it
     * running.
     */
    private fun handleFavoriteState(state: Result<*>) {
        if (state !is Result.Loading) {
            listBinding.refreshLayout.finishRefresh()
        }
        when (state) {
            is Result.NoNetwork -> showEmptyState(3)
            is Result.Error -> {
                AppLogger.errorWithThrowable("MyLikeArticlesFragment", "error", state.exception)
                // On refresh the list is cleared with state 0; when paging with no items only the
                // empty view changes; otherwise the footer is completed so paging can run again.
                if (initialLoad) {
                    showEmptyState(0)
                } else if (viewModel.itemList.size == 0) {
                    emptyViewBinding.setState(0)
                } else {
                    favoriteArticlesAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            is Result.Success -> {
                // After a refresh, paging is set up only when more than one item came back; with
                // one item and isLastPage false, load-more stays off.
                if (initialLoad) {
                    favoriteArticlesAdapter.setList(viewModel.itemList)
                    if (viewModel.itemList.size > 1) updateLoadState((state.data as CommonListData<*>).isLastPage)
                } else {
                    favoriteArticlesAdapter.setList(viewModel.itemList)
                    // The cast assumes every Success carries a CommonListData; other data throws
                    // here.
                    updateLoadState((state.data as CommonListData<*>).isLastPage)
                }
            }
            else -> {}
        }
    }

    /**
     * Like changes from the view model are matched to list items by articleId.
     */
    private fun onArticleUpdated(state: ArticleLikeState) {
        favoriteArticlesAdapter.updateLikeState(state.articleId, state.liked)
    }

    private fun onRefreshMore() {
        onRefreshFinished()
    }

    private fun onReloadClick(view: View) {
        onRefresh()
    }

    private fun onRefresh() {
        initialLoad = true
        viewModel.loadPage(true)
    }

    /**
     * With an empty adapter no page is requested, but initialLoad is still cleared.
     */
    private fun onRefreshFinished() {
        initialLoad = false
        if (favoriteArticlesAdapter.data.isNotEmpty()) {
            viewModel.loadPage(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyState(state: Int) {
        emptyViewBinding.setState(state)
        // data is cleared directly, so the adapter is told through a full
        // notifyDataSetChanged.
        favoriteArticlesAdapter.data.clear()
        favoriteArticlesAdapter.notifyDataSetChanged()
    }

    /**
     * The last page ends load-more for good; otherwise auto load-more is switched on and the
     * footer is reset for the next page.
     */
    private fun updateLoadState(isLastPage: Boolean) {
        favoriteArticlesAdapter.loadMoreModule.apply {
            if (isLastPage) {
                loadMoreEnd()
            } else {
                isAutoLoadMore = true
                isEnableLoadMore = true
                loadMoreComplete()
            }
        }
    }

    /**
     * Opens the article, then logs the click; position is zero-based and is logged one-based, so
     * the first card logs 1.
     */
    override fun onArticleClick(article: CircleArticle, position: Int) {
        PublishNavigator.openArticleDetail(requireContext(), article.articleKey)
        Analytics.trackEvent("click_thread_entry") {
            putString("screen_name", "Profile_LikesDetails")
            putString("thread_category", if (article.isMoment) "Moment" else "Article")
            putObject("thread_id", article.articleKey)
            putObject("title", article.title)
            putObject("circle_id", article.circleId)
            putObject("circle_name", article.circle?.name ?: null)
            putString("entry_position", "LikesDetails_Card")
            putObject("position", position + 1)
        }
    }

    override fun onArticleShare(article: CircleArticle) {
        viewModel.articleLike(article)
    }

    override fun loadArticleImage(article: CircleArticle, image: ImageView, position: Int) {
        PublishNavigator.showImageGallery(
            requireActivity(),
            article.getMediaGroups()?.first,
            image,
            position
        )
    }

    override fun onArticleDetail(article: CircleArticle, position: Int) {
        PublishNavigator.openCirclePlaza(requireContext(), article.circleId)
    }

    /**
     * These four callbacks register the item's player with videoController, the same state that
     * shouldInterceptBack checks.
     */
    override fun onFullscreenChanged(player: VideoPlayerView, isFullscreen: Boolean) {
        videoController.bindVideoView(player, isFullscreen)
    }

    override fun onItemSelectedChanged(helper: YoutubePlayerHelper, selected: Boolean) {
        videoController.bindYoutubeHelper(helper, selected)
    }

    override fun onItemClicked(helper: YoutubePlayerHelper?) {
        videoController.setYoutubeHelper(helper)
    }

    override fun onPlayerReleased(player: VideoPlayerView?) {
        videoController.setVideoView(player)
    }

    companion object {
    }
}

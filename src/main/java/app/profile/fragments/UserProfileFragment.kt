/*
 * Shows another user's profile as a refreshable list whose ProfileHeaderAdapter holds the view
 * model's uiModelList, and answers that adapter's callbacks by navigating, logging analytics or
 * asking UserProfileViewModel to act. onViewCreated builds the adapter, list and empty view,
 * observes view model LiveData and two LiveDataBus channels, and only then starts loadProfile.
 * Profile and article results decide whether the list is replaced, cleared to an empty-view state,
 * or whether load-more is enabled or ended. Follow and unfollow results drive a FollowStateManager
 * that exists only after setShowFollowPosition, so earlier results are dropped. The adapter hands
 * in four loading buttons, which are kept for the follow manager and the unfollow dialog.
 */
package app.profile.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.base3.BaseFragment
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.base.ConfigAccessor
import app.binding.LayoutListEmptyViewCircleBinding
import app.community.report.ReportFragment
import app.event.OneShotEvent
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import app.model.CircleMember
import app.model.CommonListData
import app.model.FollowStateManager
import app.model.UserInfo
import app.model.relationToFollowState
import app.post.attachment.PublishNavigator
import app.profile.followers.ProfileHeaderAdapter
import app.result.Result
import app.util.AnalyticsEvents
import app.util.AppLogger
import app.util.ArticleLikeState
import app.util.setDebouncedClick
import app.util.showResultErrorToast
import binding.RefreshListToolbarBinding
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.dialog.panel.COUIPanelFragment
import com.garberex.appcompat.widget.COUILoadingButton
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.ui.setVideoRecyclingListener
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.ui.FollowersActivity
import com.ixlalor.community.profile.ui.FollowingActivity
import com.ixlalor.community.profile.ui.viewmodels.UserProfileViewModel
import com.xiaojinzi.component.impl.Router
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import media.player.VideoPlayerController
import media.player.YoutubePlayerHelper
import network.error.MessageException
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserProfileFragment : Hilt_UserProfileFragment<RefreshListToolbarBinding>(), ExploreCallbacks,
    ProfileHeaderAdapter.ProfileFlowListener {
    companion object

    /**
     * Set in onCreate from the arguments and read by every load call and the follower and
     * following screens.
     */
    private var userId: Long = 0
    /**
     * Assigned only in setShowFollowPosition; both follow result handlers check isInitialized
     * before touching it.
     */
    private lateinit var followState: FollowStateManager
    private lateinit var emptyViewBinding: LayoutListEmptyViewCircleBinding
    private lateinit var profileUserAdapter: ProfileHeaderAdapter

    /**
     * Kept so that showReportPanel can dismiss the previous sheet before it opens a new one.
     */
    private var reportDialog: COUIBottomSheetDialogFragment? = null

    /**
     * Built on first use in showUnFollowDialog and then reused.
     */
    private var unFollowDialog: COUIAlertDialog? = null

    /**
     * The four buttons arrive through adapter callbacks whose names do not match the fields.
     * setFollowLoading fills followButton, setUnFollowLoading fills secondaryFollowButton,
     * setFollowButton fills secondaryUnFollowButton and setUnFollowButton fills unFollowButton.
     */
    private var followButton: COUILoadingButton? = null
    private var unFollowButton: COUILoadingButton? = null
    private var secondaryUnFollowButton: COUILoadingButton? = null
    private var secondaryFollowButton: COUILoadingButton? = null
    /**
     * Holds the current collector of followState so that a rebuilt manager can cancel the old one.
     */
    private var followStateJob: Job? = null

    private var videoPlayerManager: VideoPlayerController = VideoPlayerController()
    /**
     * The non-null assertion runs at construction, so ConfigAccessor.router must already be set
     * when the fragment is created.
     */
    private val countFormatter = ConfigAccessor.router!!

    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val commonViewModel: CommonViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Bundle.getLong returns 0 for a missing key, so the exception is thrown only when
        // arguments itself is null.
        userId = arguments?.getLong("key_user_id") ?: throw IllegalArgumentException("User id is null.")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The report menu is inflated only when the profile belongs to someone other than the
        // current user.
        if (!CircleMember.isCurrentUser(userId)) {
            inflater.inflate(R.menu.menu_user_profile, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_report) {
            // When ensureLoggedIn returns true the item is reported as unhandled and no report
            // target is chosen.
            if (PublishNavigator.ensureLoggedIn()) {
                return false
            }
            // The target is the view model's userId. The outcome comes back through
            // commonViewModel.postResult, and onReportResult then opens the report sheet.
            commonViewModel.selectReplyTarget(userProfileViewModel.userId)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setupViews must run first because the observers and bus handlers use profileUserAdapter and
     * emptyViewBinding. The load is started last so that its results reach observers that are
     * already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        subscribeToBus()

        loadUserProfile()
    }

    // Scrolls past the profile header to the first content item.
    override fun scrollToContent() {
        // Position 1 is only scrolled to when data holds more than one entry; offset 0 aligns it
        // with the top edge.
        if (profileUserAdapter.data.size > 1) {
            val layoutManager = mBinding.list.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(1, 0)
        }
    }

    override fun onPostingsClick() = scrollToContent()

    /**
     * While any player is held, back only pauses playback and is consumed; otherwise the base
     * class decides.
     */
    override fun shouldInterceptBack(): Boolean {
        return if (videoPlayerManager.hasPlayer()) {
            videoPlayerManager.pauseAll()
            true
        } else {
            super.shouldInterceptBack()
        }
    }

    override fun onArticleClick(article: CircleArticle, position: Int) {
        PublishNavigator.openArticleDetail(requireContext(), article.articleKey)
        Analytics.trackEvent("click_thread_entry") {
            putString("screen_name", "Profile_OtherProfileDetails")
            putString("thread_category", if (article.isMoment) "Moment" else "Article")
            putObject("thread_id", article.articleKey)
            putObject("title", article.title)
            putObject("circle_id", article.circleId)
            putObject("circle_name", article.circle?.name)
            putString("entry_position", "ProfileDetails_Visitor_Card")
            // Analytics positions are one-based, so adapter position 0 is logged as 1.
            putObject("position", position + 1)
        }
    }

    override fun onArticleDetail(article: CircleArticle, position: Int) {
        PublishNavigator.openCirclePlaza(requireContext(), article.circleId)
    }

    /**
     * Once the login check returns false, the article is passed to the view model's articleLike.
     */
    override fun onArticleShare(article: CircleArticle) {
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        userProfileViewModel.articleLike(article)
    }

    /**
     * Opens the unfollow confirmation, whose positive button decides whether an unfollow request
     * is sent, and logs the unfollow event for this screen.
     */
    override fun onRefreshComplete() {
        showUnFollowDialog()
        AnalyticsEvents.logUnfollow("Profile_OtherProfileDetails")
    }

    override fun loadArticleImage(article: CircleArticle, image: ImageView, position: Int) {
        val activity = requireActivity()
        // Only the first element of the article's media groups is passed to the gallery, together
        // with the tapped image and its position.
        PublishNavigator.showImageGallery(activity, article.getMediaGroups()?.first, image, position)
    }

    override fun onUserClick(userInfo: UserInfo) {
        Router.with(requireActivity())
            .hostAndPath("reward/medalList")
            .putLong("key_user_id", userInfo.id)
            .forward()
    }

    override fun onLoginRequired() {
        // Opens the following list for this profile's userId, not for the current user.
        val intent = Intent(requireActivity(), FollowingActivity::class.java)
        intent.putExtra("key_user_id", userId)
        startActivity(intent)
    }

    override fun onNetworkError() {
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        // Follow is triggered only when followButton reports state 0; if the adapter has not yet
        // supplied followButton, nothing happens.
        if (followButton?.buttonState == 0) {
            userProfileViewModel.triggerFollow()
            AnalyticsEvents.logFollow("Profile_OtherProfileDetails")
        }
    }

    override fun setFollowLoading(follow: COUILoadingButton) {
        // Both loading callbacks tint the button's drawable with color_primary before storing it.
        follow.setDrawableColor(requireContext().getColor(R.color.color_primary))
        followButton = follow
    }

    override fun setUnFollowLoading(follow: COUILoadingButton) {
        follow.setDrawableColor(requireContext().getColor(R.color.color_primary))
        secondaryFollowButton = follow
    }

    override fun onLikeCountChanged(uid: Long) {
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        val activity = requireContext()
        Router.with(activity)
            .hostAndPath("social/chat")
            .putLong("key_message_chat_receiver_uid", uid)
            .forward()
    }

    /**
     * Skipped for the current user's own profile and until the view model holds a user.
     */
    override fun setShowFollowPosition(isOneColumn: Boolean) {
        if (CircleMember.isCurrentUser(userId)) {
            return
        }
        val user = userProfileViewModel.user ?: return
        // The manager is rebuilt on every call, and a null relation is treated as 0 before
        // conversion to a follow state.
        followState = FollowStateManager.create(userId, (user.relation ?: 0).relationToFollowState())
        // Cancelling first keeps a single collector, so two stale flows never update the same
        // buttons.
        followStateJob?.cancel()
        // The job runs in the fragment's lifecycleScope. With collectLatest each new state
        // refreshes one button pair: the primary pair when isOneColumn is true and the secondary
        // pair otherwise.
        followStateJob = lifecycleScope.launch {
            if (isOneColumn) {
                followState.states.collectLatest {
                    followState.updateButtons(followButton, unFollowButton)
                }
            } else {
                followState.states.collectLatest {
                    followState.updateButtons(secondaryFollowButton, secondaryUnFollowButton)
                }
            }
        }
    }

    override fun onDataReady() {
        // Opens the followers list for this profile's userId.
        val intent = Intent(requireActivity(), FollowersActivity::class.java)
        intent.putExtra("key_user_id", userId)
        startActivity(intent)
    }

    override fun onFullscreenChanged(videoView: VideoPlayerView, fullscreen: Boolean) {
        videoPlayerManager.bindVideoView(videoView, fullscreen)
    }

    override fun onItemSelectedChanged(item: YoutubePlayerHelper, autoStart: Boolean) {
        videoPlayerManager.bindYoutubeHelper(item, autoStart)
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun setFollowButton(unFollow: COUILoadingButton) {
        secondaryUnFollowButton = unFollow
    }

    override fun setUnFollowButton(unFollow: COUILoadingButton) {
        unFollowButton = unFollow
    }

    override fun formatCount(count: Long): String = countFormatter.formatCount(count)

    override fun onItemClicked(item: YoutubePlayerHelper?) {
        videoPlayerManager.setYoutubeHelper(item)
    }

    override fun onPlayerReleased(videoPlayerView: VideoPlayerView?) {
        videoPlayerManager.setVideoView(videoPlayerView)
    }

    /**
     * A null content ends here, so only an event not yet taken opens the report sheet.
     */
    private fun onReportResult(event: OneShotEvent<Unit>) {
        val result = event.getContentIfNotHandled()
        result ?: return
        showReportDialog()
    }

    private fun onUserListState(result: Result<*>) {
        // Any settled result stops the pull-to-refresh indicator, whether it is a success, an
        // error or no network.
        if (result !is Result.Loading) {
            mBinding.refreshLayout.finishRefresh()
        }
        when (result) {
            is Result.Error -> {
                clearUserList()
                // On error the list is emptied and the empty view shows state 0; without a network
                // it shows state 3.
                emptyViewBinding.setState(0)
            }

            is Result.Success<*> -> {
                // A copy of uiModelList replaces the adapter's content.
                profileUserAdapter.setNewInstance(userProfileViewModel.uiModelList.toMutableList())
                // Here the Success data is CommonListData. Load-more is updated only when rows is
                // non-empty, so an empty first page leaves it disabled as setupAdapter set it.
                val userInfoList = result.data as CommonListData<*>?
                if (userInfoList != null && userInfoList.rows.isNotEmpty()) {
                    updateFollowButtons(userInfoList.isLastPage)
                }
            }

            is Result.NoNetwork -> {
                clearUserList()
                emptyViewBinding.setState(3)
            }

            else -> Unit
        }
    }

    private fun onUserListResult(result: Result<*>) {
        when (result) {
            is Result.Error -> {
                // Errors are logged with their exception before the UI reacts.
                AppLogger.errorWithThrowable("UserProfileFragment", "error", result.exception)
                // With nothing in data the error falls back to the empty view. Otherwise the items
                // already shown stay in place and only loadMoreModule is notified.
                if (profileUserAdapter.data.isEmpty()) {
                    emptyViewBinding.setState(0)
                } else {
                    profileUserAdapter.loadMoreModule.loadMoreFail()
                }
            }

            is Result.Success<*> -> {
                profileUserAdapter.setList(userProfileViewModel.uiModelList)
                // Unlike the profile path, the article Success carries only the last-page flag,
                // which goes straight to updateFollowButtons.
                val isLastPage = result.data as Boolean
                updateFollowButtons(isLastPage)
            }

            is Result.NoNetwork -> {
                clearUserList()
                emptyViewBinding.setState(3)
            }

            else -> Unit
        }
    }

    private fun onFollowStateResult(result: Result<*>) {
        // Results that arrive before setShowFollowPosition has built followState are ignored.
        if (::followState.isInitialized) {
            handleFollowResult(result)
        }
    }

    private fun onFollowActionResult(result: Result<*>) {
        if (::followState.isInitialized) {
            handleFollowResult(result)
        }
    }

    private fun onUserStateUpdated(state: ArticleLikeState) {
        // The like state from the view model is applied to the matching article by id.
        profileUserAdapter.updateLikeState(state.articleId, state.isLiked)
    }

    private fun setupRecyclerView() {
        mBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = profileUserAdapter
            // The header and footer skip counts are passed to the divider decoration, and the
            // video recycling listener is attached to the same list.
            addItemDecoration(DividerItemDecoration(requireContext(), 1).setHeaderNoShowSize(1).setFooterNoShowSize(2))
            setVideoRecyclingListener()
        }
    }

    private fun setupViews() {
        // The adapter must exist before the list and the empty view are wired, because both use
        // it.
        setupAdapter()
        setupRecyclerView()
        setupEmptyView()
        // Pull-to-refresh reloads the whole profile, not only the articles.
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        val toolbar = mBinding.toolbar
        setupToolbar(toolbar)
        // A debounced tap on the toolbar scrolls the list back to the top.
        toolbar.setDebouncedClick {
            mBinding.list.smoothScrollToPosition(0)
        }
    }

    private fun onRefresh(event: RefreshLayout) {
        userProfileViewModel.loadProfile(userId)
    }

    private fun loadUserProfile() {
        userProfileViewModel.loadProfile(userId)
    }

    /**
     * This is the load-more path, and it fetches the next articles only when items are already
     * shown.
     */
    private fun refreshUserList() {
        // Load-more fetches articles only when data already holds entries.
        if (profileUserAdapter.data.isNotEmpty()) {
            userProfileViewModel.loadArticles(userId)
        }
    }

    /**
     * Clearing data directly leaves no item ranges to report, so the whole list is notified.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearUserList() {
        profileUserAdapter.data.clear()
        profileUserAdapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        with(userProfileViewModel) {
            articleData.observe(viewLifecycleOwner) {
                onUserStateUpdated(it)
            }
            commonViewModel.postResult.observe(viewLifecycleOwner) {
                onReportResult(it)
            }
            profileInfoLiveData.observe(viewLifecycleOwner) { result ->
                onUserListState(result)
            }
            articleInfoListResultLiveData.observe(viewLifecycleOwner) { result ->
                onUserListResult(result)
            }
            followSb.observe(viewLifecycleOwner) { result ->
                onFollowStateResult(result)
            }
            unfollowSb.observe(viewLifecycleOwner) { result ->
                onFollowActionResult(result)
            }
        }
    }

    /**
     * Despite its name, this sets only the load-more state. For example, a first page with
     * isLastPage false enables automatic load-more, which was off since setupAdapter, and marks
     * the current load as complete.
     */
    private fun updateFollowButtons(isLastPage: Boolean) {
        if (isLastPage) {
            profileUserAdapter.loadMoreModule.loadMoreEnd()
        } else {
            with(profileUserAdapter.loadMoreModule) {
                isEnableLoadMore = true
                isAutoLoadMore = true
                loadMoreComplete()
            }
        }
    }

    private fun setupAdapter() {
        profileUserAdapter = ProfileHeaderAdapter(this, viewLifecycleOwner)
        profileUserAdapter.setProfileFlowListener(this)
        val loadMoreController = profileUserAdapter.loadMoreModule
        // Load-more starts disabled so that nothing is fetched before the first page arrives;
        // updateFollowButtons turns it on.
        loadMoreController.isEnableLoadMore = false
        loadMoreController.isAutoLoadMore = false
        loadMoreController.isEnableLoadMoreIfNotFullPage = false
        val loadMoreView = LoadMoreView().apply {
            setRetryListener(object : LoadMoreView.OnRetryListener {
                override fun onRetry() {
                    // Retry puts the load-more module back into its loading state.
                    loadMoreController.loadMoreToLoading()
                }
            })
        }
        loadMoreController.apply {
            this.loadMoreView = loadMoreView
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    override fun onLoadMore() {
        refreshUserList()
    }

    private fun setupEmptyView() {
        // Inflated without attaching so the list supplies the layout params; root is then handed
        // to the adapter through setEmptyView.
        emptyViewBinding = LayoutListEmptyViewCircleBinding.inflate(layoutInflater, mBinding.list, false).apply {
            // The empty view starts in state 2 until the first result replaces it.
            setState(2)
            profileUserAdapter.isUseEmpty = true
            profileUserAdapter.setEmptyView(root)
            retryView.setOnClickListener { onRetryClick(it) }
        }
    }

    private fun onRetryClick(view: View) {
        loadUserProfile()
    }

    private fun showReportDialog() {
        showReportPanel(ReportFragment())
    }

    private fun showReportPanel(fragment: COUIPanelFragment) {
        // Dismissing any previous sheet keeps at most one report panel open.
        reportDialog?.dismiss()
        reportDialog = COUIBottomSheetDialogFragment().apply {
            setMainPanelFragment(fragment)
            // The sheet is shown in the child fragment manager under the tag "report".
            show(this@UserProfileFragment.childFragmentManager, "report")
        }
    }

    private fun showUnFollowDialog() {
        if (unFollowDialog == null) {
            unFollowDialog = COUIAlertDialog.Builder(requireContext())
                .setTitle(R.string.nova_community_dialog_un_follow_tips)
                .setPositiveButton(R.string.nova_community_dialog_un_follow_ok) { dialog, which ->
                    onUnFollowConfirmed(dialog, which)
                }
                .setNegativeButton(R.string.nova_community_dialog_un_follow_cancel) { dialog, which ->
                    onUnFollowCancelled(dialog, which)
                }
                .create()
        }
        unFollowDialog?.show()
    }

    private fun onUnFollowConfirmed(dialog: DialogInterface, which: Int) {
        // Each of the two unfollow buttons is checked on its own, so if both are in state 0
        // triggerUnfollow is called twice.
        if (unFollowButton?.buttonState == 0) {
            userProfileViewModel.triggerUnfollow()
        }
        if (secondaryUnFollowButton?.buttonState == 0) {
            userProfileViewModel.triggerUnfollow()
        }
    }

    private fun onUnFollowCancelled(dialog: DialogInterface, which: Int) {
    }

    /**
     * Loading starts a transition in followState. Success applies the pending state and posts
     * event_update_profile on the bus. Error reverts the pending state first.
     */
    private fun handleFollowResult(
        result: Result<*>,
    ) {
        when (result) {
            is Result.Loading -> {
                followState.beginTransition()
            }
            is Result.Success<*> -> {
                followState.applyPending()
                LiveDataBus.get("event_update_profile").post(Unit)
            }

            is Result.Error -> {
                followState.revertPending()
                val exception = result.exception
                // A MessageException with code 10431 toggles the follow state instead of showing
                // the error toast.
                if (exception is MessageException && exception.code == 10431) {
                    followState.toggle()
                } else {
                    result.showResultErrorToast()
                }
            }

            else -> Unit
        }
    }

    private fun subscribeToBus() {
        // Both bus channels are observed with the view lifecycle, so updates stop when the view is
        // destroyed.
        with(LiveDataBus) {
            get("event_article_like_change")
                .observe(viewLifecycleOwner) {
                    onArticleLikeChanged(it)
                }
            get("event_article_comment_change")
                .observe(viewLifecycleOwner) {
                    onArticleCommentChanged(it)
                }
        }
    }

    private fun onArticleLikeChanged(value: Any?) {
        // The payload is a Pair of article id and liked flag; any second value other than true
        // counts as not liked.
        val result = value as? Pair<*, *>
        if (result != null) {
            profileUserAdapter.updateLikeState((result.first as Number).toLong(), result.second == true)
        }
    }

    private fun onArticleCommentChanged(value: Any?) {
        val result = value as? Pair<*, *>
        if (result != null) {
            // The payload is a Pair of article id and count, and both values are read as Numbers
            // and converted to Long.
            profileUserAdapter.updateCount((result.first as Number).toLong(), (result.second as Number).toLong())
        }
    }
}

/*
 * Shows the signed-in user's profile as one RecyclerView list: a UserHeaderItem at index 0, then
 * article cards, then an optional empty item. ProfileViewModel LiveData fill and page the list,
 * and the empty view takes numbered states. Bus events from other screens patch the list in place,
 * for deletions, like and comment counts, login and logout. The toolbar menu opens likes, profile
 * editing, settings and an update check, which can end in an APK download dialog. onViewCreated
 * must build the adapter and empty view before any observer fires, because every handler reads
 * profileAdapter and emptyViewBinding.
 */
package com.ixlalor.community.profile.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.base.BaseApp
import app.base.ConfigAccessor
import app.binding.LayoutListEmptyViewCircleBinding
import app.card.HomeUiItem
import app.card.UserHeaderItem
import app.community.report.LoadingDialogFragment
import app.community.report.ReportFragment
import app.event.OneShotEvent
import app.explore.ExploreCallbacks
import app.model.CircleArticle
import app.model.CommonListData
import app.model.ArticleReport
import app.model.MomentContentBinding
import app.model.UserInfo
import app.post.attachment.PublishNavigator
import app.profile.followers.ProfileHeaderAdapter
import app.base3.BaseFragment
import app.result.Result
import app.update2.Resource
import app.update2.VersionInfo
import app.util.AppLogger
import app.util.ArticleLikeState
import app.util.VideoTextProvider
import app.util.messageOrDefault
import app.util.setDebouncedClick
import app.util.showErrorToast
import app.util.showResultErrorToast
import app.util.showToast
import app.util.showToastRes
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.garberex.appcompat.dialog.app.COUIProgressSpinnerDialog
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.dialog.panel.COUIPanelFragment
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.ui.setVideoRecyclingListener
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.ui.EditProfileActivity
import com.ixlalor.community.profile.ui.FavoriteActivity
import com.ixlalor.community.profile.ui.FollowersActivity
import com.ixlalor.community.profile.ui.FollowingActivity
import com.ixlalor.community.profile.ui.viewmodels.ProfileViewModel
import com.xiaojinzi.component.impl.Router
import community.widget.DividerItemDecoration
import community.widget.LoadMoreView
import media.player.VideoPlayerController
import media.player.YoutubePlayerHelper
import binding.RefreshListToolbarBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ui.action.ParcelableAction
import event.Event
import java.io.File

/**
 * mBinding is a RefreshListToolbarBinding, which gives the toolbar, list and refreshLayout used
 * throughout. The fragment also listens for toolbar menu clicks and is passed to
 * ProfileHeaderAdapter as its ExploreCallbacks, so card clicks and video events come back here.
 */
class ProfileFragment : Hilt_ProfileFragment<RefreshListToolbarBinding>(), Toolbar.OnMenuItemClickListener, ExploreCallbacks {
    /**
     * Assigned in initEmptyView(). Any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyViewBinding: LayoutListEmptyViewCircleBinding
    /**
     * Assigned in initAdapter(). Every observer and bus handler reads it, which is why observers
     * are registered only after initViews().
     */
    private lateinit var profileAdapter: ProfileHeaderAdapter
    /**
     * A new dialog replaces this reference each time showLoading(true) runs. Only the latest one
     * can be dismissed through it.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    private var reportDialog: COUIBottomSheetDialogFragment? = null
    private var videoPlayerManager = VideoPlayerController()
    /**
     * Read when the fragment is constructed. If ConfigAccessor.router is null at that moment,
     * construction throws.
     */
    private var countFormatter: VideoTextProvider = ConfigAccessor.router!!
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so other fragments in the same activity share these results.
     */
    private val commonViewModel: CommonViewModel by viewModels({ requireActivity() })
    /**
     * Owned by the application instance, so the credits config outlives this screen and the
     * activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ BaseApp.instance })
    private var updateDialog: COUIAlertDialog? = null
    private var downloadDialog: COUIProgressSpinnerDialog? = null
    private var redCoinsDialog: DialogFragment? = null
    /**
     * Removes the card whose articleKey equals the bus payload. Example: data [header, A(key 5)]
     * and payload 5 gives index 1. After removal only the header is left (size 1), so emptyItem is
     * appended and load-more is ended.
     */
    private fun onArticleDeleted(obj: Any?) {
        var index = -1
        // Every item is scanned, so if keys repeat, the last match wins.
        profileAdapter.data.forEachIndexed { i, item ->
            // position 0 is the user header
            if (i != 0) {
                if (((item as HomeUiItem<*>).data as CircleArticle).articleKey == obj) {
                    index = i
                }
            }
        }
        if (index != -1) {
            profileAdapter.remove(profileAdapter.data[index])
        }
        if (profileAdapter.data.size == 1) {
            profileAdapter.addData(profileViewModel.emptyItem)
            setLoadMoreEnabled(true)
        }
    }

    /**
     * The payload must be a Pair of article id and liked flag; anything else is ignored. Casting
     * to Number lets Int or Long ids work.
     */
    private fun onArticleLikeChanged(obj: Any?) {
        if (obj is Pair<*, *>) {
            profileAdapter.updateLikeState(
                (obj.first as Number).toLong(),
                obj.second == true
            )
        }
    }

    /**
     * Pair of article id and new comment count, both widened to Long. Non-Pair payloads are
     * ignored.
     */
    private fun onArticleCommentChanged(obj: Any?) {
        if (obj is Pair<*, *>) {
            profileAdapter.updateCount(
                (obj.first as Number).toLong(),
                (obj.second as Number).toLong()
            )
        }
    }

    /**
     * Reruns the signed-in load path and shows the menu items that need a user.
     */
    private fun onLoginSuccess(obj: Any?) {
        updateEmptyState()
        updateMenuVisibility()
    }

    private fun onProfileUpdated(obj: Any?) {
        refreshProfile()
    }

    /**
     * Only the user info is reloaded, not the article list. The new info reaches the header
     * through onUserInfoChanged.
     */
    private fun refreshProfile() {
        profileViewModel.refreshUserInfo()
    }

    /**
     * Status 4 matches what updateEmptyState() sets when hasCurrentUser() is false.
     */
    private fun onLoginOut(obj: Any?) {
        profileViewModel.loadData()
        showEmptyState(4)
        updateMenuVisibility()
    }

    private fun onScrollToTopEvent(obj: Any?) {
        mBinding.list.smoothScrollToPosition(0)
    }

    /**
     * Load-more starts fully disabled. setLoadMoreEnabled(false) turns it on only after a page
     * reports that more rows exist.
     */
    private fun initAdapter() {
        profileAdapter = ProfileHeaderAdapter(this, viewLifecycleOwner)
        val loadMoreModule = profileAdapter.loadMoreModule
        loadMoreModule.isEnableLoadMore = false
        loadMoreModule.isAutoLoadMore = false
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        val loadMoreView = LoadMoreView()
        loadMoreView.setRetryListener {
            // Puts the module back into loading so the load-more listener below runs again after a
            // failed page.
            loadMoreModule.loadMoreToLoading()
        }
        loadMoreModule.loadMoreView = loadMoreView
        loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    /**
     * Both the adapter's load-more listener and this callback end in refreshIfNotEmpty().
     */
    override fun onLoadMore() {
        refreshIfNotEmpty()
    }

    private fun initEmptyView() {
        // The list is passed only for layout params. The adapter attaches the view itself, hence
        // attachToParent = false.
        emptyViewBinding = LayoutListEmptyViewCircleBinding.inflate(layoutInflater, mBinding.list, false)
        // The same state updateEmptyState() sets for a signed-in user before loading.
        emptyViewBinding.setState(2)
        profileAdapter.isUseEmpty = true
        profileAdapter.setEmptyView(emptyViewBinding.root)
        emptyViewBinding.retryView.setOnClickListener { view: View ->
            onEmptyRetry(view)
        }
        emptyViewBinding.tvGoLogin.setOnClickListener { view: View ->
            onLoginClick(view)
        }
    }

    private fun onEmptyRetry(view: View) {
        updateEmptyState()
    }

    private fun onLoginClick(view: View) {
        // Login is not started here. The request goes over the bus to whatever observes
        // event_home_to_login.
        LiveDataBus.get("event_home_to_login").post(Unit)
    }

    /**
     * The menu must be inflated before updateMenuVisibility() calls findItem on its items.
     */
    private fun initToolbarMenu() {
        mBinding.toolbar.inflateMenu(R.menu.menu_profile)
        mBinding.toolbar.setOnMenuItemClickListener(this)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on each onViewCreated.
     */
    private fun observeViewModels() {
        globalViewModel.creditsConfig.observe(viewLifecycleOwner) { config ->
            onUserStatusChanged(
                config
            )
        }
        profileViewModel.likeState.observe(viewLifecycleOwner) { h: ArticleLikeState ->
            onCountChanged(
                h
            )
        }
        commonViewModel.postResult.observe(viewLifecycleOwner) { event ->
            onReportRequested(
                event
            )
        }
        commonViewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            onDeleteResult(
                result
            )
        }
        profileViewModel.profileInfoLiveData.observe(viewLifecycleOwner) { result ->
            onArticlesResult(
                result
            )
        }
        profileViewModel.articleInfoListResultLiveData.observe(viewLifecycleOwner) { result ->
            onPostingsResult(
                result
            )
        }
        profileViewModel.toast.observe(viewLifecycleOwner) { event ->
            onErrorMessage(event)
        }
        profileViewModel.loginUserInfo.observe(viewLifecycleOwner) { userInfo ->
            onUserInfoChanged(userInfo)
        }
        profileViewModel.updateReminder.observe(viewLifecycleOwner) { event ->
            onVersionChecked(event)
        }
        profileViewModel.downloadResult.observe(viewLifecycleOwner) { event ->
            onDownloadStateChanged(event)
        }
        profileViewModel.versionResult.observe(viewLifecycleOwner) { result ->
            onUpgradeStateChanged(
                result
            )
        }
        LiveDataBus
            .get("event_exit_full_screen_video")
            .observe(viewLifecycleOwner) { obj ->
                onExitFullScreen(
                    obj
                )
            }
    }

    /**
     * The ViewModel applies the credits config to the adapter directly.
     */
    private fun onUserStatusChanged(config: ArticleReport?) {
        profileViewModel.updateCreditConfig(config, profileAdapter)
    }

    private fun onCountChanged(likeState: ArticleLikeState) {
        profileAdapter.updateLikeState(likeState.articleId, likeState.liked)
    }

    /**
     * showLoading(false) runs first, so a dialog left from an earlier Loading is dismissed before
     * any new one is created.
     */
    private fun onDeleteResult(result: Result<*>?) {
        showLoading(false)
        if (result is Result.Success<*>) {
            loadingDialog?.dismiss()
            requireContext().showToastRes(R.string.nova_community_server_success)
            // The card is not removed here. The article id goes over the bus, and
            // onArticleDeleted, observing that event, removes it from the list.
            LiveDataBus.get("event_delete_article").post((result.data as MomentContentBinding).articleId)
        } else if (result is Result.Error) {
            loadingDialog?.dismiss()
            result.showResultErrorToast()
        } else if (result is Result.Loading) {
            showLoading(true)
        }
    }

    private fun onExitFullScreen(obj: Any?) {
        videoPlayerManager.pauseAll()
    }

    /**
     * For any result other than Loading, null included, finishRefresh() is called on refreshLayout.
     */
    private fun onArticlesResult(result: Result<*>?) {
        if (result !is Result.Loading) {
            mBinding.refreshLayout.finishRefresh()
        }
        if (result is Result.Error) {
            showEmptyState(0)
        } else if (result is Result.Success<*>) {
            // Replaces the whole list with a copy of the ViewModel's current models.
            profileAdapter.setNewInstance(profileViewModel.uiModelList.toMutableList())
            val commonListData = result.data as CommonListData<*>?
            if (commonListData != null && commonListData.rows.isNotEmpty()) {
                // Runs only when the page has rows. isLastPage = true ends load-more, and false
                // enables automatic paging. An empty page leaves the module as it was, disabled
                // from initAdapter.
                setLoadMoreEnabled(commonListData.isLastPage)
            }
        } else if (result is Result.NoNetwork) {
            showEmptyState(3)
        }
    }

    /**
     * On error the list is not cleared. Status 0 is shown only when the adapter data is empty;
     * otherwise the items stay and loadMoreModule.loadMoreFail() is called.
     */
    private fun onPostingsResult(result: Result<*>?) {
        if (result is Result.Error) {
            // Logged before either branch, so list errors are always recorded.
            AppLogger.errorWithThrowable("ProfileFragment", "error", (result).exception)
            if (profileAdapter.data.isNullOrEmpty()) {
                emptyViewBinding.setState(0)
            } else {
                profileAdapter.loadMoreModule.loadMoreFail()
            }
        } else if (result is Result.Success<*>) {
            // The ViewModel's list already holds every loaded page, so it replaces the adapter
            // data. The Boolean payload goes to setLoadMoreEnabled: true ends paging, false keeps
            // it on.
            profileAdapter.setList(profileViewModel.uiModelList)
            setLoadMoreEnabled(result.data as Boolean)
        } else if (result is Result.NoNetwork) {
            showEmptyState(3)
        }
    }

    private fun onErrorMessage(event: Event<*>) {
        // A null content shows no toast.
        val msg = event.getContentIfNotHandled() as String?
        if (msg != null) {
            requireActivity().showToast(msg)
        }
    }

    /**
     * Skips when there is no user info or the list was emptied by showEmptyState().
     */
    private fun onUserInfoChanged(userInfo: UserInfo?) {
        if (userInfo == null || profileAdapter.data.size == 0) return
        val item = profileAdapter.data[0]
        if (item is UserHeaderItem) {
            val info = item.data
            // Only the first Triple component is replaced. The other two parts of the header are
            // kept as they were.
            profileAdapter.data[0] =
                UserHeaderItem(Triple(userInfo, info.second, info.third))
            // The list was changed in place at index 0, so that position is refreshed.
            profileAdapter.notifyItemChanged(0)
        }
    }

    private fun onVersionChecked(event: Event<*>) {
        val versionInfo = event.getContentIfNotHandled() as VersionInfo?
        if (versionInfo != null) {
            // With an update available, a dialog lets the user start the download. Otherwise a
            // toast says the latest version is installed.
            if (versionInfo.isUpdateAvailable()) {
                showUpdateDialog(versionInfo)
            } else {
                requireActivity().showToastRes(R.string.nova_community_installed_latest_version)
            }
        }
    }

    private fun onDownloadStateChanged(o: Event<*>) {
        val state = o.getContentIfNotHandled() as Resource<*>?
        if (state != null) {
            if (state is Resource.Loading) {
                // Progress is scaled by the dialog maximum. With max 100 and progress 0.42 the
                // spinner is set to 42.
                downloadDialog?.setProgress((downloadDialog!!.max * state.progress).toInt())
            } else if (state is Resource.Success<*>) {
                downloadDialog?.dismiss()
                // The downloaded File is handed to VersionInfo.installApk.
                VersionInfo.installApk(requireActivity(), state.data as File)
            } else if (state is Resource.Error) {
                downloadDialog?.dismiss()
                requireActivity().showToast(state.throwable.messageOrDefault())
            }
        }
    }

    /**
     * A null or stale VersionInfo returns after hiding the loading view and leaves the toolbar
     * untouched. Only fresh info reaches setRedDot() for menu_upgrade.
     */
    private fun onUpgradeStateChanged(result: Result<*>?) {
        if (result is Result.Loading) {
            showLoading()
        } else if (result is Result.Success<*>) {
            dismissLoading()
            val versionInfo = result.data as VersionInfo?
            if (versionInfo == null || !versionInfo.isUpdateAvailable()) {
                return
            }
            // A fresh available update marks the upgrade menu item with a red dot.
            mBinding.toolbar.setRedDot(R.id.menu_upgrade, 0)
        } else if (result is Result.Error || result == Result.NoNetwork) {
            dismissLoading()
        }
    }

    /**
     * Each event whose content is not null opens a new ReportFragment in the bottom sheet.
     */
    private fun onReportRequested(result: OneShotEvent<*>) {
        if (result.getContentIfNotHandled() != null) {
            showReportDialog(ReportFragment())
        }
    }

    private fun initRecyclerView() {
        mBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = profileAdapter

            addItemDecoration(
                DividerItemDecoration(requireContext(), 1)
                    .setHeaderNoShowSize(2)
                    .setFooterNoShowSize(2)
            )
        }

        // Registers the list's video recycling behaviour through the shared extension.
        mBinding.list.setVideoRecyclingListener()
    }

    /**
     * The order matters: the adapter must exist before the RecyclerView and empty view use it, and
     * the menu must be inflated before its items are shown or hidden.
     */
    private fun initViews() {
        initAdapter()
        initRecyclerView()
        initEmptyView()
        initToolbarMenu()
        updateMenuVisibility()
        // Pull-to-refresh only starts the load. The spinner is stopped in onArticlesResult once a
        // non-Loading result arrives.
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
    }

    private fun onRefresh(it: RefreshLayout) {
        updateEmptyState()
    }

    /**
     * hasCurrentUser() also decides menu item visibility in updateMenuVisibility(). Without it,
     * no load starts and the empty view gets status 4.
     */
    private fun updateEmptyState() {
        if (BaseApp.instance.hasCurrentUser()) {
            emptyViewBinding.setState(2)
            // The empty state is set before the load, so the ViewModel results decide what
            // replaces it.
            profileViewModel.loadData()
        } else {
            emptyViewBinding.setState(4)
        }
    }

    /**
     * After showEmptyState() has cleared the adapter data, load-more triggers do nothing here.
     */
    private fun refreshIfNotEmpty() {
        if (!profileAdapter.data.isEmpty()) {
            profileViewModel.loadMore()
        }
    }

    /**
     * Passes the ViewModel's country code and red-coins URL to the reward/pointsMall route.
     */
    private fun openPointsMall() {
        Router.with(requireActivity())
            .hostAndPath("reward/pointsMall")
            .putString(
                "key_country_code",
                profileViewModel.getCountryCode()
            ).putString("key_red_coins_url", profileViewModel.getRedCoinsUrl())
            .forward()
    }

    /**
     * The adapter data is cleared directly, outside any per-item call. That is why the whole
     * data set is notified and the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyState(state: Int) {
        profileAdapter.data.clear()
        profileAdapter.notifyDataSetChanged()
        emptyViewBinding.setState(state)
    }

    /**
     * The parameter reads inverted. true calls loadMoreEnd(), meaning no further pages. false
     * enables automatic load-more and calls loadMoreComplete(), so reaching the end again fires
     * onLoadMore.
     */
    private fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        if (loadMoreEnabled) {
            profileAdapter.loadMoreModule.loadMoreEnd()
        } else {
            profileAdapter.loadMoreModule.isEnableLoadMore = true
            profileAdapter.loadMoreModule.isAutoLoadMore = true
            profileAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun updateMenuVisibility() {
        // menu_upgrade and menu_settings are never hidden. Only the likes and edit-profile items
        // follow the signed-in state.
        val isLoggedIn = BaseApp.instance.hasCurrentUser()
        val menu = mBinding.toolbar.menu
        menu.findItem(R.id.menu_likes).setVisible(isLoggedIn)
        menu.findItem(R.id.menu_edit_profile).setVisible(isLoggedIn)
    }

    /**
     * The title includes the download size formatted by Formatter.formatFileSize. The dialog is
     * kept so onDetach can dismiss it.
     */
    private fun showUpdateDialog(versionInfo: VersionInfo) {
        updateDialog = COUIAlertDialog.Builder(requireActivity())
            .setTitle(
                getString(
                    R.string.nova_community_dialog_title_new_version,
                    Formatter.formatFileSize(
                        requireContext(),
                        versionInfo.fileSize
                    )
                )
            )
            .setPositiveButton(R.string.nova_community_button_update) { dialog, which ->
                onUpdateConfirmed(
                    versionInfo,
                    dialog,
                    which
                )
            }
            .setNegativeButton(R.string.nova_community_button_later) { dialog, which ->
                onUpdateLaterClick(
                    dialog,
                    which
                )
            }
            .show()
    }

    /**
     * The download starts before the analytics event is logged. The dialog and which arguments are
     * not used.
     */
    private fun onUpdateConfirmed(
        versionInfo: VersionInfo,
        dialog: DialogInterface?,
        which: Int
    ) {
        startDownload(versionInfo)
        Analytics.logEvent("update_app") {
            putString("screen_name", "Profile_ProfileDetails")
            putString("action", "confirm")
        }
    }

    /**
     * Only logs. The dialog closes on its own button handling.
     */
    private fun onUpdateLaterClick(dialog: DialogInterface, which: Int) {
        Analytics.logEvent("update_app") {
            putString("screen_name", "Profile_ProfileDetails")
            putString("action", "later")
        }
    }

    /**
     * The dialog cannot be cancelled, and it is stored before downloadApk runs, so
     * onDownloadStateChanged can update and dismiss it.
     */
    private fun startDownload(versionInfo: VersionInfo) {
        val dialog = COUIProgressSpinnerDialog(requireActivity())
        dialog.setTitle(R.string.nova_community_dialog_title_downloading)
        dialog.setCancelable(false)
        dialog.setProgress(0)
        dialog.show()
        downloadDialog = dialog
        profileViewModel.downloadApk(versionInfo)
    }

    /**
     * Each true call creates and shows a new dialog under the "loading" tag. false dismisses only
     * the one held in loadingDialog.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            loadingDialog = LoadingDialogFragment()
            (loadingDialog as LoadingDialogFragment).show(childFragmentManager, "loading")
            return
        }
        loadingDialog?.dismiss()
    }

    /**
     * Any previous agreement dialog is dismissed first. The route result is cast with as?, so a
     * non-DialogFragment result leaves redCoinsDialog null and nothing is shown.
     */
    private fun showRedCoinsAgreement() {
        redCoinsDialog?.dismiss()
        val dialog = Router.with("RedCoinsAgreementFragment")
            .putParcelable(
                "positive",
                ParcelableAction {
                    openPointsMall()
                }).navigate() as? DialogFragment
        redCoinsDialog = dialog
        redCoinsDialog?.show(parentFragmentManager.beginTransaction(), "RedCoinsAgreementFragment")
    }

    /**
     * Only one report sheet is kept. The previous one is dismissed before a new sheet wraps the
     * given panel.
     */
    private fun showReportDialog(reportFragment: COUIPanelFragment) {
        reportDialog?.dismiss()
        COUIBottomSheetDialogFragment().apply {
            reportDialog = this
            setMainPanelFragment(reportFragment)
            show(this@ProfileFragment.childFragmentManager, "report")
        }
    }

    /**
     * Reuses a cached successful version check when isUpdateAvailable(600000L) holds for it.
     * Otherwise it asks the ViewModel for a new check with checkVersion(true).
     */
    private fun requestVersionInfo() {
        val upgradeState =
            profileViewModel.versionResult.value
        (if (upgradeState is Result.Success<*>) upgradeState.data as VersionInfo? else null).let { versionInfo ->
            if (versionInfo != null && versionInfo.isUpdateAvailable(600000L)) {
                profileViewModel.postVersionInfo(versionInfo)
            } else {
                profileViewModel.checkVersion(true)
            }
        }
    }

	/**
	 * If the app's package name contains "forums", the store listing is opened instead of the
	 * in-app version check.
	 */
	private fun checkForUpdates() {
		val packageName = BaseApp.instance.packageName
		if (packageName.contains("forums")) {
			openGooglePlay()
		} else {
			requestVersionInfo()
		}
	}
    /**
     * The views are built before the observers, because the observers touch profileAdapter and
     * emptyViewBinding. updateEmptyState() then starts the first load, and a version check runs
     * without the flag that requestVersionInfo passes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        observeViewModels()
        updateEmptyState()
        observeBusEvents()
        profileViewModel.checkVersion()
    }

    /**
     * The video callbacks below hand players and YouTube helpers to videoPlayerManager, which
     * onExitFullScreen pauses all at once.
     */
    override fun onItemSelectedChanged(recyclerView: YoutubePlayerHelper, hidden: Boolean) {
        videoPlayerManager.bindYoutubeHelper(recyclerView, hidden)
    }

    override fun onFullscreenChanged(videoPlayer: VideoPlayerView, hidden: Boolean) {
        videoPlayerManager.bindVideoView(videoPlayer, hidden)
    }

    override fun onItemClicked(videoPlayer: YoutubePlayerHelper?) {
        videoPlayerManager.setYoutubeHelper(videoPlayer)
    }

    override fun onPlayerReleased(videoPlayer: VideoPlayerView?) {
        videoPlayerManager.setVideoView(videoPlayer)
    }

    /**
     * Count text for the cards comes from the provider read at construction.
     */
    override fun formatCount(count: Long): String {
        return countFormatter.formatCount(count)
    }

    /**
     * scrollToPositionWithOffset(1, 0) is called only when the adapter data holds more than two
     * items.
     */
    override fun onPostingsClick() {
        if (profileAdapter.data.size > 2) {
            (mBinding.list.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        }
        // The userId is null when no login info is loaded.
        Analytics.logEvent("postings") {
            putString("screen_name", "Profile_ProfileDetails")
            putObject(
                "userId",
                profileViewModel.loginUserInfo.value?.id
            )
            putString("action", "click entry")
        }
    }

    /**
     * Accepted red-coins terms go straight to the points mall. Otherwise, or with no config, the
     * agreement shows first; its positive action opens the mall.
     */
    override fun dismissDialog() {
        // Only a value of exactly 1 counts as accepted. A missing config falls through to the
        // agreement dialog.
        if (globalViewModel.creditsConfig.value?.redCoinsTermsAccepted == 1) {
            openPointsMall()
        } else {
            showRedCoinsAgreement()
        }
    }

    /**
     * Opens the medal list for the clicked user's id.
     */
    override fun onUserClick(userInfo: UserInfo) {
        Router.with(requireActivity())
            .hostAndPath("reward/medalList")
            .putLong("key_user_id", userInfo.id)
            .forward()
    }

    /**
     * Opens FollowingActivity. The user id extra is added only when login info is loaded, and the
     * same possibly-null id is logged.
     */
    override fun onLoginRequired() {
        val intent = Intent(requireActivity(), FollowingActivity::class.java)
        profileViewModel.loginUserInfo.value?.let { userInfo ->
            intent.putExtra("key_user_id", userInfo.id)
        }
        startActivity(intent)
        Analytics.logEvent("following") {
            putString("screen_name", "Profile_ProfileDetails")
            putObject(
                "userId",
                profileViewModel.loginUserInfo.value?.id
            )
        }
    }

    /**
     * Same pattern as onLoginRequired, but for FollowersActivity and the "followers" event.
     */
    override fun onDataReady() {
        val intent = Intent(requireActivity(), FollowersActivity::class.java)
        profileViewModel.loginUserInfo.value?.let { userInfo ->
            intent.putExtra("key_user_id", userInfo.id)
        }
        startActivity(intent)
        Analytics.logEvent("followers") {
            putString("screen_name", "Profile_ProfileDetails")
            putObject(
                "userId",
                profileViewModel.loginUserInfo.value?.id
            )
        }
    }

    override fun loadArticleImage(
        article: CircleArticle,
        img: ImageView,
        attachmentPosition: Int
    ) {
        // The first media group is passed, and it may be null when the article has none, together
        // with the tapped image and attachment position for the gallery.
        PublishNavigator.showImageGallery(
            requireActivity(),
            article.getMediaGroups()?.first,
            img,
            attachmentPosition
        )
    }

    override fun onArticleClick(circleArticle: CircleArticle, itemPosition: Int) {
        PublishNavigator.openArticleDetail(requireContext(), circleArticle.articleKey)
        Analytics.logEvent("click_thread_entry") {
            putString("screen_name", "Profile_ProfileDetails")
            putString("thread_category", if (circleArticle.isMoment)  "Moment" else "Article")
            putObject("thread_id", circleArticle.articleKey)
            putObject("title", circleArticle.title)
            putObject("circle_id", circleArticle.circleId)
            putObject("circle_name", circleArticle.circle?.name)
            putString("entry_position", "ProfileDetails_Owner_Card")
            // Logged 1-based: itemPosition 0 is reported as 1.
            putObject("position", itemPosition + 1)
        }
    }

    override fun onArticleDetail(circleArticle: CircleArticle, itemPosition: Int) {
        // Opens the article's circle by circleId, not the article itself.
        PublishNavigator.openCirclePlaza(
            requireContext(),
            circleArticle.circleId
        )
    }

    override fun onArticleShare(circleArticle: CircleArticle) {
        profileViewModel.shareArticle(circleArticle)
    }

    /**
     * Opens the invitation route and logs an invite entry click.
     */
    override fun onFollowSuccess() {
        Router.with(requireActivity())
            .hostAndPath("invitation/activity")
            .forward()
        Analytics.logEvent("invite") {
            putString("screen_name", "Profile_ProfileDetails")
            putString("action", "click entry")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    /**
     * Dialogs still showing are dismissed when the fragment detaches. The download dialog is not
     * part of this.
     */
    override fun onDetach() {
        super.onDetach()
        if (updateDialog != null && updateDialog!!.isShowing()) {
            updateDialog!!.dismiss()
        }
        if (redCoinsDialog != null && redCoinsDialog!!.isVisible()) {
            redCoinsDialog!!.dismiss()
        }
    }

    /**
     * Each known menu id returns true to consume the click. Unknown ids return false so other
     * handlers can take them.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_likes -> {
                Analytics.logEvent("likes") {
                    putString("screen_name", "Profile_ProfileDetails")
                    putString("action", "click likes entry")
                }
                this.startActivity(Intent(this.requireActivity(), FavoriteActivity::class.java))
                true
            }

            item.itemId == R.id.menu_edit_profile -> {
                Analytics.logEvent("edit_personal_info") {
                    putString("screen_name", "Profile_ProfileDetails")
                    putString("action", "click edit entry")
                }
                this.startActivity(Intent(this.requireActivity(), EditProfileActivity::class.java))
                true
            }

            item.itemId == R.id.menu_upgrade -> {
                Analytics.logEvent("check_updates") {
                    putString("screen_name", "Profile_ProfileDetails")
                }
                // The analytics event is logged before the update path is chosen.
                checkForUpdates()
                true
            }

            item.itemId == R.id.menu_settings -> {
                openSettings()
                true
            }

            else -> false
        }
    }

    private fun openSettings() {
        Router.with(requireActivity()).hostAndPath("profile/settings").forward()
    }

    /**
     * Bus observers are tied to the view lifecycle. event_delete_article is also posted by
     * onDeleteResult, so deletions made here come back through this path.
     */
    private fun observeBusEvents() {
        LiveDataBus.get("event_update_profile").observe(viewLifecycleOwner) { onProfileUpdated(it) }
        LiveDataBus.get("event_delete_article").observe(viewLifecycleOwner) { onArticleDeleted(it) }
        LiveDataBus.get("event_article_like_change").observe(viewLifecycleOwner) { onArticleLikeChanged(it) }
        LiveDataBus.get("event_article_comment_change").observe(viewLifecycleOwner) { onArticleCommentChanged(it) }
        LiveDataBus.get("event_profile_click_to_top").observe(viewLifecycleOwner) { onScrollToTopEvent(it) }
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner) { onLoginSuccess(it) }
        LiveDataBus.get("event_user_login_out").observe(viewLifecycleOwner) { onLoginOut(it) }
        // A debounced toolbar click calls smoothScrollToPosition(0), the same call the
        // event_profile_click_to_top event makes.
        mBinding.toolbar.setDebouncedClick {
            mBinding.list.smoothScrollToPosition(0)
        }
    }

    companion object

    /**
     * The intent is limited to the Play Store package. If startActivity throws, for example
     * because no activity can handle it, a toast is shown instead.
     */
    private fun openGooglePlay() {
        try {
            val intent = Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=net.oneplus.forums")
                `package` = "com.android.vending" // Bu satır, intent'in Google Play Store üzerinden açılmasını sağlar.
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Play Store yüklü değilse kullanıcıya bildirim gönderiyoruz.
            requireContext().showToastRes(R.string.nova_community_google_play_not_installed)
        }
    }


}

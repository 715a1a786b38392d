/*
 * Shows one circle's plaza screen: a collapsing header with a join button, a two-tab pager, and an
 * options menu shaped by the viewer's permissions. The circle id comes from the fragment
 * arguments. onViewCreated starts loading through CirclePlazaViewModel and observes its LiveData.
 * Each successful circle load caches the CircleInfo, rebinds the header, rebuilds the pager and
 * invalidates the menu, so onPrepareOptionsMenu reads the fresh permissions. Join, leave and edit
 * outcomes, plus bus events, all end by reloading the circle info. The status-bar style follows a
 * palette brightness callback while the header is expanded, and goes back to the flags captured at
 * view creation once the collapsed title shows.
 */
package circle.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.analytics.Analytics
import app.base.BaseApp
import com.ixlalor.community.circle.BR
import app.binding2.CirclePlazaBinding
import app.binding2.DialogJoinCircleBinding
import app.comment.Identity
import app.comment.toIdentity
import app.image.ImagePalette
import app.model.CircleInfo
import app.post.attachment.PublishNavigator
import app.result.Result
import app.util.ToolbarStyler
import app.util.setTextLimit
import app.util.getActionBarSizeHeight
import app.util.getScreenWidth
import app.util.getStatusBarHeight
import app.util.messageOrDefault
import app.util.setDebouncedClick
import app.util.showErrorToast
import app.util.showToast
import app.util.showToastRes
import kotlin.properties.Delegates
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialog
import com.garberex.appcompat.widget.tablayout.COUITabLayout
import com.garberex.appcompat.widget.tablayout.COUITabLayoutMediator
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.CircleRequestActivity
import com.ixlalor.community.circle.EditCircleActivity
import com.ixlalor.community.circle.ManageMembersActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CirclePlazaViewModel
import com.ixlalor.community.circle.ui.viewmodel.data
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import navigation.PlazaNavigator
import oss.model.GlobalSettingInfo

class CirclePlazaFragment : Hilt_CirclePlazaFragment<CirclePlazaBinding>(), PlazaNavigator.ImageOptions {
    private val plazaViewModel by viewModels<CirclePlazaViewModel>()
    /**
     * Scoped to the application instance rather than this fragment, so the global settings it
     * holds outlive this screen.
     */
    private val globalViewModel by viewModels<GlobalViewModel>({ BaseApp.getInstance() })

    /**
     * Created lazily by showQuitDialog and reused on later menu taps instead of being rebuilt.
     */
    private var quitDialog: COUIAlertDialog? = null
    /**
     * Latest successfully loaded circle; menu preparation, join, publish and navigation all read
     * it, and it stays null until a load succeeds.
     */
    private var circleInfo: CircleInfo? = null

    /**
     * Reading this before onCreate assigns it throws, so every use sits in callbacks that run
     * after onCreate.
     */
    private var mCircleId: Long by Delegates.notNull()

    /**
     * System UI flags captured in onViewCreated; both status-bar styles are derived from this
     * baseline rather than from the current window flags.
     */
    private var systemUiFlags: Int = 0
    /**
     * Null until the header image palette has been analysed; applyStatusBarStyle ignores null, so
     * the bar stays unchanged until then.
     */
    private var isLightStatusBar: Boolean? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept after menu preparation so onRequestCountChanged updates the red dot only once the
     * request item exists.
     */
    private var requestMenuItem: MenuItem? = null
    /**
     * Kept so a rebuild of the pager can detach the previous mediator before attaching a new one.
     */
    private var tabMediator: COUITabLayoutMediator? = null
    private var pageCallback: OnPageChangeCallback? = null
    override fun getLayoutId(): Int = R.layout.circle_plaza_fragment

    /**
     * Picks the status-bar style from the palette's main colour, with -1 as the fallback colour.
     * For example, a brightness of 0.85 gives a light bar with dark icons, while 0.5 gives a dark
     * bar. The style is applied only while the activity is alive and the fragment is attached, but
     * the result is always stored so the title listener can reapply it later.
     */
    override fun onBrightnessChanged(brightness: ImagePalette?) {
        if (brightness != null) {
            val bright = ToolbarStyler.getBrightness(brightness.getMainColor(-1))
            val isLightBar = bright >= 0.8
            isLightStatusBar = isLightBar
            if (activity?.isFinishing == false && activity?.isDestroyed == false && isAdded) {
                applyStatusBarStyle(isLightStatusBar)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Bundle.getLong returns 0 for a missing key, so this throws only when the fragment has no
        // arguments at all.
        mCircleId = arguments?.getLong("key_circle_id") ?: throw IllegalArgumentException("Circle id is empty!")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on every view teardown, so follow state is saved even when the fragment itself
        // survives.
        plazaViewModel.saveCircleFollowingData(mCircleId)
    }

    /**
     * Each handled item opens its flow and then logs an analytics event carrying the circle id and
     * the name from the latest loaded value, which can be null before the first success.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_exit_circle -> {
                showQuitDialog()
                Analytics.logEvent("quit_circle") {
                    putString("screen_name", "Circle_CircleDetails")
                    putObject("circle_id", mCircleId)
                    putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
                }
                true
            }
            R.id.menu_edit_circle -> {
                openEditPage()
                Analytics.logEvent("edit_circle_entry") {
                    putString("screen_name", "Circle_CircleDetails")
                    putObject("circle_id", mCircleId)
                    putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
                }
                true
            }
            R.id.menu_manage_members -> {
                openManageMembers()
                Analytics.logEvent("manage_user_entry") {
                    putString("screen_name", "Circle_CircleDetails")
                    putObject("circle_id", mCircleId)
                    putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
                }
                true
            }
            R.id.menu_circle_request -> {
                openRequestPage()
                Analytics.logEvent("circle_notification") {
                    putString("screen_name", "Circle_CircleDetails")
                    putObject("circle_id", mCircleId)
                    putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Runs after each invalidateOptionsMenu call in onCircleInfoChanged. With no signed-in user,
     * or before the first successful load, the items keep their inflated visibility.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!BaseApp.getInstance().hasCurrentUser()) return
        circleInfo?.let {
            // Founders and outsiders cannot leave the circle, so the exit item is shown only for
            // other identities.
            menu.findItem(R.id.menu_exit_circle)?.isVisible =
                it.toIdentity() != Identity.FOUNDER && it.toIdentity() != Identity.OUTSIDER
            val circlePermissions = it.getPermission()
            // Request item visibility depends on permission value 512L, and the item is cached for
            // later red-dot updates.
            requestMenuItem = menu.findItem(R.id.menu_circle_request).also { item ->
                item?.isVisible = circlePermissions.hasPermission(512L)
            }
            // Reapplies the red dot from a count that may have arrived before this menu existed.
            plazaViewModel.requestCountLive.value?.data()?.let { count ->
                if (count > 0) {
                    mBinding.headerLayout.toolbarView.setRedDot(R.id.menu_circle_request, 0)
                }
            }
            menu.findItem(R.id.menu_edit_circle)
                ?.isVisible = circlePermissions.hasPermission(2048L)
            menu.findItem(R.id.menu_manage_members)
                ?.isVisible = circlePermissions.hasPermission(2199023255552L)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_circle_plaza, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before any style change so that later OR and AND-NOT masks always start from the
        // activity's original flags.
        systemUiFlags = requireActivity().window.decorView.systemUiVisibility

        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(mBinding.headerLayout.toolbarView)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        // Tapping the toolbar expands the app bar with animation.
        mBinding.headerLayout.toolbarView.setDebouncedClick {
            mBinding.appBar.setExpanded(true, true)
        }

        // Retry shows the loading state (2), the same state used for the first load, and then
        // refetches.
        mBinding.stateLayout.setErrorRetry {
            mBinding.stateLayout.setState(2)
            plazaViewModel.loadCircleInfo(mCircleId)
        }

        mBinding.headerLayout.joinButton.setDrawableColor(requireContext().getColor(R.color.color_primary))

        mBinding.setTabItem(this)
        // Inset rectangle covers the full screen width and the status bar plus action bar height,
        // which together make up the collapsed header area.
        mBinding.setInset(Rect(
            0, 0, requireContext().getScreenWidth(),
            requireContext().getStatusBarHeight() + requireContext().getActionBarSizeHeight()
        ))

        mBinding.headerLayout.joinButton.setOnClickListener { onJoinClick(it) }

        // When the collapsed title appears, the original flags and default icon tint come back and
        // the circle name becomes the title. When it hides, the palette-based style returns and
        // the title is cleared.
        mBinding.headerLayout.collapsingToolbar.setTitleVisibilityListener { show ->
            if (show) {
                requireActivity().window.decorView.systemUiVisibility = systemUiFlags
                ToolbarStyler.applyIconTint(mBinding.headerLayout.toolbarView, null)
                mBinding.headerLayout.toolbarView.title = circleInfo?.name
            } else {
                applyStatusBarStyle(isLightStatusBar)
                mBinding.headerLayout.toolbarView.title = null
            }
        }
        // Seeds the cache from a value the ViewModel may still hold from an earlier view, so the
        // menu and join button work before the observer fires.
        circleInfo = plazaViewModel.circleInfoLive.value?.data()

        plazaViewModel.circleInfoLive.observe(viewLifecycleOwner, this::onCircleInfoChanged)
        plazaViewModel.joinStateLive.observe(viewLifecycleOwner, this::onJoinResult)
        plazaViewModel.requestCountLive.observe(viewLifecycleOwner, this::onRequestCountChanged)
        // The state layout goes to the loading state before the request. Success later moves it to
        // 4, an error to 0, and no network to 5.
        mBinding.stateLayout.setState(2)
        plazaViewModel.loadCircleInfo(mCircleId)
        plazaViewModel.leaveCircleResult.observe(viewLifecycleOwner, this::onLeaveResult)
        LiveDataBus.get("event_edit_circle").observe(viewLifecycleOwner, this::onEditCircleEvent)
        mBinding.setViewModel(plazaViewModel)
        LiveDataBus.get("event_circle_refresh_red_dot").observe(viewLifecycleOwner, this::onRedDotRefresh)
    }

    /**
     * 刷新Circle详情页面的红点数量
     * 当收到 event_circle_refresh_red_dot 事件时触发
     */
    private fun onRedDotRefresh(unused: Any?) {
        // 如果当前用户有审核权限，需要加载审核申请数量
        val circle = mBinding.circle
        if (circle != null && hasReviewPermission(circle)) {
            plazaViewModel.loadRequestCount(circle.id)
        }
    }

    /**
     * A circle whose isEditable() is true is joined straight away with a null reason. Any other
     * circle first asks for an application reason. Taps before the first load do nothing.
     */
    private fun onJoinClick(view: View) {
        circleInfo?.let {
            Analytics.logEvent("join_circle_entry") {
                putString("screen_name", "Circle_CircleDetails")
                putObject("circle_id", mCircleId)
                putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
            }
            if (it.isEditable()) {
                plazaViewModel.requestToJoinCircle(it.id, null)
            } else {
                showJoinReasonDialog()
            }
        }
    }

    /**
     * Success can arrive several times (after joining, leaving or editing), so everything here has
     * to be safe to repeat, including the pager setup and the fab listener replacement.
     */
    private fun onCircleInfoChanged(circle: Result<CircleInfo>) {
        when (circle) {
            is Result.Success -> {
                val circleInfo = circle.data
                mBinding.stateLayout.setState(4)
                this.circleInfo = circleInfo
                mBinding.setCircle(circleInfo)
                // 检查是否有审核权限，只有有审核权限的用户才加载红点数量
                if (hasReviewPermission(circleInfo)) {
                    plazaViewModel.loadRequestCount(circleInfo.id)
                }
                val pager = mBinding.pager
                setupViewPager(circleInfo, pager)
                requireActivity().title = circleInfo.name
                // Triggers onPrepareOptionsMenu so item visibility matches the new permissions.
                requireActivity().invalidateOptionsMenu()
                // Deferred to a later main-thread pass so it runs after the current handling has
                // set the activity title. The toolbar title then stays empty until the
                // title-visibility listener fills it.
                mainHandler.post {
                    clearToolbarTitle()
                }
                mBinding.fab.setOnClickListener { onPublishClick(circleInfo, it) }
            }
            is Result.Error -> {
                mBinding.stateLayout.setState(0)
            }
            is Result.NoNetwork -> {
                mBinding.stateLayout.setState(5)
            }
            else -> {
            }
        }
    }

    /**
     * Pending membership is checked first, then posting permission, and each case shows its own
     * toast. The publish type picker opens only when both checks pass.
     */
    private fun onPublishClick(circleInfo: CircleInfo, view: View) {
        if (isJoinPending()) {
            requireActivity().showToastRes(R.string.nova_community_publisher_publish_no_joined_hints)
            return
        }
        if (!canPublish(circleInfo)) {
            requireActivity().showToastRes(R.string.nova_community_publisher_publish_no_post_hints)
            return
        }
        if (!isJoinPending() && canPublish(circleInfo)) {
            PublishNavigator.showPublishTypeDialog(requireActivity(), circleInfo, "Circle_CircleDetails")
        }
    }

    /**
     * When data is true, the join button is hidden and a join event is posted. When it is false,
     * the circle is marked with the special identity, all bindings are refreshed, and the button
     * is disabled and restyled as pending. Both branches then reload the circle and show a success
     * toast.
     */
    private fun onJoinResult(isPending: Result<Boolean>) {
        when (isPending) {
            is Result.Success -> {
                if (isPending.data) {
                    mBinding.headerLayout.joinButton.isVisible = false
                    context?.getString(R.string.nova_community_circle_join_btn_pending)
                    LiveDataBus.get("event_join_circle").post(Unit)
                } else {
                    plazaViewModel.circleInfoLive.value?.data()?.let {
                        it.setSpecialIdentity(true)
                        // BR._all tells data binding to re-evaluate every expression bound to this
                        // circle object.
                        it.notifyPropertyChanged(BR._all)
                    }

                    mBinding.headerLayout.joinButton.setOnClickListener(null)
                    mBinding.headerLayout.joinButton.setDrawableColor(requireContext().getColor(R.color.coui_pending_bg))
                    mBinding.headerLayout.joinButton.text =
                        context?.getString(R.string.nova_community_circle_join_btn_pending)
                }
                plazaViewModel.loadCircleInfo(mCircleId)

                requireContext().showToastRes(R.string.nova_community_server_success)
            }
            is Result.Error -> isPending.exception.showErrorToast()
            else -> {
            }
        }
    }
    /**
     * Updates are ignored until the menu has been prepared. A positive count sets the red dot with
     * 0, and zero or an error-free empty count passes -1.
     */
    private fun onRequestCountChanged(count: Result<Int>) {
        if (count is Result.Success && requestMenuItem != null) {
            if (count.data > 0) {
                mBinding.headerLayout.toolbarView.setRedDot(R.id.menu_circle_request, 0)
            } else {
                mBinding.headerLayout.toolbarView.setRedDot(R.id.menu_circle_request, -1)
            }
        }
    }

    private fun openRequestPage() {
        startActivity(
            Intent(requireActivity(), CircleRequestActivity::class.java)
                .putExtra("key_circle_id", circleInfo?.id)
                .putExtra("key_circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
        )
    }

    /**
     * The extras can be null when no circle has loaded yet; the receiving activity gets them as
     * they are.
     */
    private fun openEditPage() {
        Intent(requireActivity(), EditCircleActivity::class.java).let {
            it.putExtra("key_circle_id", circleInfo?.id)
            it.putExtra("key_cover_uri", circleInfo?.coverUri)
            it.putExtra("key_circle_description", circleInfo?.introduction)
            startActivity(it)
        }
    }

    private fun openManageMembers() {
        startActivity(
            Intent(requireActivity(), ManageMembersActivity::class.java)
                .putExtra("key_circle_id", mCircleId)
                .putExtra("key_circle_info", circleInfo)
        )
    }

    /**
     * Also runs on every successful reload. Reassigning the adapter, detaching the old mediator
     * and unregistering the old callback keep a single tab binding and one analytics listener per
     * pager.
     */
    private fun setupViewPager(circle: CircleInfo, pager: ViewPager2) {
        val tabNames = resources.getStringArray(R.array.circle_plaza_tab_names)
        pager.adapter =
            CircleMembersPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabNames.size, circle.id, circle.name)
        tabMediator?.detach()
        tabMediator = COUITabLayoutMediator(mBinding.tabLayout, pager) { tab, position ->
            setTabTitle(tabNames, tab, position)
        }.also { it.attach() }

        // Members and other non-outsiders open on the second tab, and the jump is not animated.
        // Outsiders stay on the first tab.
        if (!pager.isFakeDragging && circle.toIdentity() != Identity.OUTSIDER) {
            pager.setCurrentItem(1, false)
        }
        pageCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        pager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Analytics.logEvent("click_circle_post_nav") {
                    putString("screen_name", "Circle_CircleDetails")
                    // Position 0 is logged as Recommend and any other position as Latest.
                    putString("nav_name", if (position == 0) "Recommend" else "Latest")
                }
            }

        }.also { pageCallback = it })
    }

    /**
     * Builds the bottom sheet used to collect a join reason. If global settings are not available
     * yet, the counter is hidden and no length limit applies.
     */
    private fun showJoinReasonDialog() {
        val dialogBinding = DialogJoinCircleBinding.inflate(layoutInflater, null, false)
        val limitConfig = globalViewModel.getOrLoadGlobalSettings()

        if (limitConfig != null) {
            dialogBinding.joinReason.setTextLimit(
                dialogBinding.limitTips,
                limitConfig.circleUserApplyReasonLimit
            )
            // The counter starts at 0 out of the configured limit, for example 0 of 100.
            dialogBinding.limitTips.text = getString(
                R.string.nova_community_text_limit_tips,
                0,
                limitConfig.circleUserApplyReasonLimit
            )
        } else {
            dialogBinding.limitTips.visibility = View.GONE
        }

        dialogBinding.joinReason.requestFocus()
        val bottomSheetDialog = COUIBottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        with(bottomSheetDialog) {
            setContentView(dialogBinding.root)
            setBottomButtonBar(
                false,
                getString(R.string.dialog_cancel),
                { onJoinCancelClick(this, it) },
                getString(R.string.dialog_send),
                { onJoinSendClick(dialogBinding, limitConfig, this, it) },
                null,
                null,
            )
            // Hides the drag handle and turns off dragging, so the sheet closes only through its
            // buttons.
            dragableLinearLayout.dragView.visibility = View.INVISIBLE
            dialogBinding.toolbar.title = getString(R.string.nova_community_label_application_reason)
            dialogBinding.toolbar.setIsTitleCenterStyle(true)
            behavior.isDraggable = false
            show()
        }
    }

    private fun onJoinCancelClick(dialog: COUIBottomSheetDialog, view: View) {
        dialog.dismiss()
        Analytics.logEvent("join_circle_request") {
            putString("screen_name", "Circle_CircleDetails")
            putObject("circle_id", mCircleId)
            putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
            putString("action", "cancel")
        }
    }

    /**
     * Validates the reason before sending: empty text shows one toast, and text over the limit
     * shows another. For example, with a limit of 100, 101 characters are rejected, while a null
     * settings object means Int.MAX_VALUE and so no limit. Only valid text dismisses the sheet and
     * sends the request with the id from the latest loaded circle.
     */
    private fun onJoinSendClick(
        dialogBinding: DialogJoinCircleBinding,
        settings: GlobalSettingInfo?,
        dialog: COUIBottomSheetDialog,
        view: View
    ) {
        val content = dialogBinding.joinReason.text
        if (content.isNullOrEmpty()) {
            requireContext().showToastRes(R.string.nova_community_text_empty_toast, 0)
        } else if (content.length > (settings?.circleUserApplyReasonLimit ?: Int.MAX_VALUE)) {
            requireContext().showToastRes(R.string.nova_community_text_exceeded_toast, 0)
        } else {
            dialog.dismiss()
            plazaViewModel.circleInfoLive.value?.data()?.id?.let {
                plazaViewModel.requestToJoinCircle(
                    it,
                    content.toString()
                )
            }
            Analytics.logEvent("join_circle_request") {
                putString("screen_name", "Circle_CircleDetails")
                putObject("circle_id", mCircleId)
                putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
                putString("action", "send")
            }
        }
    }

    /**
     * Reuses one dialog instance and skips show() while it is already visible, so repeated menu
     * taps do not stack dialogs.
     */
    private fun showQuitDialog() {
        if (quitDialog == null) {
            quitDialog = COUIAlertDialog.Builder(requireActivity())
                .setTitle(R.string.nova_community_quite_circle_message)
                .setPositiveButton(R.string.nova_community_button_confirm, this::onQuitConfirm)
                .setNegativeButton(R.string.nova_community_button_cancel, this::onQuitCancel)
                .create()
        }
        quitDialog?.takeIf { !it.isShowing }?.show()
    }

    /**
     * Starts the leave request; loading and result handling come later through onLeaveResult.
     */
    private fun onQuitConfirm(di: DialogInterface, which: Int) {
        plazaViewModel.leaveCircle(mCircleId)
        Analytics.logEvent("quit_circle_confirm") {
            putString("screen_name", "Circle_CircleDetails")
            putObject("circle_id", mCircleId)
            putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
            putString("action", "confirm")
        }
    }

    private fun onQuitCancel(di: DialogInterface, which: Int) {
        quitDialog?.dismiss()
        Analytics.logEvent("quit_circle_confirm") {
            putString("screen_name", "Circle_CircleDetails")
            putObject("circle_id", mCircleId)
            putObject("circle_name", plazaViewModel.circleInfoLive.value?.data()?.name)
            putString("action", "cancel")
        }
    }

    /**
     * true sets the light-status-bar bit on the saved baseline and tints the icons black. false
     * clears that bit and uses the dark tint. null leaves the window untouched.
     */
    private fun applyStatusBarStyle(lightness: Boolean?) {
        if (lightness == true) {
            requireActivity().window.decorView.systemUiVisibility =
                systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            ToolbarStyler.applyIconTint(mBinding.headerLayout.toolbarView, context?.getColor(R.color.toolbar_menu_icon_color_black))
        } else if (lightness == false) {
            requireActivity().window.decorView.systemUiVisibility =
                systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            ToolbarStyler.applyIconTint(mBinding.headerLayout.toolbarView, context?.getColor(R.color.toolbar_menu_icon_color_dark))
        }
    }

    /**
     * Any result other than Success or Error, such as an in-flight state, shows the loading
     * indicator. Success reloads the circle so the header and menu reflect the lost membership,
     * and it notifies other screens through the bus.
     */
    private fun onLeaveResult(result: Result<Any>) {
        when (result) {
            is Result.Success -> {
                dismissLoading()
                plazaViewModel.loadCircleInfo(mCircleId)
                LiveDataBus.get("event_leave_circle").post(Unit)
            }
            is Result.Error -> {
                dismissLoading()
                requireActivity().showToast(result.exception.messageOrDefault())
            }
            else -> {
                showLoading()
            }
        }
    }

    private fun onEditCircleEvent(unused: Any?) {
        plazaViewModel.loadCircleInfo(mCircleId)
    }

    private fun clearToolbarTitle() {
        mBinding.headerLayout.toolbarView.title = null
    }

    /**
     * identityType values 4 and 5 both block publishing through onPublishClick.
     */
    private fun isJoinPending(): Boolean {
        return circleInfo?.identityType == 4 || circleInfo?.identityType == 5
    }

    /**
     * Posting rights come from permission value 4398046511104L on the circle.
     */
    private fun canPublish(item: CircleInfo): Boolean {
        return item.getPermission().hasPermission(4398046511104L)
    }

    /**
     * Review rights come from permission value 3298534883328L. This gates both the request-count
     * load and the red dot.
     */
    private fun hasReviewPermission(item: CircleInfo): Boolean {
        return item.getPermission().hasPermission(3298534883328L)
    }


    /**
     * The index comes from the mediator and is within range because the adapter was built with
     * tabNames.size pages.
     */
    private fun setTabTitle(tabNames: Array<String>, tab: COUITabLayout.Tab, index: Int) {
        tab.text = tabNames[index]
    }
}

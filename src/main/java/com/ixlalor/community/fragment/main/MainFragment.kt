/*
 * Hosts the app's main screen: a ViewPager whose pages are switched only from code, driven by the
 * bottom navigation view, a floating publish button and several LiveDataBus events. onViewCreated
 * sets up the pager and listeners, then observes the view models, applies any tab requested by the
 * launching intent, subscribes to bus events and schedules a delayed data refresh. Tab selection
 * always goes through handleBottomNavSelection, which moves the pager and then onBottomNavClick.
 * That method shares the navTransitioning flag with resetNavTransition to tell a quick repeat tap
 * from a normal one. Login-related events are sent either to LoginUtil or to userService,
 * depending on a config flag.
 */
package com.ixlalor.community.fragment.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.base.BaseApp
import app.base.ConfigAccessor
import binding.home.HomeBindingBase
import app.home.MainViewModel
import app.invitation.provider.AccountService
import app.invitation.provider.UserService
import app.model.NewMessageCount
import app.model.UserInfo
import app.pager.MainPagerAdapter
import app.post.attachment.PublishNavigator
import app.push2.PushMessageUtil
import app.result.Result
import app.util.AppLogger
import app.util.saveOnSuccess
import account.login.LoginUtil
import com.garberex.appcompat.widget.navigation.COUINavigationView
import com.ixlalor.bbs.beta.R
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.xiaojinzi.component.impl.service.ServiceManager
import fragment.HiltFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragment: HiltFragment<HomeBindingBase>() {
    /**
     * The owner producer returns the application instance, so this view model lives in the app's
     * store and is shared with any other code that uses the same owner, outliving this fragment.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ BaseApp.getInstance() })
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Used only by scheduleHomeRefresh to post the first data refresh on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Must be assigned before onHomeToLogin or userToLogin run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userService: UserService

    /**
     * Starts false and changes only when onConfigurationChanged is delivered, so it follows the
     * orientation from the first configuration change onward.
     */
    private var isLandscape = false
    /**
     * Set to true on every nav selection and cleared 200 ms later; while true, a new selection
     * counts as a repeat tap.
     */
    private var navTransitioning = false

    companion object {
        private const val TAG = "MainFragment"
        private const val EVENT_NAME_CLICK_TO_TOP = "event_home_click_to_top"
        private const val SCREEN_NAME = "Homepage_HomepageDetails"
    }

    override fun getLayoutId() = R.layout.fragment_main

    /**
     * Back is consumed in two cases: in landscape it asks the video player to leave full screen,
     * and on any page other than 0 it returns to the home tab. Only on page 0 in portrait does the
     * base class decide.
     */
    override fun shouldInterceptBack(): Boolean {
        return if (isLandscape) {
            LiveDataBus.get("event_exit_full_screen_video").post(Unit)
            true
        } else {
            val vp = getBinding().viewPager
            if (vp.currentItem != 0) {
                getBinding().bottomNav.selectedItemId = R.id.nav_graph_home
                vp.currentItem = 0
                true
            } else super.shouldInterceptBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.errorWithTag(TAG,"main fragment onAttach")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onDestroyView() {
        // The adapter was built with the view lifecycle, so it is detached before the view is torn
        // down rather than left attached to a destroyed lifecycle.
        getBinding().viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.debugWithTag(TAG, "navController: ${findNavController()}")
        val viewPager = getBinding().viewPager
        val navView = getBinding().bottomNav
        // Swiping is off, so pages change only through setCurrentItem calls in this class.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = MainPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        navView.setOnNavigationItemSelectedListener(::onNavItemSelected)

        // The default selection runs first, so a tab name from the intent below can override it.
        navView.selectedItemId = R.id.nav_graph_home

        getBinding().fab.setOnClickListener(::onFabClick)

        mainViewModel.statusResult.observe(viewLifecycleOwner, ::onStatusUpdated)
        globalViewModel.newMessageCount.observe(viewLifecycleOwner) { updateNavBadge(navView, it) }
        
        // For example "profile" moves to page 2, "notification" to page 1, and any other value to
        // page 0; with no extra nothing changes.
        val targetTabName = requireActivity().intent.getStringExtra("key_tab_name")
        targetTabName?.let { selectTabByName(it) }

        observeBusEvents()
        scheduleHomeRefresh()
        
        // Resolves AccountService on the IO dispatcher; the returned instance is not kept.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ServiceManager.get(AccountService::class.java)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so the subscriptions end when the view is
     * destroyed and are made again when it is recreated.
     */
    private fun observeBusEvents() {
        LiveDataBus.get("event_jump_to_owner_profile").observe(viewLifecycleOwner) {
            onJumpToOwnerProfile(it)
        }
        LiveDataBus.get("changeTab").observe(viewLifecycleOwner) {
            onChangeTab(it)
        }
        LiveDataBus.get("event_get_new_message_count").observe(viewLifecycleOwner) {
            onNewMessageCount(it)
        }
        LiveDataBus.get("event_get_new_global_settings").observe(viewLifecycleOwner) {
            onGlobalSettingsChanged(it)
        }
        LiveDataBus.get("event_home_to_login").observe(viewLifecycleOwner) {
            onHomeToLogin(it)
        }
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner) {
            onUserLoginSuccess(it)
        }
    }

    /**
     * The event argument is ignored; ConfigAccessor.isHttp2Enabled alone decides which login flow
     * runs.
     */
    private fun onHomeToLogin(arg: Any?) {
        if (ConfigAccessor.isHttp2Enabled) {
            val handler = LoginUtil()
            handler.handlerUserLogin(userService, requireActivity())
        } else {
            userToLogin()
        }
    }

    /**
     * After a login, the push token, credit config and unread count are fetched again, so they
     * reflect the new account.
     */
    private fun onUserLoginSuccess(arg: Any?) {
        PushMessageUtil.fetchTokenForFirebase()
        globalViewModel.loadCreditConfig()
        globalViewModel.getNewMessageCount()
    }

    private fun onJumpToOwnerProfile(arg: Any?) {
        getBinding().viewPager.adapter?.let { adapter ->
            // The profile tab is the last page
            val profileTabIndex = adapter.itemCount - 1
            // This check passes whenever the adapter has at least one page; with zero pages the
            // index is -1 and nothing happens.
            if (profileTabIndex >= 0 && profileTabIndex < adapter.itemCount) {
                getBinding().viewPager.setCurrentItem(profileTabIndex, false)
                getBinding().bottomNav.selectedItemId = R.id.nav_graph_profile
            }
        }
    }

    private fun onChangeTab(arg: Any?) {
        // Payloads that are not strings are ignored.
        if (arg is String) {
            selectTabByName(arg)
        }
    }

    private fun onNewMessageCount(arg: Any?) {
        globalViewModel.getNewMessageCount()
    }

    private fun onGlobalSettingsChanged(arg: Any?) {
        globalViewModel.fetchGlobalSettings()
    }

    
    /**
     * The nav id and the pager index are set together, so the highlighted item and the visible
     * page stay in step.
     */
    private fun selectTabByName(tabName: String) {
        when (tabName) {
            "notification" -> {
                getBinding().bottomNav.selectedItemId = R.id.nav_graph_social
                getBinding().viewPager.setCurrentItem(1, false)
            }
            "profile" -> {
                getBinding().bottomNav.selectedItemId = R.id.nav_graph_profile
                getBinding().viewPager.setCurrentItem(2, false)
            }
            else -> {
                getBinding().bottomNav.selectedItemId = R.id.nav_graph_home
                getBinding().viewPager.setCurrentItem(0, false)
            }
        }
    }

    private fun userToLogin() {
        // The analytics event is recorded before the login coroutine starts.
        Analytics.trackEvent("login_or_sign_up") {
            putString("screen_name", "Welcome_WelcomeDetails")
        }
        // Launch login in coroutine
        viewLifecycleOwner.lifecycleScope.launch {
            userService.login(true, requireActivity())
        }
    }

    private fun scheduleHomeRefresh() {
        // Runs 500 ms after the view is created, not on each resume.
        mainHandler.postDelayed({
            refreshHomeData()
        }, 500)
    }

    private fun resetNavTransition() {
        navTransitioning = false
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        val handled = handleBottomNavSelection(item.itemId)
        return handled
    }

    /**
     * Each known id records a click with its tab name, shows the publish button only on home,
     * moves to pages 0, 1 or 2 and returns true. Any other id returns false and leaves the pager
     * as it is.
     */
    private fun handleBottomNavSelection(navId: Int): Boolean {
        return when (navId) {
            R.id.nav_graph_home -> {
                Analytics.trackEvent("click_bottom_nav") {
                    putString("screen_name", SCREEN_NAME)
                    putString("nav_name", "Home")
                }
                getBinding().fab.show()
                getBinding().viewPager.setCurrentItem(0, false)
                onBottomNavClick(navId)
                true
            }
            R.id.nav_graph_social -> {
                Analytics.trackEvent("click_bottom_nav") {
                    putString("screen_name", SCREEN_NAME)
                    putString("nav_name", "Message")
                }
                getBinding().fab.hide()
                getBinding().viewPager.setCurrentItem(1, false)
                onBottomNavClick(navId)
                true
            }
            R.id.nav_graph_profile -> {
                Analytics.trackEvent("click_bottom_nav") {
                    putString("screen_name", SCREEN_NAME)
                    putString("nav_name", "Profile")
                }
                getBinding().fab.hide()
                getBinding().viewPager.setCurrentItem(2, false)
                onBottomNavClick(navId)
                true
            }
            else -> false
        }
    }

    /**
     * A tap at 0 ms sets the flag and queues a reset for 200 ms. A second tap at 150 ms finds it
     * set and posts that tab's click-to-top event, while a tap at 300 ms does not. Because the
     * earliest queued reset clears the flag, taps at 0, 150 and 250 ms post only once.
     */
    private fun onBottomNavClick(navId: Int) {
        // Handle second tap to scroll to top
        if (navTransitioning) {
            when (navId) {
                R.id.nav_graph_home -> LiveDataBus.get(EVENT_NAME_CLICK_TO_TOP).post(Unit)
                R.id.nav_graph_social -> LiveDataBus.get("event_social_click_to_top").post(Unit)
                R.id.nav_graph_profile -> LiveDataBus.get("event_profile_click_to_top").post(Unit)
            }
        }
        navTransitioning = true
        getBinding().viewPager.postDelayed({ resetNavTransition() }, 200)
    }

    /**
     * The first four requests run for everyone. Credit config and user status load only when a
     * current user exists.
     */
    private fun refreshHomeData() {
        globalViewModel.queryUserCountryCode()
        globalViewModel.fetchGlobalSettings()
        globalViewModel.getUserSettings()
        globalViewModel.getNewMessageCount()

        if (BaseApp.getInstance().hasCurrentUser()) {
            globalViewModel.loadCreditConfig()
            mainViewModel.loadStatus()
        }
    }

    private fun onStatusUpdated(result: Result<UserInfo>) {
        result.saveOnSuccess(true)
    }

    private fun onFabClick(view: View) {
        // When this returns true, no dialog opens and no analytics event is sent.
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        val context = requireActivity()
        PublishNavigator.showPublishTypeDialog(context, referer = SCREEN_NAME)
        Analytics.trackEvent("FAB_entry") {
            putString("screen_name", SCREEN_NAME)
            putString("action", "click FAB entry")
        }
    }

    private fun updateNavBadge(navView: COUINavigationView, newMessageCount: NewMessageCount?) {
        // A null count or hasNewMessages being false takes the else branch, which passes a count
        // of 0.
        if (newMessageCount?.hasNewMessages == true) {
            val count = newMessageCount.total
            navView.setItemTips(1, 1, count)
        } else {
            navView.setItemTips(3, 1, 0)
        }
    }
}

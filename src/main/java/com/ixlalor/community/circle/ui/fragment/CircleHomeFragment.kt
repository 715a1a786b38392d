/*
 * Circle home screen: a toolbar over a two-page pager, with Explore at position 0 and My Circle at
 * 1. The pager can be moved by tab clicks, by the launching intent's "key_tab_name" extra and by
 * the "changeTab" bus event. Each page change reselects the tab and logs analytics. The check-in
 * toolbar item follows the app-wide credits config. Tapping it opens the red-coins agreement first
 * unless the terms were accepted; the agreement's positive action then opens check-in. Open
 * dialogs are tracked so that reopening one replaces it and detaching closes it.
 */
package com.ixlalor.community.circle.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics
import app.base.BaseApp
import app.binding2.BaseCirclePagerBinding
import app.circle.adapter.CircleTabsAdapter
import app.model.ArticleReport
import circle.ui.CircleHomeHiltFragment
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.xiaojinzi.component.impl.Router
import ui.action.ParcelableAction

class CircleHomeFragment : CircleHomeHiltFragment<BaseCirclePagerBinding>(), Toolbar.OnMenuItemClickListener {

    /**
     * Created in onCreate and again for each new view, because the adapter needs this fragment. It must exist before
     * onBindingReady sets it on the pager.
     */
    private lateinit var mCircleHomeAdapter: CircleTabsAdapter
    /**
     * Owned by the application instance rather than this fragment, so the credits config is shared
     * with other screens.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { BaseApp.getInstance() })
    /**
     * Last check-in dialog shown; it is kept so that a reopen or onDetach can dismiss it.
     */
    private var checkInDialog: DialogFragment? = null
    private var redCoinsDialog: DialogFragment? = null

    override fun getLayoutId() = R.layout.fragment_circle_home

    override fun onBindingReady() {
        mBinding.run {
            toolbar.inflateMenu(R.menu.menu_circle_home)
            toolbar.setOnMenuItemClickListener(this@CircleHomeFragment)
            mCircleHomeAdapter = CircleTabsAdapter(this@CircleHomeFragment)
            pager.adapter = mCircleHomeAdapter
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only visible dialogs are dismissed when the fragment leaves its host.
        if (checkInDialog != null && checkInDialog!!.isVisible) {
            checkInDialog?.dismiss()
        }
        if (redCoinsDialog != null && redCoinsDialog!!.isVisible) {
            redCoinsDialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTabListeners()
        // a "myCircle" tab name (the /myCircles link) opens the My Circle page
        if (requireActivity().intent.getStringExtra("key_tab_name") == "myCircle") mBinding.pager.setCurrentItem(1, false)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again with the next view.
        LiveDataBus.get("changeTab").observe(viewLifecycleOwner) { if (it == "myCircle") mBinding.pager.setCurrentItem(1, false) }
        // Each new credits config shows or hides the check-in item.
        globalViewModel.creditsConfig.observe(viewLifecycleOwner) {
            updateCheckInVisibility(it)
        }
    }

    private fun setupTabListeners() {
        mBinding.tabLayout.setExploreClick {
            mBinding.pager.setCurrentItem(0, true)
            mBinding.tabLayout.selectTab(0)
        }
        mBinding.tabLayout.setMyCircle {
            mBinding.pager.setCurrentItem(1, true)
            mBinding.tabLayout.selectTab(1)
        }
        // Swipes reach onPageSelected too, so the tab strip stays in sync and every page change,
        // clicked or swiped, is logged.
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.selectTab(position)
                Analytics.logEvent("click_top_nav") {
                    putString("screen_name", "Homepage_HomepageDetails")
                    putString("nav_name", if (position == 0) "Explore" else "My Circle")
                }
            }
        })
    }

    private fun updateCheckInVisibility(creditConfig: ArticleReport?) {
        val menuItemCheckIn = mBinding.toolbar.getMenu().findItem(R.id.menu_check_in)
        // Guards against a menu that lacks the check-in item.
        if (menuItemCheckIn != null) {
            // A null config or an empty description hides the item; any non-empty description
            // shows it.
            menuItemCheckIn.setVisible(!creditConfig?.description.isNullOrEmpty())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCircleHomeAdapter = CircleTabsAdapter(this)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        var result = true
        if (item.itemId == R.id.menu_all_circles) {
            Router.with(requireActivity()).hostAndPath("circle/displayList").forward()
        } else if (item.itemId == R.id.menu_search) {
            Router.with(requireActivity()).hostAndPath("search/main").forward()
            Analytics.logEvent("search_entry") {
                putString("screen_name", "Homepage_HomepageDetails")
            }
        } else if (item.itemId == R.id.menu_check_in) {
            // Until the credits config has a value, tapping check-in does nothing but still counts
            // as handled.
            globalViewModel.creditsConfig.value?.let {
                // Only a value of 1 goes straight to check-in; any other value shows the agreement
                // first.
                if (it.redCoinsTermsAccepted == 1) {
                    showCheckInDialog()
                } else {
                    showRedCoinsDialog()
                }
            }
        } else {
            // Returning false for unknown ids leaves the click to other handlers.
            result = false
        }
        return result
    }

    private fun showCheckInDialog() {
        // Dismissing the previous instance first keeps repeated taps from stacking dialogs.
        checkInDialog?.dismiss()
        // If the router does not return a DialogFragment, the field becomes null and nothing is
        // shown.
        val dialog = Router.with("CheckInFragment").navigate() as? DialogFragment
        checkInDialog = dialog
        checkInDialog?.run {
            // The dialog is shown on the parent's fragment manager, so its lifetime is not tied to
            // this fragment's child manager.
            show(this@CircleHomeFragment.parentFragmentManager, "CheckInFragment")
        }
    }

    private fun showRedCoinsDialog() {
        redCoinsDialog?.dismiss()
        val dialog = Router.with("RedCoinsAgreementFragment").putParcelable("positive",
            ParcelableAction {
                showCheckInDialog()
            }).navigate() as? DialogFragment
        redCoinsDialog = dialog
        redCoinsDialog?.run {
            show(this@CircleHomeFragment.parentFragmentManager, "RedCoinsAgreementFragment")
        }
    }

    companion object {}
}

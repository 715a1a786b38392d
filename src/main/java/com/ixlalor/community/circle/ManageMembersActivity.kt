/*
 * Runs a searchable screen for managing a circle's members, where the activity and both fragments
 * share one ManageMembersViewModel through viewModels() and activityViewModels(). The activity
 * gives its base the search hint and the search and list fragment classes, and logs analytics when
 * search opens or closes. It observes the remove-member and change-permission results. After a
 * removal it also posts on the "event_edit_circle" bus channel so listeners there can react. Both
 * fragments bind each member row through setupContextMenu with the shared view model.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.comment.Member
import app.result.Result
import circle.ui.BaseSearchMembersFragment
import circle.ui.BaseStaticMembersFragment
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.ui.viewmodel.ManageMembersViewModel
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@RouterAnno(hostAndPath = "circle/manage_members")
@AndroidEntryPoint
class ManageMembersActivity : Hilt_ManageMembersActivity<ManageMembersViewModel, Member>() {

    /**
     * Activity-scoped, so the fragments' activityViewModels() resolve to this same instance and
     * observe the same LiveData.
     */
    protected val viewModel: ManageMembersViewModel by viewModels()

    override val isSearchEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered after super.onCreate and tied to the activity lifecycle, so delivery stops
        // once the activity is destroyed.
        viewModel.removeMemberResult.observe(this, ::onCircleUpdated)
        viewModel.changePermissionResult.observe(this, ::onMembersChanged)
    }

    /**
     * Posts Unit on the bus after handleResult whatever the result holds, so success and failure
     * both notify listeners.
     */
    private fun onCircleUpdated(result: Result<Boolean>) {
        handleResult(result)
        LiveDataBus.get("event_edit_circle").post(Unit)
    }

    /**
     * Unlike removals, permission changes post nothing on the bus.
     */
    private fun onMembersChanged(result: Result<Boolean>) {
        handleResult(result)
    }

    override fun getSearchHintResId(): Int = R.string.nova_community_circle_member_search_hint

    override fun getStatusFragmentClass(): Class<out BaseSearchMembersFragment<ManageMembersViewModel, Member>> =
        ManageMembersSearchFragment::class.java


    override fun getContentFragmentClass(): Class<out BaseStaticMembersFragment<ManageMembersViewModel, Member>> =
        ManageMembersListFragment::class.java

    @AndroidEntryPoint
    class ManageMembersSearchFragment: ManageMembersHiltFragment<ManageMembersViewModel, Member>() {
        private val viewModel: ManageMembersViewModel by activityViewModels()

        override fun createItemBinder(): (View, Member, ManageMembersViewModel) -> Unit =
            { v, m, viewModel -> setupContextMenu(v, m, viewModel) }

        /**
         * Returns the activity-scoped view model rather than a new one, so actions from search
         * rows reach the activity's observers.
         */
        override fun createController(): ManageMembersViewModel = viewModel
    }

    @AndroidEntryPoint
    class ManageMembersListFragment: ManageMembersHiltListFragment<ManageMembersViewModel, Member>() {
        override val viewModel: ManageMembersViewModel by activityViewModels()

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Observing with viewLifecycleOwner drops these when the fragment's view is destroyed
            // and re-adds them when it is recreated. The activity observes the same two results,
            // so each emission reaches handleResult in both places.
            viewModel.removeMemberResult.observe(viewLifecycleOwner, ::refreshOnState)
            viewModel.changePermissionResult.observe(viewLifecycleOwner, ::refreshOnEvent)
        }

        private fun refreshOnState(result: Result<Boolean>) {
            handleResult(result)
        }

        private fun refreshOnEvent(result: Result<Boolean>) {
            handleResult(result)
        }

        override fun getItemBinder(): (View, Member, ManageMembersViewModel) -> Unit =
            { v, m, viewModel -> setupContextMenu(v, m, viewModel) }
    }

    /**
     * Both search events use the same screen name and read circleId and getCircleName() from the
     * view model when the event fires.
     */
    override fun onSearchClosed() {
        Analytics.logEvent("search_user_cancel", {
            putString("screen_name", "Circle_ManageUserDetails")
            putObject("circle_id", viewModel.circleId)
            putObject("circle_name", viewModel.getCircleName())
        })
    }

    override fun onSearchOpened() {
        Analytics.logEvent("search_user", {
            putString("screen_name", "Circle_ManageUserDetails")
            putObject("circle_id", viewModel.circleId)
            putObject("circle_name", viewModel.getCircleName())
        })
    }
}

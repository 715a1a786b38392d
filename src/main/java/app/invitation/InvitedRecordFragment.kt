/*
 * Shows the user's invitation info as one scrolling list: a header built from the loaded
 * InvitationInfo, the invited records and a rules section, chained in a ConcatAdapter.
 * onViewCreated creates the records and rules adapters, observes the view model's state and starts
 * a load. handleState maps each Result to a StateLayout state and, on success, rebuilds the
 * adapter chain. The fragment serves as the InvitationListener for the rules adapter, whose
 * callback opens the rules page through the router and logs an analytics event.
 */
package app.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.result.Result
import app.result.Result.Error
import app.result.Result.Loading
import app.result.Result.NoNetwork
import app.result.Result.Success
import app.ui.adapter.InviteRulesAdapter
import app.ui.adapter.InvitationListAdapter
import app.ui.adapter.RecordListAdapter
import com.ixlalor.community.common.ui.widget.StateLayout
import com.ixlalor.community.invitation.R
import com.ixlalor.community.invitation.ui.fragment.InvitationViewModel
import com.xiaojinzi.component.impl.Router
import invite.InvitationInfo
import java.text.DateFormat

class InvitedRecordFragment : Hilt_InvitedRecordFragment(),
    InvitationListener {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mStateLayout: StateLayout
    private lateinit var mInvitedRecordAdapter: RecordListAdapter
    private lateinit var mInviteRulesAdapter: InviteRulesAdapter

    private val viewModel: InvitationViewModel by viewModels()
    /**
     * Short date format for the default locale, handed to RecordListAdapter for the record dates.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    /**
     * Each result type selects a fixed StateLayout state code; only Success changes the list.
     */
    private fun handleState(result: Result<*>) {
        if (result is Loading) {
            mStateLayout.setState(2)
        } else if (result is Success) {
            mStateLayout.setState(4)
            val invitation = result.data as InvitationInfo
            // A new header adapter is built on every success, and the whole ConcatAdapter is
            // replaced so the header shows the latest InvitationInfo; the records and rules
            // adapters are reused.
            val invitationAdapter = InvitationListAdapter(invitation)
            mRecyclerView.adapter = ConcatAdapter(invitationAdapter, mInvitedRecordAdapter, mInviteRulesAdapter)
            mInvitedRecordAdapter.submitList(invitation.records)
        } else if (result is NoNetwork) {
            mStateLayout.setState(5)
        } else if (result is Error) {
            mStateLayout.setState(0)
        }
    }

    override fun openInviteRules() {
        // Routes to web_browser/activity with the rules page URL, JavaScript enabled and a
        // localized title.
        Router.with(requireActivity())
            .hostAndPath("web_browser/activity")
            .putString("url", "https://bbs.community.example/wap/inviteRules?hideHeader=true")
            .putBoolean("enableJavaScript", true)
            .putString("independentTitle", requireContext().getString(R.string.nova_community_button_rules))
            .forward()

        Analytics.logEvent("invite_friend_bottom_desc") {
            param("screen_name", "Invite_CodeDetails")
            param("action", "How it works button")
        }
    }

    override fun openInvitedRecords() {
    }

    override fun shareInvitation() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.invited_record_fragment, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both adapters must exist before the state is observed, because handleState uses them as
        // soon as the first result arrives.
        mInvitedRecordAdapter = RecordListAdapter(dateFormat)
        mInviteRulesAdapter = InviteRulesAdapter(this@InvitedRecordFragment)
        mRecyclerView = view.requireViewById(R.id.recyclerView)
        mStateLayout = view.requireViewById(R.id.stateLayout)

        mRecyclerView.setHasFixedSize(true)
        // Both the empty and the error retry actions run the same load again.
        mStateLayout.setEmptyRetry { loadInvitations() }
        mStateLayout.setErrorRetry { loadInvitations() }

        // Observation starts before the first load so that states posted by this load reach
        // handleState.
        viewModel.getInvitationInfoState().observe(viewLifecycleOwner) { handleState(it) }
        loadInvitations()
    }

    private fun loadInvitations() {
        viewModel.loadInvitationInfo()
    }
}

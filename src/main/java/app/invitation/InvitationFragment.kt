/*
 * Shows the user's invitation ticket from an InvitationInfo, read in onCreate under the same key
 * that createArguments writes. onCreateView binds the info and registers the fragment as the
 * binding's InvitationListener. It then inflates a ViewStub with either the disabled or the
 * available ticket layout. The listener callbacks open the rules page through Router, open
 * InvitedRecordActivity, or share invitation text through the system chooser. Each callback logs
 * an analytics event after starting its screen.
 */
package app.invitation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.analytics.Analytics
import app.analytics.Analytics.Event
import app.base.BaseApp
import app.invitation.databinding.InvitationFragmentBinding
import app.ui.MyInvitationStyler
import app.ui.extensions.isDisabled
import com.ixlalor.community.invitation.InvitedRecordActivity
import com.ixlalor.community.invitation.R
import com.xiaojinzi.component.impl.Router
import invite.InvitationInfo

class InvitationFragment : Hilt_InvitationFragment(), InvitationListener {
    private lateinit var binding: InvitationFragmentBinding
    private lateinit var invitationInfo: InvitationInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws, so callers should build the bundle with createArguments.
        invitationInfo = arguments?.getParcelable<InvitationInfo>("key-invitation-info")
            ?: throw IllegalStateException("InvitationInfo can not be null.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InvitationFragmentBinding.inflate(layoutInflater, container, false).apply {
            setInvitationListener(this@InvitationFragment)
            setTicketInfo(invitationInfo)
        }
        // This runs after the binding is assigned, because the stub is reached through the
        // binding.
        inflateInvitationStub(invitationInfo)
        return binding.root
    }

    // Inflates the ticket layout once, as the disabled or the available variant.
    private fun inflateInvitationStub(invitationInfo: InvitationInfo) {
        // A ViewStub can be inflated only once, so this skips any later call on the same binding.
        if (binding.ticketStub.isInflated) return

        // Once the stub has been inflated this is null, which is why the calls below use ?.
        val viewStub = binding.ticketStub.viewStub
        if (invitationInfo.isDisabled) {
            viewStub?.layoutResource = R.layout.invitation_disabled
        } else {
            viewStub?.layoutResource = R.layout.invitation_available
            // The listener is set before inflate() so that it fires for this inflation. Only the
            // available variant has the button that gets styled.
            binding.ticketStub.setOnInflateListener(this::setupMyInvitationButton)
        }
        viewStub?.inflate()
    }

    private fun setupMyInvitationButton(stub: ViewStub, inflated: View) {
        // MyInvitationStyler styles the button found in the newly inflated layout.
        MyInvitationStyler.apply(inflated.findViewById(R.id.button_my_invitation))
    }

    override fun openInviteRules() {
        // The rules page opens in the app's web browser activity with JavaScript on and a
        // localized title.
        Router.with(requireActivity()).hostAndPath("web_browser/activity")
            .putString("url", "https://community.example/wap/inviteRules?hideHeader=true")
            .putBoolean("enableJavaScript", true)
            .putString("independentTitle", requireContext().getString(R.string.nova_community_button_rules))
            .forward()
        Analytics.logEvent("invite_friend_bottom_desc", HowItWorksScreenLogger)
    }

    override fun openInvitedRecords() {
        val intent = Intent(requireActivity(), InvitedRecordActivity::class.java)
        startActivity(intent)
        Analytics.logEvent("my_invitation", InviteCodeScreenLogger)
    }

    override fun shareInvitation() {
        val intent = Intent()
        // ACTION_SEND with a text/plain type lets any text-sharing app receive the message.
        intent.action = Intent.ACTION_SEND
        val account = BaseApp.getInstance().currentUser
        val nickName = account?.nicknameOrEmpty.toString()
        // The message template is filled with the nickname, the invite code and a fixed thread
        // address.
        intent.putExtra(Intent.EXTRA_TEXT, getString(
            R.string.invite_message_sample, nickName, invitationInfo.code, "https://forum.example/thread-6362283-1.html"
        ))
        intent.type = "text/plain"
        // Wrapping the intent in a chooser with no title shows the picker every time instead of
        // reusing a default app.
        startActivity(Intent.createChooser(intent, null))

        Analytics.logEvent("invite_friend", InviteFriendScreenLogger)
    }

    companion object {
        /**
         * This writes the key that onCreate reads back.
         */
        fun createArguments(invitationInfo: InvitationInfo): Bundle {
            return Bundle().apply {
                putParcelable("key-invitation-info", invitationInfo)
            }
        }

        object InviteCodeScreenLogger: (Event) -> Unit {
            override fun invoke(event: Event) {
                event.putString("screen_name", "Invite_CodeDetails")
            }
        }

        /**
         * This uses the same screen name as the code logger and adds which button was pressed.
         */
        object HowItWorksScreenLogger: (Event) -> Unit {
            override fun invoke(event: Event) {
                event.putString("screen_name", "Invite_CodeDetails")
                event.putString("action", "How it works button")
            }
        }

        object InviteFriendScreenLogger: (Event) -> Unit {
            override fun invoke(event: Event) {
                event.putString("screen_name", "Invite_CodeDetails")
            }
        }
    }
}

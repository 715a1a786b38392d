/*
 * Passes the invite-friend layout, matching HomeUiModel.INVITE, and the explore callbacks to
 * HandlerBindingViewHolder unchanged.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.InviteBaseBinding

class InviteFriendViewHolder(parent: ViewGroup, handler: ExploreCallbacks) : HandlerBindingViewHolder<InviteBaseBinding>(parent,
    R.layout.layout_profile_invite_friend, handler)

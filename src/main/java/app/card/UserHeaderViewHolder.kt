/*
 * Passes the profile header layout, matching HomeUiModel.UserHeader, and the explore callbacks to
 * HandlerBindingViewHolder, adding nothing else.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.ListItemBinding

class UserHeaderViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks) : HandlerBindingViewHolder<ListItemBinding>(parent,
    R.layout.layout_home_profile_header_item, handlerI)

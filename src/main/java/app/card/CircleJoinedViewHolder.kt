/*
 * Passes the joined-circle layout, the same one HomeUiModel.Circle names, and the explore
 * callbacks to HandlerBindingViewHolder, adding nothing else.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.FollowingListBaseBinding

class CircleJoinedViewHolder(parent: ViewGroup, handler: ExploreCallbacks) : HandlerBindingViewHolder<FollowingListBaseBinding>(parent,
    R.layout.layout_circle_joined_item, handler)

/*
 * Passes the active rank layout, the same one HomeUiModel.ActiveRank names, and the explore
 * callbacks to HandlerBindingViewHolder, adding nothing else.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.AbstractRecyclerBinding

class ActiveRankViewHolder(parent: ViewGroup, handler: ExploreCallbacks) : HandlerBindingViewHolder<AbstractRecyclerBinding>(parent,
    R.layout.layout_explore_active_rank, handler)

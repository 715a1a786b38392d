/*
 * Passes the top creator layout, matching HomeUiModel.TopCreator, and the explore callbacks to
 * HandlerBindingViewHolder, adding nothing else.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.TopCreatorsBaseBinding

class TopCreatorViewHolder(parent: ViewGroup, handler: ExploreCallbacks) : HandlerBindingViewHolder<TopCreatorsBaseBinding>(parent,
    R.layout.layout_explore_top_creator, handler)

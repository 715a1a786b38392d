/*
 * Passes the empty-state layout, matching HomeUiModel.EMPTY, and the explore callbacks to
 * HandlerBindingViewHolder unchanged.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.AbstractEmptyBinding

class EmptyViewHolder(parent: ViewGroup, handlerI: ExploreCallbacks) : HandlerBindingViewHolder<AbstractEmptyBinding>(parent,
    R.layout.layout_empty_view, handlerI)

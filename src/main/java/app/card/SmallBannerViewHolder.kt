/*
 * Passes the small banner layout, matching HomeUiModel.SmallBanner, and the explore callbacks to
 * HandlerBindingViewHolder unchanged.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.ListBaseBinding

class SmallBannerViewHolder(parent: ViewGroup, handler: ExploreCallbacks) : HandlerBindingViewHolder<ListBaseBinding>(parent,
    R.layout.layout_home_small_banner_item, handler)

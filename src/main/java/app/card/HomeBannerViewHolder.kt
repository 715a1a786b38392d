/*
 * Passes the home banner layout, matching HomeUiModel.Banner, and the explore callbacks to
 * HandlerBindingViewHolder unchanged.
 */
package app.card

import android.view.ViewGroup
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import com.ixlalor.community.common.ui.R
import app.binding.BannerBinding

class HomeBannerViewHolder(parent: ViewGroup, handler: ExploreCallbacks) : HandlerBindingViewHolder<BannerBinding>(
    parent,
    R.layout.layout_home_banner_item, handler
)

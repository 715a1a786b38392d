/*
 * Extends the feed adapter for a profile page and adjusts two kinds of rows after the base bind.
 * For a list item, it measures the footer texts once layout has run and picks between two layouts,
 * reporting the choice to an optional listener. For the empty-state row, it sets the container to
 * wrap its content with fixed top and bottom margins.
 */
package app.profile.followers

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.card.HomeUiItem
import app.circle.ui.FeedAdapter
import app.circle.ui.HandlerBindingViewHolder
import app.explore.ExploreCallbacks
import app.util.dpToPx
import app.util.getScreenWidth
import app.binding.AbstractEmptyBinding
import app.binding.ListItemBinding
import app.binding.ProfileCardBinding

class ProfileHeaderAdapter : FeedAdapter {
    /**
     * This is optional; when it is unset, the layout still switches but nobody is told.
     */
    private var proFlowListener: ProfileFlowListener? = null

    constructor(listener: ExploreCallbacks, owner: LifecycleOwner) : super(listener, owner)

    // Stacks the header layout when both texts together take more than half the screen width
    private fun adjustLayoutWidth(header: ProfileCardBinding, adapter: ProfileHeaderAdapter) {
        val captionWidth = header.captionText.measuredWidth
        val tipWidth = header.tipText.measuredWidth
        if (captionWidth + tipWidth > getScreenWidth(header.captionText.context) / 2) {
            header.infoLayout.visibility = View.VISIBLE
            header.extraLayout.visibility = View.GONE
            adapter.proFlowListener?.setShowFollowPosition(false)
        } else {
            header.infoLayout.visibility = View.GONE
            header.extraLayout.visibility = View.VISIBLE
            adapter.proFlowListener?.setShowFollowPosition(true)
        }
    }

    override fun convert(holder: HandlerBindingViewHolder<*>, item: HomeUiItem<*>) {
        holder.bind(item)
        val binding = holder.binding
        when (binding) {
            is ListItemBinding -> {
                val header = binding.footer
                // Measured widths are only valid after layout, so the check is posted to run once
                // the caption view has been laid out. For example, with a 1080 px screen, texts of
                // 300 and 300 px total 600, which is over 540, so the info layout is shown and the
                // listener receives false.
                header.captionText.post { adjustLayoutWidth(header, this) }
            }

            is AbstractEmptyBinding -> {
                val container = binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the empty view takes only the
                // height its content needs.
                layoutParams.height = -2
                layoutParams.setMargins(0, dpToPx(container.context, 80f),
                    0, dpToPx(container.context, 20f))
                // The params are assigned back so the view requests a new layout with the new
                // height and margins.
                container.layoutParams = layoutParams
            }
        }
    }

    fun setProfileFlowListener(proFlow: ProfileFlowListener) {
        proFlowListener = proFlow
    }

    /**
     * isOneColumn receives true when the texts fit on one line and false when the header is
     * stacked.
     */
    interface ProfileFlowListener {
        fun setShowFollowPosition(isOneColumn: Boolean)
    }
}

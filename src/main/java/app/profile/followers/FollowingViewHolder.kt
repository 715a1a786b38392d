/*
 * Wraps one row's binding and hands follow-button rendering to FollowStateManager, so the adapter
 * can redraw a row from any state.
 */
package app.profile.followers

import androidx.recyclerview.widget.RecyclerView
import app.model.FollowStateManager
import binding.FollowingItemBinding

class FollowingViewHolder(val binding: FollowingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindFollowState(followState: FollowStateManager, showUnfollow: Boolean) {
        followState.updateButtons(binding.buttonFollow, if (showUnfollow) binding.buttonUnfollow else null)
    }
}

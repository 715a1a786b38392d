/*
 * Lets the paging diff treat users with the same id as one row, and redraw that row only when
 * UserInfo equality reports a change.
 */
package app.profile.followers

import androidx.recyclerview.widget.DiffUtil
import app.model.UserInfo

class FollowingDiffCallback : DiffUtil.ItemCallback<UserInfo>() {

    override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
        return oldItem == newItem
    }
}

/*
 * Holds one follower row's generated binding, rooted at the row view.
 */
package app.profile.followers

import androidx.recyclerview.widget.RecyclerView
import binding.FollowersItemBinding

class FollowerViewHolder(val binding: FollowersItemBinding) :
    RecyclerView.ViewHolder(binding.root)

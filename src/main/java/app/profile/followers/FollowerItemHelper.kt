/*
 * Shared pieces for follower list rows: a single diff callback instance for paging adapters and a
 * click binding that opens a profile. Rows count as the same item when their user ids match, and
 * as unchanged when the UserInfo objects are equal. A click opens the owner's own profile screen
 * when the row's id is the current user, and that user's profile otherwise.
 */
package app.profile.followers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import app.model.UserInfo
import app.post.attachment.PublishNavigator
import app.util.UserInfoUtils
import app.util.openUserProfileForUser

object FollowerItemHelper {

    class FollowerDiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
            return oldItem == newItem
        }

    }


    /**
     * The same instance is returned to every caller of getItemCallback.
     */
    private val ITEM_CALLBACK = FollowerDiffCallback()

    fun getItemCallback(): FollowerDiffCallback {
        return ITEM_CALLBACK
    }

    fun bindLayoutClick(layout: ConstraintLayout, user: UserInfo) {
        layout.setOnClickListener {
            onLayoutClick(user, layout, it)
        }
    }

    private fun onLayoutClick(user: UserInfo, layout: ConstraintLayout, view: View) {
        if (UserInfoUtils.isCurrentUser(user.id)) {
            PublishNavigator.openOwnerProfile(layout.context)
        } else {
            layout.context.openUserProfileForUser(user, "", "")
        }
    }
}

/*
 * Wires a row tap to open a profile. It opens the owner's own profile when the id belongs to the
 * current user, and otherwise that user's profile with two empty string arguments. It also holds
 * the diff callback that FollowingAdapter passes to its base class.
 */
package app.profile.followers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.UserInfo
import app.post.attachment.PublishNavigator
import app.util.UserInfoUtils
import app.util.openUserProfileForUser

object FollowingItemBinder {

    fun bindUserClick(layout: ConstraintLayout, user: UserInfo) {
        layout.setOnClickListener { view -> onUserLayoutClicked(user, layout, view) }
    }

    private fun onUserLayoutClicked(user: UserInfo, layout: ConstraintLayout, view: View) {
        if (UserInfoUtils.isCurrentUser(user.id)) {
            PublishNavigator.openOwnerProfile(layout.context)
        } else {
            layout.context.openUserProfileForUser(user, "", "")
        }
    }

    val diffCallback: FollowingDiffCallback = FollowingDiffCallback()
}

/*
 * Shows a paged list of users, each with follow and unfollow buttons whose look comes from the
 * user's FollowStateManager in profile, which the view holder renders. A button tap marks that
 * state as pending and redraws the row at once. It then runs the view model's follow or unfollow
 * call on the IO dispatcher and settles the state on the main thread. The row is redrawn only if
 * the holder still shows that user. The same profile object is read at bind time and changed by
 * those callbacks, so it is shared between the list and any request still running.
 */
package app.profile.followers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import app.model.UserInfo
import app.post.attachment.PublishNavigator
import app.result.Result
import app.util.AnalyticsEvents
import app.util.showResultErrorToast
import binding.FollowingItemBinding
import com.ixlalor.community.profile.ui.viewmodels.FollowingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.error.MessageException

class FollowingAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val viewModel: FollowingViewModel,
) : PagingDataAdapter<UserInfo, FollowingViewHolder>(FollowingItemBinder.diffCallback) {

    override fun onBindViewHolder(holder: FollowingViewHolder, index: Int) {
        val item = this.getItem(index)
        // Paging can hand back null for a slot whose data is not loaded yet, and the row is then
        // left as it was.
        if (item == null) {
            return
        } else {
            holder.binding.item = item
            // Verified users get no follow controls at all, so no listeners are set for them.
            if (item.isVerified) {
                holder.binding.buttonFollow.visibility = View.GONE
                holder.binding.buttonUnfollow.visibility = View.GONE
            } else {
                val followState = item.profile
                // The unfollow button is given to the state manager only when the view model
                // reports the current user's own list; otherwise null is passed.
                holder.bindFollowState(followState, viewModel.isCurrentUserList())
                // Listeners are set again on every bind because holders are recycled and each
                // lambda holds the item for this position.
                holder.binding.buttonFollow.setOnClickListener { view -> onFollowClicked(holder, item, view) }
                holder.binding.buttonUnfollow.setOnClickListener { view -> onUnfollowClicked(holder, item, view) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
        val binding = FollowingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowingViewHolder(binding)
    }

    private fun bindFollowAction(
        followingViewHolder: FollowingViewHolder,
        user: UserInfo,
        action: suspend (Long) -> Result<*>,
    ) {
        val followState = user.profile
        // The state enters its pending step and is drawn before the request starts, so the button
        // changes without waiting for the network.
        followState.beginTransition()
        followingViewHolder.bindFollowState(followState, viewModel.isCurrentUserList())
        lifecycleScope.launch(Dispatchers.IO) {
            val result = action(user.id)
            // State changes and view updates go back to the main thread after the call on IO
            // finishes.
            withContext(Dispatchers.Main) {
                val state = user.profile
                if (result is Result.Success<*>) {
                    state.applyPending()
                } else if (result is Result.Error) {
                    state.revertPending()
                    val error = result.exception
                    // For a MessageException with code 10431, the pending change is reverted and
                    // then toggled instead of showing an error toast.
                    if (error is MessageException && error.code == 10431) {
                        state.toggle()
                    } else {
                        result.showResultErrorToast()
                    }
                }
                // The holder may have been rebound to another user in the meantime
                if (followingViewHolder.binding.item != user) {
                    return@withContext
                }
                followingViewHolder.bindFollowState(state, viewModel.isCurrentUserList())
            }
        }
    }

    private fun onFollowClicked(
        followingViewHolder: FollowingViewHolder,
        user: UserInfo,
        view: View,
    ) {
        // If ensureLoggedIn returns true, the tap does nothing further.
        if (PublishNavigator.ensureLoggedIn()) return
        // The analytics event is logged inside the action, so it runs on the IO dispatcher just
        // before the request.
        bindFollowAction(followingViewHolder, user) { id ->
            AnalyticsEvents.logFollow("Profile_FollowingDetails")
            viewModel.followUser(id)
        }
    }

    private fun onUnfollowClicked(
        followingViewHolder: FollowingViewHolder,
        user: UserInfo,
        view: View,
    ) {
        bindFollowAction(followingViewHolder, user) { id ->
            AnalyticsEvents.logUnfollow("Profile_FollowingDetails")
            viewModel.unfollowUser(id)
        }
    }
}

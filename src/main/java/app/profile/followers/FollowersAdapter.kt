/*
 * Shows paged follower rows and runs the follow action from each row's button. onBindViewHolder
 * fills the row binding. For unverified users, it lets the user's profile state draw the button
 * and attaches a click listener when the button is visible. A click first checks login.
 * bindFollowHandler then starts a transition on the profile state, calls the view model's
 * followUser on the IO dispatcher, and settles the state and redraws on the main thread.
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
import binding.FollowersItemBinding
import com.ixlalor.community.profile.ui.viewmodels.FollowersViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.error.MessageException

class FollowersAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val viewModel: FollowersViewModel
) :
    PagingDataAdapter<UserInfo, FollowerViewHolder>(FollowerItemHelper.getItemCallback()) {

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        getItem(position)?.also { item ->
            holder.binding.item = item
            // Verified users get no follow button at all.
            if (item.isVerified) {
                holder.binding.buttonFollow.visibility = View.GONE
            } else {
                item.profile.updateButtons(holder.binding.buttonFollow, null)
                // The listener is attached only when updateButtons leaves the button visible.
                if (holder.binding.buttonFollow.visibility == View.VISIBLE) {
                    holder.binding.buttonFollow.setOnClickListener {
                        onFollowClicked(holder, item, it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val binding = FollowersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowerViewHolder(binding)
    }

    /**
     * Redraws immediately after beginTransition so the button shows the in-progress state before
     * the request returns.
     */
    private fun bindFollowHandler(holder: FollowerViewHolder, follower: UserInfo) {
        val stateManager = follower.profile

        stateManager.beginTransition()

        stateManager.updateButtons(holder.binding.buttonFollow, null)

        // The request runs in the lifecycle scope, so it stops with that lifecycle; UI and state
        // changes are switched back to the main dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = viewModel.followUser(follower.id)
            withContext(Dispatchers.Main) {
                if (result is Result.Success) {
                    // Success keeps the pending change. Any error first reverts it before the
                    // error is handled below.
                    follower.profile.applyPending()
                } else if (result is Result.Error) {
                    follower.profile.revertPending()
                    val e = result.exception
                    // An error with code 10431 toggles the reverted state instead of showing a
                    // toast; every other error shows the result's error toast.
                    if (e is MessageException && e.code == 10431){
                        follower.profile.toggle()
                    } else  {
                        result.showResultErrorToast()
                    }
                }
                // Redraws the button with the settled state, unless the holder was rebound to
                // another user while the request ran.
                if (holder.binding.item == follower) {
                    follower.profile.updateButtons(holder.binding.buttonFollow, null)
                }
            }
        }
    }

    private fun onFollowClicked(holder: FollowerViewHolder, follower: UserInfo, view: View) {
        // When ensureLoggedIn returns true, the click ends here and sends neither a request nor an
        // analytics event.
        if (PublishNavigator.ensureLoggedIn()) {
            return
        }
        bindFollowHandler(holder, follower)
        AnalyticsEvents.logFollow("Profile_FollowingDetails")
    }
}

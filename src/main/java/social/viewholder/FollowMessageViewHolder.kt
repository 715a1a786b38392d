/*
 * Binds a message row with follow and unfollow buttons and runs the relation change when either is
 * tapped. Bind draws both buttons from the message's cached relation and hooks their clicks. A
 * click marks a pending transition, redraws the buttons, then calls a view-model method with the
 * sender id on Dispatchers.Default. Back on the main thread, success applies the pending state and
 * failure reverts it. The buttons are then redrawn only if the row still shows that message.
 */
package social.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import app.result.Result
import app.util.AppLogger
import app.util.showResultErrorToast
import chat.Message
import chat.MessageItem
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.social.viewmodel.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.error.MessageException
import social.binding.MessageItemBindingBase

class FollowMessageViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    viewModel: MessageViewModel,
    private val scope: LifecycleCoroutineScope,
) : MessageViewHolder<MessageItemBindingBase>(parent, layoutId, viewModel) {

    override fun onBindingView(bean: MessageItem<*>) {
        super.onBindingView(bean)
        // The clock is read on every bind, so whatever the layout derives from now reflects this
        // bind rather than holder creation.
        val now = System.currentTimeMillis()
        binding?.setVariable(BR.now, now)
        val message = bean.data as Message
        // Buttons are drawn from the cached relation before the listeners are set, so a reused row
        // shows this message's state and not the previous one's.
        message.cachedRelation.updateButtons(
            binding?.followButton, binding?.unfollowButton
        )
        binding?.followButton?.setOnClickListener {
            handleFollow(bean, it)
        }
        binding?.unfollowButton?.setOnClickListener {
            handleUnfollow(bean, it)
        }
    }

    /**
     * Shared path for both buttons: method gets the sender id, and its Result decides whether the
     * pending relation change is applied or reverted.
     */
    private fun bindHandler(
        binding: MessageItemBindingBase,
        message: Message,
        method: suspend (Long) -> Result<Any>
    ) {
        // The transition starts and the buttons redraw before the request, so the pending state is
        // visible while the call runs.
        message.cachedRelation.beginTransition()
        message.cachedRelation.updateButtons(binding.followButton, binding.unfollowButton)
        scope.launch(Dispatchers.Default) {
            val result = method(message.senderInfo.id)
            // Cached state and views are changed on the main thread; a result that is neither
            // Success nor Error leaves the pending change neither applied nor reverted.
            withContext(Dispatchers.Main) {
                when (result) {
                    is Result.Success -> {
                        message.cachedRelation.applyPending()
                    }

                    is Result.Error -> {
                        message.cachedRelation.revertPending()
                        val exception = result.exception
                        AppLogger.errorWithThrowable(
                            "FollowMessageViewHolder", null, exception
                        )
                        // error code 10431 toggles the cached relation instead of showing an error
                        if (exception is MessageException && exception.code == 10431) {
                            message.cachedRelation.toggle()
                        } else {
                            result.showResultErrorToast()
                        }
                    }
                    else -> {}
                }
                // The buttons are redrawn after any outcome, because apply, revert or toggle
                // changed the cached state; the binding may have been reused for another message
                // meanwhile.
                if (binding.item == message) {
                    message.cachedRelation.updateButtons(
                        binding.followButton, binding.unfollowButton
                    )
                }
            }
        }
    }

    private fun handleFollow(bean: MessageItem<*>, view: View) {
        val message = bean.data as Message
        // A null binding returns without starting anything; the follow button runs checkUserStatus
        // with the sender id.
        bindHandler(binding ?: return, message) {
            viewModel.checkUserStatus(it)
        }
    }

    private fun handleUnfollow(bean: MessageItem<*>, view: View) {
        val message = bean.data as Message
        // Same path as handleFollow, with checkThreadStatus as the call.
        bindHandler(binding ?: return, message) {
            viewModel.checkThreadStatus(it)
        }
    }
}

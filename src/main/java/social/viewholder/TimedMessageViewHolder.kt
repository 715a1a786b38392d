package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import chat.MessageItem
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.social.viewmodel.MessageViewModel
import social.binding.MessageBaseBinding

/**
 * Message row that also gives its layout the time: after the base binds data and view model, now
 * is set to the clock reading taken at that bind, so it changes with each rebind.
 */
class TimedMessageViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    viewModel: MessageViewModel
) : MessageViewHolder<MessageBaseBinding>(parent, layoutId, viewModel) {

    override fun onBindingView(bean: MessageItem<*>) {
        super.onBindingView(bean)
        val now = System.currentTimeMillis()
        binding?.setVariable(BR.now, now)
    }
}

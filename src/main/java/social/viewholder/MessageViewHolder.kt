/*
 * Base row holder for message items: each bind gives the layout the item's inner data, not the
 * MessageItem wrapper, plus the shared view model. Subclasses set further variables after calling
 * super.
 */
package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base4.BindingViewHolder
import chat.MessageItem
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.social.viewmodel.MessageViewModel

open class MessageViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    protected val viewModel: MessageViewModel
) : BindingViewHolder<MessageItem<*>, DB>(parent, layoutId) {

    override fun onBindingView(bean: MessageItem<*>) {
        binding?.setVariable(BR.data, bean.data)
        binding?.setVariable(BR.viewModel, viewModel)
    }

}

/*
 * Row holder for system messages with a fixed layout: each bind passes the whole message, not an
 * inner data field, plus the system message view model to the layout.
 */
package social.viewholder

import android.view.ViewGroup
import chat.SystemMessage
import com.ixlalor.community.common.ui.BR
import com.ixlalor.community.social.R
import com.ixlalor.community.social.viewmodel.SystemMessageViewModel
import app.base4.BindingViewHolder
import social.binding.ItemSystemMessageBinding

class SystemMessageViewHolder(parent: ViewGroup, private val viewModel: SystemMessageViewModel) :
    BindingViewHolder<SystemMessage, ItemSystemMessageBinding>(parent, R.layout.layout_item_system_message) {

    override fun onBindingView(bean: SystemMessage) {
        binding?.setVariable(BR.data, bean)
        binding?.setVariable(BR.viewModel, viewModel)
    }
}

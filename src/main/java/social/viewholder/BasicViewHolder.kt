/*
 * Generic row holder for chat message items: a bind only hands the item to the layout's item
 * variable, and the layout does all display work.
 */
package social.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base4.BindingViewHolder
import chat.ChatMessageItem
import com.ixlalor.community.common.ui.BR

open class BasicViewHolder<DB : ViewDataBinding>(
    parent: ViewGroup, @LayoutRes layoutId: Int
) : BindingViewHolder<ChatMessageItem, DB>(parent, layoutId) {

    override fun onBindingView(bean: ChatMessageItem) {
        binding?.setVariable(BR.item, bean)
    }
}

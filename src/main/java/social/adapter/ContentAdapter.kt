package social.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.util.SoftInputUtils
import chat.ChatMessageItem
import i6.e_2
import social.viewholder.BasicViewHolder

class ContentAdapter : e_2<ChatMessageItem, BasicViewHolder<out ViewDataBinding>>(0) {

    /**
     * Tapping any message row hides the soft keyboard if it is showing.
     */
    private val clickListener = View.OnClickListener { v ->
        if (SoftInputUtils.isImeVisible(v)) {
            SoftInputUtils.hideSoftInput(v)
        }
    }

    init {
        R0(ContentDiffCallback())
    }

    override fun l0(holder: BasicViewHolder<out ViewDataBinding>, item: ChatMessageItem) {
        holder.binding?.root?.setOnClickListener(clickListener)
        holder.bind(item)
    }

    override fun K0(parent: ViewGroup, viewType: Int): BasicViewHolder<out ViewDataBinding> {
        return BasicViewHolder<ViewDataBinding>(parent, viewType)
    }

    /**
     * The item's layout resource doubles as its view type.
     */
    override fun t0(position: Int): Int {
        return r0()[position].uiType.layoutRes
    }

    class ContentDiffCallback : DiffUtil.ItemCallback<ChatMessageItem>() {
        /**
         * a compares the whole data, while b compares only data.id.
         */
        override fun a(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
            return oldItem.data == newItem.data
        }


        override fun b(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
            return oldItem.data.id == newItem.data.id
        }
    }
}

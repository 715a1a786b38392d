/*
 * Shows chat message items, each with its own layout chosen by its uiType, and lets a tap on any
 * item close the soft keyboard. Diffing identifies items by data id and redraws them when their
 * data differs.
 */
package social.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.util.SoftInputUtils
import chat.ChatMessageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import social.viewholder.BasicViewHolder

class ContentAdapter : BaseQuickAdapter<ChatMessageItem, BasicViewHolder<out ViewDataBinding>>(0) {

    /**
     * One listener is shared by all items, and it only acts when the keyboard is showing.
     */
    private val clickListener = View.OnClickListener { v ->
        if (SoftInputUtils.isImeVisible(v)) {
            SoftInputUtils.hideSoftInput(v)
        }
    }

    init {
        setDiffCallback(ContentDiffCallback())
    }

    override fun convert(holder: BasicViewHolder<out ViewDataBinding>, item: ChatMessageItem) {
        holder.binding?.root?.setOnClickListener(clickListener)
        holder.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<out ViewDataBinding> {
        return BasicViewHolder<ViewDataBinding>(parent, viewType)
    }

    override fun getDefItemViewType(position: Int): Int {
        // The layout resource doubles as the view type, and onCreateDefViewHolder passes it on to
        // BasicViewHolder.
        return data[position].uiType.layoutRes
    }

    class ContentDiffCallback : DiffUtil.ItemCallback<ChatMessageItem>() {
        override fun areContentsTheSame(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
            return oldItem.data == newItem.data
        }


        override fun areItemsTheSame(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
            return oldItem.data.id == newItem.data.id
        }
    }
}

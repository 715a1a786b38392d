package social.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import chat.SystemMessage
import com.ixlalor.community.social.viewmodel.SystemMessageViewModel
import i6.e_2
import n6.i_2
import social.viewholder.SystemMessageViewHolder

/**
 * There is one view type, so viewType is not used when creating holders.
 */
class SystemMessageAdapter(private val viewModel: SystemMessageViewModel) : e_2<SystemMessage, SystemMessageViewHolder>(0), i_2 {
    private val startTime = System.currentTimeMillis()

    init {
        R0(SystemMessageDiffCallback())
    }

    override fun l0(holder: SystemMessageViewHolder, item: SystemMessage) {
        holder.bind(item)
    }

    override fun K0(parent: ViewGroup, viewType: Int): SystemMessageViewHolder {
        return SystemMessageViewHolder(parent, viewModel)
    }

    class SystemMessageDiffCallback : DiffUtil.ItemCallback<SystemMessage>() {
        override fun a(oldItem: SystemMessage, newItem: SystemMessage): Boolean {
            // a compares the whole message by equals, while b compares only the id.
            return oldItem == newItem
        }

        override fun b(oldItem: SystemMessage, newItem: SystemMessage): Boolean {
            return oldItem.id == newItem.id
        }
    }
}

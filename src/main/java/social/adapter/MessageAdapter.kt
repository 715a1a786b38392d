package social.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import chat.Message2
import chat.MessageItem
import chat.MessageUiType
import com.ixlalor.community.social.viewmodel.MessageViewModel
import i6.e_2
import n6.i_2
import social.viewholder.FollowMessageViewHolder
import social.viewholder.MessageViewHolder
import social.viewholder.TimedMessageViewHolder

class MessageAdapter(private val viewModel: MessageViewModel, private val lifecycleCoroutineScope: LifecycleCoroutineScope) : e_2<MessageItem<*>, MessageViewHolder<out ViewDataBinding>>(0), i_2 {


    init {
        R0(MessageDiffCallback())
    }

    override fun l0(holder: MessageViewHolder<out ViewDataBinding>, item: MessageItem<*>) {
        holder.bind(item)
    }

    override fun K0(parent: ViewGroup, viewType: Int): MessageViewHolder<out ViewDataBinding> {
        // Only the FOLLOW_MESSAGE layout gets FollowMessageViewHolder, the one holder given the
        // coroutine scope. Every other view type gets a timed holder.
        return when (MessageUiType.FOLLOW_MESSAGE.layoutRes) {
            viewType -> FollowMessageViewHolder(parent, viewType, viewModel, lifecycleCoroutineScope)
            else -> TimedMessageViewHolder(parent, viewType, viewModel)
        }
    }

    override fun t0(position: Int): Int {
        // The view type is the item's layout resource.
        return r0()[position].messageUiType.layoutRes
    }


    class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem<*>>() {

        /**
         * Only a pair of Message2 items can match. Any other data type gives false here and in b.
         */
        override fun a(oldItem: MessageItem<*>, newItem: MessageItem<*>): Boolean {
            return if (oldItem.data is Message2 && newItem.data is Message2) {
                return oldItem.data == newItem.data
            } else {
                false
            }
        }


        /**
         * Matches on Message2 id only, so edited content with the same id still counts here.
         */
        override fun b(oldItem: MessageItem<*>, newItem: MessageItem<*>): Boolean {
            return if (oldItem.data is Message2 && newItem.data is Message2) {
                return oldItem.data.id == newItem.data.id
            } else {
                false
            }
        }
    }
}

/*
 * Lists message items with load-more support. It builds a follow-message holder for one layout and
 * a timed holder for all others. The view type of each row is its layout resource, so the holder
 * choice in onCreateDefViewHolder rests on that value.
 */
package social.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import chat.Message
import chat.MessageItem
import chat.MessageUiType
import com.ixlalor.community.social.viewmodel.MessageViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import social.viewholder.FollowMessageViewHolder
import social.viewholder.MessageViewHolder
import social.viewholder.TimedMessageViewHolder

class MessageAdapter(private val viewModel: MessageViewModel, private val lifecycleCoroutineScope: LifecycleCoroutineScope) : BaseQuickAdapter<MessageItem<*>, MessageViewHolder<out ViewDataBinding>>(0), LoadMoreModule {


    init {
        setDiffCallback(MessageDiffCallback())
    }

    override fun convert(holder: MessageViewHolder<out ViewDataBinding>, item: MessageItem<*>) {
        holder.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<out ViewDataBinding> {
        // The subject is the constant and the branch is viewType. A viewType equal to the follow
        // layout gives a FollowMessageViewHolder, which also gets the lifecycle coroutine scope,
        // and every other value gives a TimedMessageViewHolder.
        return when (MessageUiType.FOLLOW_MESSAGE.layoutRes) {
            viewType -> FollowMessageViewHolder(parent, viewType, viewModel, lifecycleCoroutineScope)
            else -> TimedMessageViewHolder(parent, viewType, viewModel)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // This must stay in step with onCreateDefViewHolder, because any uiType whose layout is
        // not the follow layout ends up in a TimedMessageViewHolder.
        return data[position].messageUiType.layoutRes
    }


    class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem<*>>() {

        /**
         * Only a pair of Message items can match. Any other data type gives false here and in areItemsTheSame.
         */
        override fun areContentsTheSame(oldItem: MessageItem<*>, newItem: MessageItem<*>): Boolean {
            return if (oldItem.data is Message && newItem.data is Message) {
                return oldItem.data == newItem.data
            } else {
                false
            }
        }


        /**
         * Matches on Message id only, so edited content with the same id still counts here.
         */
        override fun areItemsTheSame(oldItem: MessageItem<*>, newItem: MessageItem<*>): Boolean {
            return if (oldItem.data is Message && newItem.data is Message) {
                return oldItem.data.id == newItem.data.id
            } else {
                false
            }
        }
    }
}

package social.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import chat.ChatConversation
import chat.MessageHeaderData
import chat.SocialUiItem
import chat.SocialUiType
import com.ixlalor.community.social.viewmodel.SocialViewModel
import i6.e_2
import n6.i_2
import social.viewholder.SocialCommentViewHolder
import social.viewholder.SocialPostViewHolder
import social.viewholder.SocialViewHolder
import social.viewholder.TimedSocialViewHolder

class SocialAdapter(private val viewModel: SocialViewModel) : e_2<SocialUiItem<*>, SocialViewHolder<out ViewDataBinding>>(0), i_2 {

    /**
     * Taken once when the adapter is built and shared by every TimedSocialViewHolder.
     */
    private var startTime = System.currentTimeMillis()

    init {
        R0(SocialDiffCallback())
    }

    override fun l0(holder: SocialViewHolder<out ViewDataBinding>, item: SocialUiItem<*>) {
        holder.bind(item)
    }

    override fun K0(parent: ViewGroup, viewType: Int): SocialViewHolder<out ViewDataBinding> {
        // The HEADER layout maps to SocialCommentViewHolder and the EMPTY layout to
        // SocialPostViewHolder. Every other layout gets a timed holder.
        return when (SocialUiType.HEADER.layoutId) {
            viewType -> SocialCommentViewHolder(parent, viewType, viewModel)
            else -> when (SocialUiType.EMPTY.layoutId) {
                viewType -> SocialPostViewHolder(parent, viewType, viewModel)
                else -> TimedSocialViewHolder(parent, viewType, viewModel, startTime)
            }
        }
    }

    override fun t0(position: Int): Int {
        // The view type is the item's layout id.
        return r0()[position].socialUiType.layoutId
    }

    class SocialDiffCallback : DiffUtil.ItemCallback<SocialUiItem<*>>() {
        override fun a(oldItem: SocialUiItem<*>, newItem: SocialUiItem<*>): Boolean {
            return when {
                oldItem.data is ChatConversation && newItem.data is ChatConversation -> {
                    oldItem.data == newItem.data
                }
                oldItem.data is MessageHeaderData && newItem.data is MessageHeaderData -> {
                    oldItem.data == newItem.data
                }
                else -> {
                    // Mixed pairs and any other data type never match.
                    false
                }
            }
        }


        override fun b(oldItem: SocialUiItem<*>, newItem: SocialUiItem<*>): Boolean {
            return when {
                oldItem.data is ChatConversation && newItem.data is ChatConversation -> {
                    // Conversations match on groupId alone.
                    oldItem.data.groupId == newItem.data.groupId
                }
                oldItem.data is MessageHeaderData && newItem.data is MessageHeaderData -> {
                    // Any two MessageHeaderData match here whatever their content. a then compares
                    // them by equality.
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}

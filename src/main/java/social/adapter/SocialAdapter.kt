/*
 * Lists social rows with load-more support and picks one of three holder types from each row's
 * layout id. The timestamp taken when the adapter is created is given to every
 * TimedSocialViewHolder, so all timed rows share the same reference time. Diffing recognises
 * conversations and the message header, and any other data is never treated as the same item.
 */
package social.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import chat.ChatConversation
import chat.MessageHeaderData
import chat.SocialUiItem
import chat.SocialUiType
import com.ixlalor.community.social.viewmodel.SocialViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import social.viewholder.SocialCommentViewHolder
import social.viewholder.SocialPostViewHolder
import social.viewholder.SocialViewHolder
import social.viewholder.TimedSocialViewHolder

class SocialAdapter(private val viewModel: SocialViewModel) : BaseQuickAdapter<SocialUiItem<*>, SocialViewHolder<out ViewDataBinding>>(0), LoadMoreModule {

    private var startTime = System.currentTimeMillis()

    init {
        setDiffCallback(SocialDiffCallback())
    }

    override fun convert(holder: SocialViewHolder<out ViewDataBinding>, item: SocialUiItem<*>) {
        holder.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder<out ViewDataBinding> {
        // Nested whens compare viewType to constants. A viewType equal to the HEADER layout gives
        // SocialCommentViewHolder, one equal to the EMPTY layout gives SocialPostViewHolder, and
        // any other layout gives TimedSocialViewHolder.
        return when (SocialUiType.HEADER.layoutId) {
            viewType -> SocialCommentViewHolder(parent, viewType, viewModel)
            else -> when (SocialUiType.EMPTY.layoutId) {
                viewType -> SocialPostViewHolder(parent, viewType, viewModel)
                else -> TimedSocialViewHolder(parent, viewType, viewModel, startTime)
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        return data[position].socialUiType.layoutId
    }

    class SocialDiffCallback : DiffUtil.ItemCallback<SocialUiItem<*>>() {
        override fun areContentsTheSame(oldItem: SocialUiItem<*>, newItem: SocialUiItem<*>): Boolean {
            return when {
                oldItem.data is ChatConversation && newItem.data is ChatConversation -> {
                    oldItem.data == newItem.data
                }
                oldItem.data is MessageHeaderData && newItem.data is MessageHeaderData -> {
                    oldItem.data == newItem.data
                }
                else -> {
                    false
                }
            }
        }


        override fun areItemsTheSame(oldItem: SocialUiItem<*>, newItem: SocialUiItem<*>): Boolean {
            return when {
                oldItem.data is ChatConversation && newItem.data is ChatConversation -> {
                    // Two conversations are the same row when their groupId matches, even if the
                    // rest of the conversation changed.
                    oldItem.data.groupId == newItem.data.groupId
                }
                oldItem.data is MessageHeaderData && newItem.data is MessageHeaderData -> {
                    // Any two headers count as one row, so a header is updated in place and
                    // areContentsTheSame decides whether it redraws.
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}

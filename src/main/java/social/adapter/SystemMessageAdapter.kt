/*
 * Lists system messages with load-more support, all through one SystemMessageViewHolder type that
 * gets the view model.
 */
package social.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import chat.SystemMessage
import com.ixlalor.community.social.viewmodel.SystemMessageViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import social.viewholder.SystemMessageViewHolder

class SystemMessageAdapter(private val viewModel: SystemMessageViewModel) : BaseQuickAdapter<SystemMessage, SystemMessageViewHolder>(0), LoadMoreModule {
    private val startTime = System.currentTimeMillis()

    init {
        setDiffCallback(SystemMessageDiffCallback())
    }

    override fun convert(holder: SystemMessageViewHolder, item: SystemMessage) {
        holder.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): SystemMessageViewHolder {
        return SystemMessageViewHolder(parent, viewModel)
    }

    class SystemMessageDiffCallback : DiffUtil.ItemCallback<SystemMessage>() {
        override fun areContentsTheSame(oldItem: SystemMessage, newItem: SystemMessage): Boolean {
            // Whole-object equality decides whether a row with a matching id is redrawn.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: SystemMessage, newItem: SystemMessage): Boolean {
            // Rows are matched by id, so a message whose other fields change keeps its row.
            return oldItem.id == newItem.id
        }
    }
}

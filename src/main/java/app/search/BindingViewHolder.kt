/*
 * Wraps a data-binding layout and sets an item and a callback handler into its ITEM and HANDLER
 * variables.
 */
package app.search

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.explore.ExploreCallbacks
import com.ixlalor.community.search.DataBindingIds

class BindingViewHolder<T : Any>(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: T?, handler: ExploreCallbacks?) {
        binding.setVariable(DataBindingIds.ITEM, item)
        binding.setVariable(DataBindingIds.HANDLER, handler)
        // Applies the bindings right away, so the row shows the new item before it is measured.
        binding.executePendingBindings()
    }

}

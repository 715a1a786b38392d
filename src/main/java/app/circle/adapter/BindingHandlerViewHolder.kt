package app.circle.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A search-result row: its binding and the handler that wires the row's views to the presenter. */
class BindingHandlerViewHolder<T, D>(
    val binding: ViewDataBinding,
    private val bindHandler: (itemView: View, item: D, viewModel: T) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: D, viewModel: T) {
        bindHandler(itemView, item, viewModel)
    }
}

/*
 * Shows a paging load state through data binding. The retry button is wired once, at creation.
 */
package app.ui.adapter2

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadStateBaseBinding

class RetryViewHolder(
    private val binding: LoadStateBaseBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryButton.setOnClickListener {
            retry()
        }
    }

    fun bind(loadState: LoadState) {
        with(binding){
            setState(loadState)
            // Applies the new state immediately instead of waiting for the next frame.
            executePendingBindings()
        }
    }

}

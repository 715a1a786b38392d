/*
 * One row at the list's edge shows the paging load state: a spinner or a retry button.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.LoadStateBinding
import com.oplus.microfiche.R
import androidx.paging.LoadState

class LoadStateViewHolder(parent: ViewGroup, retry: () -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_load_state, parent, false)
    ) {
    /**
     * The binding wraps the view the superclass constructor inflates.
     */
    private val binding = LoadStateBinding.bindView(itemView)

    init {
        // The retry listener is set once here and is not rebound.
        binding.retryButton.setOnClickListener { retry() }
    }

    // The spinner shows while a page loads, the retry button after a failed load.
    fun bind(loadState: LoadState) {
        // A NotLoading state hides both views.
        binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        binding.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }
}

/*
 * Supplies the Paging header or footer row that reflects the current LoadState. Each
 * RetryViewHolder is built with the retry lambda, so its button can restart loading.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import app.binding.LoadStateBaseBinding

class LoadStateAdapter(private val retry: () -> Unit) : androidx.paging.LoadStateAdapter<RetryViewHolder>() {

    override fun onBindViewHolder(holder: RetryViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RetryViewHolder {
        return RetryViewHolder(
            LoadStateBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            retry
        )
    }

}

package app.gallery.ui

import android.view.ViewGroup
import m3.w_2
import m3.x_2

/**
 * Every load-state holder gets the same retry callback that was given to this adapter.
 */
class LoadStateAdapter(private val retry: () -> Unit) : x_2<LoadStateViewHolder>() {
    override fun Y(holder: LoadStateViewHolder, loadState: w_2) = holder.bind(loadState)

    override fun Z(parent: ViewGroup, loadState: w_2): LoadStateViewHolder =
        LoadStateViewHolder(parent, retry)
}

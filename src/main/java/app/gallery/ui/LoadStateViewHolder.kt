package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.LoadStateBinding
import com.oplus.microfiche.R
import m3.w_2

/**
 * The row is inflated against its parent for layout params but not attached, and the binding is
 * taken from that view.
 */
class LoadStateViewHolder(parent: ViewGroup, retry: () -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_load_state, parent, false)
    ) {
    private val binding = LoadStateBinding.bindView(itemView)

    fun bind(loadState: w_2) {
        TODO()
    }
}

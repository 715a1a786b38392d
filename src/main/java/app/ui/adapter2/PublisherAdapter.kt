/*
 * Lists PublisherInfo entries in a RecyclerView. The same callback is handed to every holder,
 * which calls it with the tapped publisher.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PublisherItemSelectBinding
import post.PublisherInfo

class PublisherAdapter(private val publishers: List<PublisherInfo>, private val callback: (PublisherInfo) -> Unit) : RecyclerView.Adapter<PublisherViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublisherViewHolder {
        return PublisherViewHolder(
            PublisherItemSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The callback is rebound on each bind, so a recycled row reports the publisher it now shows.
     */
    override fun onBindViewHolder(holder: PublisherViewHolder, position: Int) {
        holder.bind(publishers[position], callback)
    }

    override fun getItemCount(): Int {
        return publishers.size
    }

}

/*
 * Draws one publisher row with its icon resource and name, and makes the whole row clickable.
 */
package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.PublisherItemSelectBinding
import post.PublisherInfo

class PublisherViewHolder(private val binding: PublisherItemSelectBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(publisher: PublisherInfo, callback: (PublisherInfo) -> Unit){
        // The listener is replaced on each bind, so taps stay tied to the publisher currently
        // shown.
        binding.root.setOnClickListener {
            callback(publisher)
        }

        binding.icon.setImageResource(publisher.imageId)
        binding.label.text = publisher.name
    }

}

/*
 * Pushes a media item, its selection flag, the holder and the click handler into a generic data
 * binding.
 */
package app.gallery.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.BR
import app.media3.MediaItem

class MediaViewHolder(
    private val binding: ViewDataBinding,
    private val handler: (MediaItem, RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout must declare the item, selected, holder and onItemClick variables.
     */
    fun bind(media: MediaItem, selected: Boolean) {
        binding.setVariable(BR.item, media)
        binding.setVariable(BR.selected, selected)
        binding.setVariable(BR.holder, this)
        binding.setVariable(BR.onItemClick, handler)
        binding.executePendingBindings()
    }
}

package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CandidateMediaItemBinding
import app.media3.MediaItem

class MediaAdapter(
    private val handler: (MediaItem, RecyclerView.ViewHolder) -> Unit
) : ListAdapter<MediaItem, MediaViewHolder>(MediaDiffUtil.diffCallback) {
    /**
     * At most one item is marked selected, and null means none is.
     */
    private var selectedMedia: MediaItem? = null
    /**
     * An item shows as selected when it equals the stored selection, by equality rather than
     * identity.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) = getItem(position).let { item -> holder.bind(item, item == selectedMedia) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = CandidateMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding, handler)
    }

    /**
     * Reselecting the current item does nothing. Otherwise the selection is stored before
     * notifyDataSetChanged(), and smoothScrollToPosition gets the item's index only when a view is
     * given and the item is in the current list.
     */
    fun setSelectedMedia(view: RecyclerView?, media: MediaItem) {
        media
            .takeUnless { it == selectedMedia }
            ?.let {
                selectedMedia = it
                notifyDataSetChanged()
                if (view != null) {
                    val index = currentList.indexOf(it)
                    if (index != -1) {
                        view.smoothScrollToPosition(index)
                    }
                }
            }
    }
}

/*
 * Shows gallery media in a list, choosing each row's layout from the item's viewType and passing
 * the click handler and view model to every holder.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.media3.MediaItem
import app.media4.viewType
import gallery.GalleryViewModel
import gallery.MediaViewHolder

class GalleryAdapter(
    private val handler: (item: MediaItem, holder: MediaViewHolder) -> Unit,
    private val galleryViewModel: GalleryViewModel
) : ListAdapter<MediaItem, MediaViewHolder>(MediaDiffUtil.diffCallback) {

    /**
     * viewType is used directly as the layout resource to inflate, so each item's viewType must be
     * a layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        MediaViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            ), handler, null, galleryViewModel
        )

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) =
        holder.bind(getItem(position))

    /**
     * Each item picks its own layout, which onCreateViewHolder then inflates.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType
}

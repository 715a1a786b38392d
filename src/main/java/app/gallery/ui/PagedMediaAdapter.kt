/*
 * Shows media from paged data, inflating each row from the item's viewType as a layout id. Holders
 * get the click handler and the gallery view model, and the shared media diff callback matches
 * rows across page loads.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.media3.MediaItem
import app.media4.viewType
import gallery.GalleryViewModel
import gallery.MediaViewHolder
import androidx.paging.PagingDataAdapter

class PagedMediaAdapter(
    private val handler: (item: MediaItem, holder: MediaViewHolder) -> Unit,
    private val galleryViewModel: GalleryViewModel
) : PagingDataAdapter<MediaItem, MediaViewHolder>(MediaDiffUtil.diffCallback) {

    /**
     * viewType is the layout resource id from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder = MediaViewHolder(
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        ), clickHandler = handler, galleryViewModel = galleryViewModel
    )

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // getItem can return null for a position, and such positions are left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item here throws IllegalStateException, since its layout cannot be chosen.
        return  getItem(position)?.viewType?.let{
            it
        } ?: throw IllegalStateException("Media item is null.")
    }
}

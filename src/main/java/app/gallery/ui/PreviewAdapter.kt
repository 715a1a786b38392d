/*
 * Previews media full screen, using the video layout for videos and the image layout otherwise.
 * The chosen layout resource id serves as the view type, which onCreateViewHolder inflates. Each
 * holder gets the click handler, the immersion callback and the gallery view model, and the
 * preview diff callback matches items by id.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.media3.MediaItem
import com.oplus.microfiche.R
import gallery.GalleryViewModel
import gallery.MediaViewHolder

class PreviewAdapter(
    private val galleryViewModel: GalleryViewModel,
    private val handler: (item: MediaItem, holder: MediaViewHolder) -> Unit,
    private val immersionHandler: () -> Unit
) : ListAdapter<MediaItem, MediaViewHolder>(PreviewDiffUtil.diffCallback) {
    companion object {
        /**
         * These two layout ids are the only view types this adapter returns.
         */
        @Deprecated("TODO : Get these from the view model.")
        private val VIDEO_LAYOUT = R.layout.preview_item_video

        @Deprecated("TODO : Get these from the view model.")
        private val IMAGE_LAYOUT = R.layout.preview_item_image
    }

    /**
     * viewType is one of the two layout ids from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        MediaViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            ),
            handler,
            immersionHandler,
            galleryViewModel
        )

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * An item with isVideo true gets the video layout; any other item gets the image layout.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).isVideo) {
        VIDEO_LAYOUT
    } else {
        IMAGE_LAYOUT
    }
}

/*
 * Shows gallery images in a RecyclerView, each in a big-image view from BigImageViewer fed by the
 * bound GalleryItemUiModel. Each image gets a transition name made of the prefix and its position.
 * A shared progress indicator is attached on bind, and the subsampling view is recycled when a
 * holder leaves the screen.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding
import app.util.getOrNull
import com.ixlalor.community.common.ui.GalleryItemUiModel
import community.widget.ImageLoadingProgressIndicator
import com.github.piasy.biv.view.ImageViewFactory

class ImageListAdapter(private val transitionNamePrefix: String, private val images: List<GalleryItemUiModel>) : RecyclerView.Adapter<ImageViewHolder>(){

    /**
     * A single indicator instance is shared by every holder.
     */
    private val progressIndicator = ImageLoadingProgressIndicator()

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.binding.imageView.setProgressIndicator(progressIndicator)
        // For example, prefix "img" at position 2 gives "img2", so a shared-element transition can
        // match an image by its index.
        holder.binding.imageView.setTransitionName(transitionNamePrefix+position)
        // An out-of-range position is skipped, leaving the holder's previous item bound instead of
        // throwing.
        images.getOrNull(position)?.let { item ->
            holder.binding.item = item
        }
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        super.onViewRecycled(holder)
        // Frees the subsampling view's image when the holder is recycled. When getSSIV returns
        // null, nothing is recycled.
        holder.binding.imageView.getSSIV()?.recycle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            it.imageView.setImageViewFactory(ImageViewFactory())
        }

        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = images.size


}

/*
 * Gives album lists their diffing rules and a binding adapter that loads a thumbnail into an
 * ImageView from a Uri.
 */
package app.gallery.ui

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import app.gallery.loadImage
import app.media3.AlbumItem

object AlbumBindings {
    val diffCallback = AlbumDiffCallback()
    class AlbumDiffCallback : DiffUtil.ItemCallback<AlbumItem>() {
        override fun areContentsTheSame(oldItem: AlbumItem, newItem: AlbumItem): Boolean = oldItem == newItem
        // Albums with the same bucketId count as the same row, so DiffUtil updates that row in
        // place when other fields change.
        override fun areItemsTheSame(oldItem: AlbumItem, newItem: AlbumItem): Boolean =
            oldItem.bucketId == newItem.bucketId
    }

    /**
     * Layouts call this through the "uri" attribute.
     */
    @BindingAdapter("uri")
    @JvmStatic
    fun loadImage(imageView: ImageView, uri: Uri) = imageView.loadImage(uri, true)
}

/*
 * Lets layouts set an ImageView's uriImage attribute, passing the Uri to the loadImage extension.
 */
@file:JvmName("ImageBinding")

package gallery

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.gallery.loadImage

@BindingAdapter("uriImage")
fun loadImage(imageView: ImageView, uri: Uri) {
    imageView.loadImage(uri)
}

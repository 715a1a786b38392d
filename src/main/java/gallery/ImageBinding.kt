package gallery

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Backs the uriImage layout attribute and delegates loading to util.loadImage.
 */
@BindingAdapter("uriImage")
fun loadImage(imageView: ImageView, uri: Uri) {
    util.loadImage(imageView, uri)
}

/*
 * Shows a URI through BigImageView's showImage with an ExifImageViewFactory when given a
 * BigImageView, through the loadImage extension for a plain ImageView, and does nothing for other
 * views.
 */
@file:JvmName("ImageViewsKt")

package app.preview

import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.gallery.loadImage
import app.media4.ExifImageViewFactory
import com.github.piasy.biv.view.BigImageView

fun showImage(imageView: View, uri: Uri){
    if (imageView is BigImageView) {
       val factory = ExifImageViewFactory()
       imageView.setImageViewFactory(factory)
        imageView.showImage(uri)
    } else if (imageView is ImageView) {
        imageView.loadImage(uri)
    }
}

/*
 * Builds the image viewer library's still-image views from its default factory, each set to follow
 * the EXIF orientation.
 */
package app.media4

import android.content.Context
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.ImageViewFactory

class ExifImageViewFactory : ImageViewFactory() {

    override fun createStillImageView(context: Context): SubsamplingScaleImageView =
        super.createStillImageView(context).also {
            // Turns stills upright using their EXIF orientation tag.
            it.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
        }
}

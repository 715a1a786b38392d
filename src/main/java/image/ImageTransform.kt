/*
 * Used as a chained listener: create builds it and withOptions attaches the receiver. Both Glide
 * callbacks return false, so Glide's target still shows the image or the error.
 */
package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.image.ImagePalette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import navigation.PlazaNavigator.ImageOptions

/**
 * Glide listener that finds the main colour of a loaded image, or of its [region] (in the image's
 * own pixels) when one is given, and hands it to the options; a failed load reports no colour.
 */
class ImageTransform private constructor(private val url: String?, private val region: Rect?) :
    RequestListener<Drawable> {

    private var options: ImageOptions? = null

    fun withOptions(options: ImageOptions?): ImageTransform {
        this.options = options
        return this
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        options?.onBrightnessChanged(null)
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        options?.onBrightnessChanged(ImagePalette(mainColor(resource)))
        return false
    }

    private fun mainColor(drawable: Drawable): Int? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Drawables with no intrinsic size, such as plain colours, have no pixels to sample.
        if (width <= 0 || height <= 0) return null
        val area = Rect(0, 0, width, height)
        // intersect shrinks area to the overlap in place; a region wholly outside the image gives
        // no colour.
        if (region != null && !area.intersect(region)) return null
        // The image is drawn at SAMPLE x SAMPLE and the pixels inside the area are averaged.
        val bitmap = Bitmap.createBitmap(SAMPLE, SAMPLE, Bitmap.Config.ARGB_8888)
        val bounds = Rect(drawable.bounds)
        drawable.setBounds(0, 0, SAMPLE, SAMPLE)
        drawable.draw(Canvas(bitmap))
        // The original bounds are restored so the drawable still draws at its own size elsewhere.
        drawable.bounds = bounds
        var r = 0L
        var g = 0L
        var b = 0L
        var count = 0
        // Image coordinates are scaled to the 16-pixel grid. In a 400x200 image, region
        // (100,50,300,150) covers x 4..11 and y 4..11, which is 64 samples. maxOf keeps at least
        // one column and row, so count is never 0.
        for (x in area.left * SAMPLE / width until maxOf(area.right * SAMPLE / width, area.left * SAMPLE / width + 1)) {
            for (y in area.top * SAMPLE / height until maxOf(area.bottom * SAMPLE / height, area.top * SAMPLE / height + 1)) {
                val pixel = bitmap.getPixel(x.coerceAtMost(SAMPLE - 1), y.coerceAtMost(SAMPLE - 1))
                r += Color.red(pixel)
                g += Color.green(pixel)
                b += Color.blue(pixel)
                count++
            }
        }
        bitmap.recycle()
        // Alpha is dropped, and the average comes back as an opaque colour.
        return Color.rgb((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
    }

    companion object {
        private const val SAMPLE = 16

        fun create(url: String?, region: Rect?): ImageTransform = ImageTransform(url, region)
    }
}

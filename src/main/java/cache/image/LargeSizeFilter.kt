/*
 * Accepts an image size for caching only when both sides are more than 100 pixels.
 */
package cache.image

import sizing.Dimension
import sizing.ImageSize

class LargeSizeFilter(private val logger: Logger?) : CacheFilter() {

    override fun accepts(size: ImageSize): Boolean {
        // A side that is not in pixels counts as Int.MAX_VALUE and passes, so 150 by 80 pixels is
        // rejected while unspecified sides are accepted.
        val large = (size.width as? Dimension.Pixels)?.value ?: Int.MAX_VALUE
        val tall = (size.height as? Dimension.Pixels)?.value ?: Int.MAX_VALUE
        return large > 100 && tall > 100
    }

    override fun isAvailable(): Boolean = LoggerHelper.logger(logger)
}

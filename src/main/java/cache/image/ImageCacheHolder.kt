package cache.image

import android.content.Context
import disk.DiskCache

/**
 * Lazily builds one shared image cache in the "image_cache" directory.
 */
object ImageCacheHolder {

    private var imageCache: DiskCache? = null

    @Synchronized
    fun getImageCache(context: Context): DiskCache {
        // Synchronized, so concurrent first calls build one cache; later calls return it.
        return imageCache ?: DiskCache.Builder()
            .directory(cacheDirectory(context).resolve("image_cache"))
            .build()
            .also { imageCache = it }
    }
}

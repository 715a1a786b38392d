package image.cache

import android.graphics.Bitmap

/**
 * Interface for BitmapCache which stores bitmaps by [HomeApiService.CacheKey].
 */
public interface BitmapCache {
    /**
     * level is compared against ComponentCallbacks2 trim levels, and only some levels lead to a
     * trim.
     */
    public fun trimToSize(level: Int)

    public fun get(key: HomeApiService.CacheKey): HomeApiService.CacheValue?

    public fun put(key: HomeApiService.CacheKey, value: Bitmap, extras: Map<String, Any>, generation: Int)
}

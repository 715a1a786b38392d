/*
 * Declares a bitmap cache keyed by HomeApiService.CacheKey whose put takes no generation argument.
 */
package image.cache

import android.graphics.Bitmap

public interface BitmapCacheLegacy {

    public fun trimToSize(level: Int)

    public fun get(key: HomeApiService.CacheKey): HomeApiService.CacheValue?

    public fun put(key: HomeApiService.CacheKey, value: Bitmap, extras: Map<String, Any>)
}

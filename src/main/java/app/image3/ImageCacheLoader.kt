/*
 * Implements ImageLoader on Glide: each load downloads the URI to a file through a CacheTarget,
 * with progress reporting set up on the given OkHttp client. Targets are kept per id through weak
 * references, so a new load for the same id first detaches the old target's callback and its late
 * results no longer reach the caller. Prefetches use a PrefetchTarget and are not tracked.
 */
package app.image3

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.loader.glide.GlideProgressSupport
import com.github.piasy.biv.loader.glide.PrefetchTarget
import okhttp3.OkHttpClient
import java.io.File
import java.lang.ref.WeakReference

class ImageCacheLoader(context: Context?, okHttpClient: OkHttpClient?) : ImageLoader {

    companion object {

        fun init(context: Context?, okHttpClient: OkHttpClient?): ImageCacheLoader {
            return ImageCacheLoader(context, okHttpClient)
        }
    }

    /**
     * Weak references let finished targets be collected; an entry whose target is gone is simply
     * skipped.
     */
    private val targets: MutableMap<Int, WeakReference<CacheTarget>> = mutableMapOf()

    private val requestManager: RequestManager

    init {
        // context!! throws when no context is given, so construction fails without one.
        GlideProgressSupport.init(Glide.get(context!!), okHttpClient)
        requestManager = Glide.with(context)
    }

    @Synchronized
    private fun putTarget(id: Int, target: CacheTarget) {
        targets[id] = WeakReference(target)
    }

    override fun loadImage(id: Int, uri: Uri, callback: ImageLoader.Callback) {
        // Stops the earlier request for this id from reporting to its callback once a new one
        // replaces it.
        targets[id]?.get()?.detachCallback()
        val target = CacheTarget(uri, callback)
        putTarget(id, target)
        loadInto(uri, target)
    }

    protected fun loadInto(uri: Uri?, target: Target<File>) {
        // downloadOnly delivers the cached or downloaded File instead of a decoded image.
        requestManager.downloadOnly().load(uri).into(target)
    }

    @Synchronized
    override fun cancel(id: Int) {
        // No-op: a pending target is only detached when its id is reused
    }

    @Synchronized
    override fun cancelAll() {
        // No-op, like cancel
    }

    override fun prefetch(uri: Uri) {
        loadInto(uri, PrefetchTarget())
    }
}

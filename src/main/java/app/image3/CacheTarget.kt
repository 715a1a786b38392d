/*
 * Glide download target that forwards the download events for one URI to an ImageLoader.Callback.
 * The started flag tells a fresh download from a file served without one: onDownloadStart sets it,
 * and onResourceReady then reports a cache miss if it was set and a cache hit otherwise, followed
 * by success. Equality and hash depend on the URI alone. After detachCallback clears the callback,
 * each later event is dropped.
 */
package app.image3

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.transition.Transition
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.loader.glide.GlideLoaderException
import com.github.piasy.biv.loader.glide.ImageDownloadTarget
import com.github.piasy.biv.metadata.ImageInfoExtractor
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class CacheTarget(private val uri: Uri, private var callback: ImageLoader.Callback?) : ImageDownloadTarget(uri.toString()) {

    // Set once a download begins, so a later success is reported as a cache miss
    private val started = AtomicBoolean(false)

    override fun onDownloadFinish() {
        callback?.onFinish()
    }

    /**
     * Two targets for the same URI are equal even when their callbacks differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CacheTarget) {
            return other.uri == uri
        }
        return false
    }

    override fun onDownloadStart() {
        started.set(true)
        callback?.onStart()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onFail(GlideLoaderException(errorDrawable))
    }

    override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {
        super.onResourceReady(resource, glideAnimation)
        callback?.let { callback ->
            val uuid = ImageInfoExtractor.getImageType(resource)
            if (started.get()) {
                callback.onCacheMiss(uuid, resource)
            } else {
                callback.onCacheHit(uuid, resource)
            }
            callback.onSuccess(resource)
        }
    }

    override fun onProgress(progress: Int) {
        callback?.onProgress(progress)
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    fun detachCallback() {
        // Events from a download that is still running then reach no callback.
        this.callback = null
    }
}

package app.image3

import android.graphics.drawable.Drawable
import android.net.Uri
import info.ImageInfo
import loader.ImageLoader
import progress.LoadFailure
import progress.ProgressTarget
import transition.ResourceTransition
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Equality and hash depend only on uri, so targets for the same uri are equal whatever their
 * callback.
 */
class CacheTarget(private val uri: Uri, private var callback: ImageLoader.Callback?) : ProgressTarget(uri.toString()) {

    // Set once a download begins, so a later success is reported as a cache miss
    private val started = AtomicBoolean(false)

    override fun onDownloadFinish() {
        callback?.onFinish()
    }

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
        callback?.onFail(LoadFailure(errorDrawable))
    }

    override fun onResourceReady(resource: File, glideAnimation: ResourceTransition<in File>?) {
        super.onResourceReady(resource, glideAnimation)
        callback?.let { callback ->
            val uuid = ImageInfo.from(resource)
            // A success after onDownloadStart counts as a cache miss; without a download start it
            // is a cache hit.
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

    /**
     * Once detached, every later event from this target is dropped.
     */
    fun detachCallback() {
        this.callback = null
    }
}

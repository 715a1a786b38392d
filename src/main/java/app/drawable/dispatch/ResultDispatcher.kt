/*
 * Wraps an image result in a DrawableTransition that starts from the target's current drawable. It
 * then hands the transition to onResourceReady or onLoadFailed, depending on the result type.
 */
package app.drawable.dispatch

import request.ImageError
import request.ImageResult
import request.ImageSuccess
import drawable.DrawableTransition

class ResultDispatcher(
    private val target: DrawableTarget,
    private val result: ImageResult
) : Dispatcher {

    var sampleSize: Int = 0
        private set
    var rounded: Boolean = false
        private set

    override fun dispatch() {
        val drawableTransition = DrawableTransition(
            previous = target.drawable,
            current = result.data(),
            dataSource = result.info().dataSource(),
            sampleSize = sampleSize,
            // Only successful results that came from the cache skip the cross-fade
            shouldCrossFade = result.let { it !is ImageSuccess || !it.fromCache() },
            rounded = rounded
        )

        when (result) {
            is ImageSuccess -> target.onResourceReady(drawableTransition)
            is ImageError -> target.onLoadFailed(drawableTransition)
        }
    }
}

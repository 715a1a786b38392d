/*
 * Delivers an image result's raw data straight to a DrawableTarget, calling onResourceReady on
 * success and onLoadFailed on error. The nested factory builds one dispatcher per target and
 * result.
 */
package app.drawable.dispatch

import request.ImageError
import request.ImageResult
import request.ImageSuccess

class DrawableResultDispatcher(
    private val target: DrawableTarget,
    private val result: ImageResult
) : Dispatcher {

    override fun dispatch() {
        when (result) {
            is ImageSuccess -> target.onResourceReady(result.data())
            is ImageError -> target.onLoadFailed(result.data())
        }
    }

    class DrawableResultDispatcherFactory : Dispatcher.Factory {

        override fun create(target: DrawableTarget, result: ImageResult): Dispatcher {
            return DrawableResultDispatcher(target, result)
        }

        /**
         * Every factory instance equals every other one, and hashCode returns the class hash to
         * stay consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is DrawableResultDispatcherFactory
        }

        override fun hashCode(): Int {
            return DrawableResultDispatcherFactory::class.java.hashCode()
        }
    }
}

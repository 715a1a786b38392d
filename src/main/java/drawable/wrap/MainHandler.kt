/*
 * Lazily creates a single Handler bound to the main looper and shares it.
 */
package drawable.wrap

import android.os.Handler
import android.os.Looper

internal object MainHandler {
    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    val Handler: Handler
        get() = mainHandler
}

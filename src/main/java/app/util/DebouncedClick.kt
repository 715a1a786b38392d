package app.util

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this are dropped. */
private const val DEBOUNCE_INTERVAL_MS = 500L

/** Runs [action] on a click, ignoring a repeated click within [DEBOUNCE_INTERVAL_MS]. */
fun View.setDebouncedClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

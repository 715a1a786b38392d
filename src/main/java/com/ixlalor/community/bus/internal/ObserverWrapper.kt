/*
 * Wraps an Observer so that the first value it receives can be dropped when ignoreSticky is set,
 * and logs any exception thrown by the wrapped observer instead of letting it propagate.
 */
package com.ixlalor.community.bus.internal

import android.util.Log
import androidx.lifecycle.Observer

/** The wrapper for [Observer]. */
internal class ObserverWrapper<T>(private val observer: Observer<T>, private var ignoreSticky: Boolean) : Observer<T> {

    private val tag = "ObserverWrapper"

    override fun onChanged(t: T) {
        // The flag is cleared on that first call, so only one value is ever skipped.
        if (ignoreSticky) {
            ignoreSticky = false
            return
        }

        try {
            observer.onChanged(t)
        } catch (e: Exception) {
            Log.e(tag, null, e)
        }
    }
}

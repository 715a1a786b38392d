/*
 * Keeps weak references to registered activities in one shared instance, and drops an entry when
 * its activity is destroyed.
 */
package tracker

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** Keeps the stack of live activities that registered themselves in preSetup. */
class ActivityTracker private constructor() {

    private val activities = mutableListOf<WeakReference<Activity>>()

    fun register(activity: Activity) {
        activities.add(WeakReference(activity))
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Also clears references that have already emptied. An activity that is not a
                // LifecycleOwner gets no observer, so it is dropped only here, once collected,
                // when another activity is destroyed.
                activities.removeAll { it.get() == null || it.get() === activity }
            }
        })
    }

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}

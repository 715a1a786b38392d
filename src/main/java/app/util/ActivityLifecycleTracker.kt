/*
 * Tracks activities app-wide through one lifecycle callback registered on the Application. Created
 * activities' class names are kept in a list, the latest resumed activity is held weakly, and a
 * count of started activities drives the foreground flag and the optional enter/leave callbacks.
 * Until registerCallbacks runs, currentActivity is null and foregroundState stays -1.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.EmptyActivityCallbacks
import java.lang.ref.WeakReference

object ActivityLifecycleTracker {

    /**
     * Held weakly so tracking the current activity does not keep a finished activity in memory;
     * currentActivity then returns null.
     */
    private var currentActivityRef: WeakReference<Activity?>? = null
    /**
     * Names are added in creation order and may repeat when the same activity class is opened more
     * than once.
     */
    private val activityNames = mutableListOf<String>()

    private var foregroundState = -1

    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    fun setForegroundState(state: Int) {
        foregroundState = state
    }

    fun registerCallbacks(
        application: Application,
        onEnterForeground: (() -> Unit)?,
        onEnterBackground: (() -> Unit)?
    ) {

        // 记录处于前台状态的activity个数
        var foregroundActivityCount = 0

        // The counter is a local captured by this callback object, so each registerCallbacks call
        // keeps its own count.
        application.registerActivityLifecycleCallbacks(object : EmptyActivityCallbacks() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                activityNames.add(activity.componentName.className)

            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Removes only one entry for this class name, so other open instances of the same
                // class stay listed; an absent name changes nothing.
                val matchedName = activityNames.lastOrNull {
                    it == activity.componentName.className
                }
                matchedName?.let {
                    activityNames.remove(matchedName)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                // Skips creating a new reference when the same activity resumes again.
                if (currentActivityRef?.get() != activity) {
                    currentActivityRef = WeakReference(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Only the 0→1 transition counts as entering the foreground; a second activity
                // starting while one is already started just raises the count.
                if (foregroundActivityCount == 0) {
                    // 0: 前台
                    setForegroundState(0)
                    onEnterForeground?.invoke()
                }
                foregroundActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                // Decrementing before the check matters: when A opens B, B starts before A stops,
                // so the count goes 1→2→1 and no background event fires.
                --foregroundActivityCount
                if (foregroundActivityCount == 0) {
                    // 1: 后台
                    setForegroundState(1)
                    onEnterBackground?.invoke()
                }
            }
        })

    }
}

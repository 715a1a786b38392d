/*
 * Implements every activity lifecycle callback with an empty body, so a subclass can override only
 * the events it cares about and still be registered as a complete
 * Application.ActivityLifecycleCallbacks.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class EmptyActivityCallbacks : Application.ActivityLifecycleCallbacks {
    public override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    public override fun onActivityStarted(activity: Activity) {
    }

    public override fun onActivityResumed(activity: Activity) {
    }

    public override fun onActivityPaused(activity: Activity) {
    }

    public override fun onActivityStopped(activity: Activity) {
    }

    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    public override fun onActivityDestroyed(activity: Activity) {
    }
}

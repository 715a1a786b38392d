/*
 * Gives each View a single coroutine scope kept in its tag under R.id.view_scope, running on
 * Dispatchers.Main.immediate with a SupervisorJob, so one failing child leaves its siblings
 * running. A scope is created only while the view is attached. On detach it is untagged and
 * closed, so a call after reattaching creates a fresh one.
 */
package app.scope

import android.view.View
import androidx.core.view.ViewCompat
import com.ixlalor.community.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val viewScopeTagId: Int
    get() = R.id.view_scope

fun View.getOrCreateViewScope(): CoroutineScope {
    val exist = getTag(viewScopeTagId) as? CoroutineScope
    if (exist != null) {
        return exist
    }

    // Throws instead of creating a scope, since a detached view would give no detach event to
    // close it.
    if (!ViewCompat.isAttachedToWindow(this)) {
        throw IllegalStateException("Creating a CoroutineScope before ${javaClass.name} attaches to a window.")
    } else {
        val scope = CloseableScope(SupervisorJob() + Dispatchers.Main.immediate)
        setTag(viewScopeTagId, scope)

        if (ViewCompat.isAttachedToWindow(this)) {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // Unregisters itself and clears the tag before closing, so a later call does
                    // not return the cancelled scope.
                    removeOnAttachStateChangeListener(this)
                    setTag(viewScopeTagId, null)
                    scope.close()
                }
            })
        } else {
            setTag(viewScopeTagId, null)
            scope.close()
        }

        return scope
    }
}

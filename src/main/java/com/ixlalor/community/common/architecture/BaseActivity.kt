/*
 * Base activity that logs push-notification clicks from the launching intent and from each new
 * intent, and registers every activity with ActivityTracker. It also gives subclasses two hooks:
 * readIntentArguments runs before the layout is set and afterInitView runs after it. Back from the
 * task root opens the main route instead of just closing, unless a subclass turns that off.
 */
package com.ixlalor.community.common.architecture

import android.content.Intent
import android.os.Bundle
import app.analytics.Analytics
import app.base3.BindingParams
import com.xiaojinzi.component.impl.Router
import tracker.ActivityTracker
import app.util.AppLogger

abstract class BaseActivity : DataBindingActivity() {

    private companion object {
        private const val TAG = "BaseActivity"
    }

    /**
     * Sends click_app_push only when the intent carries a type extra; message_name and destination
     * may be null and are passed on as they are. Any exception is logged, not rethrown, so a bad
     * extra does not stop activity setup.
     */
    private fun logPushIntent(intent: Intent?) {
        try {
            val messageType = intent?.getStringExtra("type")
            val messageName = intent?.getStringExtra("message_name")
            val redirectToPage = intent?.getStringExtra("destination")
            if (messageType != null)
                Analytics.logEvent("click_app_push") {
                    putString("type", messageType)
                    putObject("message_name", messageName)
                    putObject("destination", redirectToPage)
                }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "logEvent", e)
        }
    }

    override fun preSetup() {
        logPushIntent(intent)
        ActivityTracker.getInstance().register(this)
        readIntentArguments()
    }

    override fun onContentReady(instanceState: Bundle?) {
        afterInitView(instanceState)
    }

    /** Reads the launching intent's extras, before the layout is set. */
    open fun readIntentArguments() {}

    /** Sets the views up once the layout is in place. */
    open fun afterInitView(savedInstanceState: Bundle?) {}

    override fun onBackPressed() {
        // Leaving the last activity of the task: open the main screen, then finish this one
        if (isTaskRoot && !shouldSkipHomeRedirect()) {
            Router.with(this)
                .hostAndPath("main/activity")
                .afterAction {
                    // Finishing in afterAction means this activity closes only after the router
                    // has forwarded to the main screen.
                    finish()
                }.forward()
        } else {
            super.onBackPressed()
        }
    }

    override fun createBindingVariables(): BindingParams? = BindingParams(getLayoutId())

    open fun shouldSkipHomeRedirect() = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        logPushIntent(intent)
    }
}

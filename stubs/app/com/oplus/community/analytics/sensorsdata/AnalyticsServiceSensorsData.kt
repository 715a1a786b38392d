// Stands in for the analytics module's AnalyticsService over the SensorsData SDK, which no registry serves:
// it keeps the switches, user and properties, and logs each event instead of sending it.
package com.oplus.community.analytics.sensorsdata

import android.app.Application
import android.util.Log
import app.analytics.Analytics
import app.analytics.AnalyticsService

class AnalyticsServiceSensorsData : AnalyticsService {
    var analyticsEnabled = false
        private set
    var crashlyticsEnabled = false
        private set
    var userId: String? = null
        private set
    val userProperties = HashMap<String, String?>()

    override fun init(application: Application) {}

    override fun logEvent(event: Analytics.Event) {
        if (analyticsEnabled) Log.d(TAG, "${event.name} ${event.bundleIfReady ?: ""}")
    }

    override fun recordException(throwable: Throwable) {
        if (crashlyticsEnabled) Log.w(TAG, throwable)
    }

    override fun setAnalyticsEnable(enabled: Boolean) {
        analyticsEnabled = enabled
    }

    override fun setClientId() {}

    override fun setCrashlyticsEnable(enabled: Boolean) {
        crashlyticsEnabled = enabled
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    private companion object {
        const val TAG = "Analytics"
    }
}

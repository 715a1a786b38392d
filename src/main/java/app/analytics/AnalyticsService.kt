/*
 * The backend contract that Analytics looks up through ServiceManager; each Analytics call
 * forwards to one method here.
 */
package app.analytics

import android.app.Application

interface AnalyticsService {

    fun init(application: Application)

    fun logEvent(event: Analytics.Event)

    fun recordException(throwable: Throwable)

    fun setAnalyticsEnable(enabled: Boolean)

    fun setClientId()

    fun setCrashlyticsEnable(enabled: Boolean)

    fun setUserId(userId: String?)

    fun setUserProperty(name: String, value: String?)

}

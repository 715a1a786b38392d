/*
 * Receives tracked events with a context, a numeric code, rule and event names, and string
 * attributes.
 */
package app.config

import android.content.Context

interface EventListener {

    fun trackEvent(
        context: Context,
        eventCode: Int,
        ruleName: String,
        eventName: String,
        eventMap: Map<String, String>
    )
}

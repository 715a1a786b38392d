/*
 * Implements EventListener with an empty trackEvent body, so events passed to it have no effect
 * here.
 */
package app.config

import android.content.Context
import app.logging.Logger

class StatsEventReporter(
    context: Context,
    private val logger: Logger
) : EventListener
{

    override fun trackEvent(
        context: Context,
        eventCode: Int,
        ruleName: String,
        eventName: String,
        eventMap: Map<String, String>
    )
    {
    }
}

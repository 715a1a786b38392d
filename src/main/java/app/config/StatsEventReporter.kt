package app.config

import android.content.Context
import app.logging.Logger

class StatsEventReporter(
    context: Context,
    private val logger: Logger
) : EventListener
{

    // The parameter names differ from EventListener's; overrides match by position only.
    override fun trackEvent(
        context: Context,
        present: Int,
        categoryId: String,
        eventId: String,
        map: Map<String, String>
    )
    {
    }
}

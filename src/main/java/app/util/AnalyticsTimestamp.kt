/*
 * Returns the current time as a string with milliseconds and a numeric zone offset such as +0800.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AnalyticsTimestamp {
    private val analyticsDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            Locale.US)

    val timestamp: String
        get() {
            // SimpleDateFormat is not thread-safe, so the shared instance is locked; the zone is
            // reset each call to follow default-zone changes.
            return synchronized(analyticsDateFormat) {
                analyticsDateFormat.timeZone = TimeZone.getDefault()
                analyticsDateFormat.format(Date())
            }
        }
}

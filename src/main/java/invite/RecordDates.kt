@file:JvmName("InvitedDates")

package invite

import java.text.DateFormat
import java.util.Date

/**
 * Default date format of the invitation record.
 */
private val recordDateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

/**
 * Format the record date with the [dateFormat], if null use the default format.
 */
internal fun InvitedRecord?.formatDate(dateFormat: DateFormat? = null): String {
    val timestamp = this?.timestamp ?: System.currentTimeMillis()
    return if (dateFormat != null) {
        dateFormat.format(Date(timestamp))
    } else {
        recordDateFormat.format(Date(timestamp))
    }
}

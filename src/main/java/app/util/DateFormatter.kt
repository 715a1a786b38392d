/*
 * Turns epoch-millisecond timestamps into display text, choosing between a Chinese-locale set and
 * a US-locale set of prebuilt ICU formatters through one shared flag. Each private getter reads
 * that flag at call time, so setGlobalLocale affects every later call. The relative methods
 * measure the gap from now both in milliseconds and in calendar days. They pick just now, minutes
 * ago, today or yesterday with a clock time, days ago, or years ago, and fall back to formatTime
 * for future or older stamps. formatMonthYear ignores the flag and uses the device default locale.
 */
package app.util

import android.content.Context
import android.icu.text.DateFormat
import android.icu.text.RelativeDateTimeFormatter
import android.icu.text.SimpleDateFormat
import com.ixlalor.community.common.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

object DateFormatter {

    /**
     * True selects the US formatters and false the Chinese ones; it stays on US until
     * setGlobalLocale(false) is called.
     */
    private var useGlobalLocale = true

    /**
     * Each pattern exists as a Chinese and a US pair, and a getter below picks one per call, so a
     * new format needs both a pair and a getter.
     */
    private val timeFormatCn = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val timeFormatUs = SimpleDateFormat("HH:mm", Locale.US)
    private val dateTimeFormatCn = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private val dateTimeFormatUs = SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US)
    private val dateTimeSecondsCn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val dateTimeSecondsUs = SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US)
    private val monthDayTimeCn = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    private val monthDayTimeUs = SimpleDateFormat("MMM d, HH:mm", Locale.US)
    private val dateFormatYearCn = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dateFormatYearUs = SimpleDateFormat("MMM d, yyyy", Locale.US)
    private var cnRelativeFormatter = RelativeDateTimeFormatter.getInstance(Locale.CHINA)
    private var globalRelativeFormatter = RelativeDateTimeFormatter.getInstance(Locale.US)
    private val monthDayCn = SimpleDateFormat("MM-dd", Locale.CHINA)
    private val monthDayUs = SimpleDateFormat("MMM d", Locale.US)

    fun setGlobalLocale(global: Boolean) {
        useGlobalLocale = global
    }

    private fun getTimeFormat(): DateFormat = if (useGlobalLocale) timeFormatUs else timeFormatCn
    private fun getDateTimeFormat(): DateFormat = if (useGlobalLocale) dateTimeFormatUs else dateTimeFormatCn
    private fun getDateFormatForRedCoins(): DateFormat = if (useGlobalLocale) dateTimeSecondsUs else dateTimeSecondsCn
    private fun getDateFormatMonthDay(): DateFormat = if (useGlobalLocale) monthDayUs else monthDayCn
    private fun getMonthDayTimeFormat(): DateFormat = if (useGlobalLocale) monthDayTimeUs else monthDayTimeCn
    private fun getDateFormatYear(): DateFormat = if (useGlobalLocale) dateFormatYearUs else dateFormatYearCn
    private fun getRelativeFormatter(): RelativeDateTimeFormatter = if (useGlobalLocale) globalRelativeFormatter else cnRelativeFormatter

    /**
     * Compares years in the system default zone; formatMonthYear uses it against the current
     * clock.
     */
    private fun isSameYear(oneMillis: Long, twoMillis: Long): Boolean {
        val zone = ZoneId.systemDefault()
        val dateOne = LocalDateTime.ofInstant(Instant.ofEpochMilli(oneMillis), zone)
        val dateTwo = LocalDateTime.ofInstant(Instant.ofEpochMilli(twoMillis), zone)
        return dateOne.year == dateTwo.year
    }

    /**
     * Counts whole years between the two local dates, so a gap of eleven months counts as 0 even
     * when it crosses a year boundary.
     */
    private fun yearDistance(time: Long, now: Long): Long {
        return ChronoUnit.YEARS.between(Date(time).toLocalDate(), Date(now).toLocalDate())
    }

    /**
     * Gives a signed count of calendar days between the local dates, and callers take the absolute
     * value. A stamp at 23:50 seen at 00:10 the next day gives 1, although only twenty minutes
     * apart.
     */
    private fun dayDistance(time: Long, now: Long): Long {
        return ChronoUnit.DAYS.between(Date(time).toLocalDate(), Date(now).toLocalDate())
    }

    fun formatRelativeTime(context: Context, time: Long, now: Long = System.currentTimeMillis()): CharSequence {
        return when {
            // Future timestamps are checked first, so a stamp even one second ahead skips the
            // just-now text and shows month-day with time, or the full date-time.
            time > now -> formatTime(time, now)
            // A stamp under 60 seconds old shows the localized just-now string resource.
            now - time < TimeUnit.SECONDS.toMillis(60) -> context.getString(R.string.nova_community_time_now)
            dayDistance(time, now).absoluteValue == 0L -> {
                // On the same calendar day, a stamp 25 minutes old gives the US text 25 minutes
                // ago. One 3 hours old reaches the else branch and gives today followed by HH:mm.
                if ((now - time).absoluteValue < TimeUnit.MINUTES.toMillis(60)) {
                    getRelativeFormatter().format(
                            TimeUnit.MILLISECONDS.toMinutes((now - time).absoluteValue).toDouble(),
                            RelativeDateTimeFormatter.Direction.LAST,
                            RelativeDateTimeFormatter.RelativeUnit.MINUTES
                    )
                } else {
                    val dayText = getRelativeFormatter().format(
                            RelativeDateTimeFormatter.Direction.THIS,
                            RelativeDateTimeFormatter.AbsoluteUnit.DAY
                    )
                    "$dayText ${getTimeFormat().format(Date(time))}"
                }
            }
            else -> formatTime(time, now)
        }
    }

    /**
     * Works like formatRelativeTime but takes now explicitly and adds steps for older stamps:
     * yesterday with a clock time, up to six days ago, month-day within a year, then whole years
     * ago.
     */
    fun formatRelativeDate(context: Context, time: Long, now: Long): CharSequence {
        val dayDistance = dayDistance(time, now).absoluteValue
        val yearDistance = yearDistance(time, now).absoluteValue
        return when {
            (now - time).absoluteValue < TimeUnit.SECONDS.toMillis(60) -> context.getString(R.string.nova_community_time_now)
            // The absolute gap is tested before this, so a stamp less than a minute in the future
            // still reads as just now; only larger future gaps reach formatTime.
            time > now -> formatTime(time,now)
            dayDistance == 0L -> if ((now - time).absoluteValue < TimeUnit.MINUTES.toMillis(60)) {
                getRelativeFormatter().format(TimeUnit.MILLISECONDS.toMinutes((now - time).absoluteValue).toDouble(), RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.MINUTES)
            } else {
                getRelativeFormatter().format(RelativeDateTimeFormatter.Direction.THIS, RelativeDateTimeFormatter.AbsoluteUnit.DAY) + " " + getTimeFormat().format(Date(time))
            }
            // A calendar-day distance of 1, e.g. 23:50 seen at 00:10, gives yesterday 23:50 rather
            // than minutes ago.
            dayDistance == 1L -> getRelativeFormatter().format(RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.AbsoluteUnit.DAY) + " " + getTimeFormat().format(Date(time))
            // Distances of 2 to 6 give text such as 3 days ago, with no clock time.
            dayDistance < 7 -> getRelativeFormatter().format(dayDistance.toDouble(), RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.DAYS)
            // A stamp a week or more old but under a full year gives month-day only, even when it
            // falls in the previous calendar year; anything older gives N years ago in whole
            // years.
            yearDistance == 0L -> getDateFormatMonthDay().format(Date(time))
            else -> getRelativeFormatter().format(yearDistance.toDouble(), RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.YEARS)
        }
    }

    /**
     * Same calendar day gives today plus the clock time; any other day uses formatTime. There is
     * no just-now or minutes-ago step here.
     */
    fun formatDayOrTime(time: Long, now: Long): CharSequence {
        return if (dayDistance(time, now).absoluteValue == 0L) {
            getRelativeFormatter().format(RelativeDateTimeFormatter.Direction.THIS, RelativeDateTimeFormatter.AbsoluteUnit.DAY) + " " + getTimeFormat().format(Date(time))
        } else {
            formatTime(time, now)
        }
    }

    /**
     * Uses the default Calendar's time zone. The same calendar year gives month-day with time;
     * otherwise the full date-time with year.
     */
    private fun formatTime(time: Long, now: Long): CharSequence {
        val timeCalendar = Calendar.getInstance().apply { timeInMillis = time }
        val nowCalendar = Calendar.getInstance().apply { timeInMillis = now }
        return if (timeCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            getMonthDayTimeFormat().format(Date(time))
        } else {
            getDateTimeFormat().format(Date(time))
        }
    }

    /**
     * Full date and time to the second, in the selected locale.
     */
    fun formatRedCoins(time: Long): String {
        return getDateFormatForRedCoins().format(Date(time))
    }

    fun formatMonthDay(time: Long): String {
        return getDateFormatMonthDay().format(Date(time))
    }

    fun formatYear(time: Long): CharSequence {
        return getDateFormatYear().format(Date(time))
    }

    /**
     * Same as formatRelativeTime, with now taken from the system clock.
     */
    fun formatRelativeShort(context: Context, time: Long): CharSequence {
        return formatRelativeTime(context, time)
    }

    /**
     * Checks both fields in the system default zone, so the same month in different years returns
     * false.
     */
    fun isSameYearAndMonth(oneMillis: Long, twoMillis: Long): Boolean {
        val zone = ZoneId.systemDefault()
        val dateOne = LocalDateTime.ofInstant(Instant.ofEpochMilli(oneMillis), zone)
        val dateTwo = LocalDateTime.ofInstant(Instant.ofEpochMilli(twoMillis), zone)
        return dateOne.year == dateTwo.year && dateOne.monthValue == dateTwo.monthValue
    }

    /**
     * A current-year stamp gives only the full month name. Other years use the ICU yMMMM skeleton,
     * which adds the year. Both use the default locale instead of useGlobalLocale.
     */
    fun formatMonthYear(timeMillis: Long): String {
        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault())

        return if (isSameYear(timeMillis, System.currentTimeMillis())) {
            val month = Month.of(date.monthValue)
            month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        } else {
            DateFormat.getInstanceForSkeleton("yMMMM").format(Date(timeMillis))
        }
    }
}

/*
 * Builds poll titles with a leading icon and turns a poll's remaining time in milliseconds into a
 * localized plural string. Both extension functions share formatRemainingTime, which picks days,
 * hours or minutes by strict thresholds and reads its resources from the app instance.
 */
package app.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import app.base.BaseApp
import app.model.ArticleState
import app.model.CircleArticle
import app.soltania.SoltaNiaDrawable
import com.ixlalor.community.common.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
private val HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)
private val MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)

fun buildPollTitle(
    context: Context,
    isPollType: Boolean,
    title: CharSequence?,
    bigStyle: Boolean = false
): SpannableStringBuilder {
    return if (isPollType) {
        // The icon span replaces the first of the two spaces, and the second keeps the icon apart
        // from the title. Bounds are set to the intrinsic size because ImageSpan draws the
        // drawable at its bounds.
        val builder = SpannableStringBuilder("  ").append(title ?: "")
        val drawable = SoltaNiaDrawable(context, bigStyle).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        builder.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder
    } else {
        SpannableStringBuilder(title ?: "")
    }
}

private fun formatRemainingTime(remainingTime: Long): String {
    return when {
        // The thresholds are strict, so exactly one day falls to the hours branch and shows 24; 36
        // hours is 1.5 days and rounds up to 2.
        remainingTime > DAY_MILLIS -> {
            val days = (remainingTime.toDouble() / DAY_MILLIS).roundToInt()
            BaseApp.instance.resources.getQuantityString(
                R.plurals.nova_community_remaining_time_days,
                days,
                days
            )
        }

        remainingTime > HOUR_MILLIS -> {
            val hours = (remainingTime.toDouble() / HOUR_MILLIS).roundToInt()
            BaseApp.instance.resources.getQuantityString(
                R.plurals.nova_community_remaining_time_hours,
                hours,
                hours
            )
        }

        remainingTime > 0 -> {
            // Any positive time rounds to at least 1 minute, e.g. 10 s gives 0.17, which rounds to
            // 0 and is raised to 1; zero or negative time shows the closed text.
            val minutes: Int = maxOf((remainingTime.toDouble() / MINUTE_MILLIS).roundToInt(), 1)
            BaseApp.instance.resources.getQuantityString(
                R.plurals.nova_community_remaining_time_minutes,
                minutes,
                minutes
            )
        }

        else -> {
            BaseApp.instance.getString(R.string.nova_community_poll_closed)
        }
    }
}

fun ArticleState.getPollRemainingTextOf(): String {
    return formatRemainingTime(remainingTime);
}

fun CircleArticle.getPollRemainingText(): String {
    return formatRemainingTime(remainingTime)
}

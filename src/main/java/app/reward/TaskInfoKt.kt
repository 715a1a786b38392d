/*
 * Adds TaskInfo helpers: progress decides the finished state and button label, the first award
 * gives the value, and the deep link opens the task.
 */
package app.reward

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.LinkUtils
import com.oplus.reward.R

@Composable
fun TaskInfo.buttonText(): String {
    return if (this.isFinished()) {
        stringResource(R.string.nova_community_task_button_done)
    } else {
        // A task needing one completion shows the go label; others show progress such as 2 of 5.
        if (this.totalTimes == 1) {
            stringResource(R.string.nova_community_task_button_go)
        } else {
            stringResource(
                R.string.nova_community_task_button_ongoing,
                this.completeTimes,
                this.totalTimes
            )
        }
    }
}

fun TaskInfo.isFinished(): Boolean {
    // Counts above the target also count as finished.
    return this.completeTimes >= this.totalTimes
}

fun TaskInfo.getAwardValue(): Int {
    // Gives 0 when the award list is null or empty.
    return this.awardList?.firstOrNull()?.amount ?: 0
}

fun TaskInfo.getIcon(): String = icon

// Opens the task's app link, the page where the task is done.
fun TaskInfo.launch(context: Context) = LinkUtils.handleUriString(context, deepLink)

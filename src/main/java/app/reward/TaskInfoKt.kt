package app.reward

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.oplus.reward.R

@Composable
fun TaskInfo.buttonText(): String {
    // Done once completeTimes reaches totalTimes; a totalTimes of 0 always counts as done.
    return if (this.isCompleted()) {
        stringResource(R.string.nova_community_task_button_done)
    } else {
        // Single-step tasks show plain text; others show progress, e.g. 2 of 5.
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

fun TaskInfo.isCompleted(): Boolean {
    return this.completeTimes >= this.totalTimes
}

fun TaskInfo.firstAwardValue(): Int {
    // A null or empty award list yields 0.
    return this._awardList?.firstOrNull()?.amount ?: 0
}

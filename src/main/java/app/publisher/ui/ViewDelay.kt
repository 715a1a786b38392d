/*
 * Debounces view clicks. clickWithTrigger saves the delay as a view tag and installs a listener
 * that runs the block only when that many milliseconds have passed since the last recorded click.
 */
package app.publisher.ui

import android.view.View
import com.ixlalor.community.publisher.R

private fun <T : View> handleClick(view: T, block: (T) -> Unit, v: View) {
    if (view.shouldTrigger()) block(view)
}

/**
 * 距上次点击已超过 triggerDelay 毫秒时返回 true，并记录本次点击时间
 */
private fun <T : View> T.shouldTrigger(): Boolean {
    val currentTime = System.currentTimeMillis()
    val shouldPerform = currentTime - getTriggerLastTime() >= getTriggerDelay()
    // The time is recorded even for rejected clicks. With delay 200, taps at 1000, 1150 and 1300
    // run only the first, since each later gap is 150.
    setTriggerLastTime(currentTime)
    return shouldPerform
}

/**
 * 自定义 View 点击事件扩展
 */
fun <T : View> T.clickWithTrigger(time: Long = 200, block: (T) -> Unit) {
    setTriggerDelay(time)
    setOnClickListener { v -> handleClick(this, block, v) }
}

private fun <T : View> T.getTriggerDelay(): Long {
    return if (getTag(R.id.triggerDelayKey) != null) {
        getTag(R.id.triggerDelayKey) as Long
    } else {
        -1
    }
}

private fun <T : View> T.getTriggerLastTime(): Long {
    return if (getTag(R.id.triggerLastTimeKey) != null) {
        getTag(R.id.triggerLastTimeKey) as Long
    } else {
        0
    }
}

private fun <T : View> T.setTriggerDelay(time: Long) {
    setTag(R.id.triggerDelayKey, time)
}

private fun <T : View> T.setTriggerLastTime(time: Long) {
    setTag(R.id.triggerLastTimeKey, time)
}

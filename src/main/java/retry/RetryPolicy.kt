package retry

import android.content.Context
import app.cloudconfig.CloudConfig

/** When a failed config check is tried again, and the download timeout meanwhile. */
interface RetryPolicy {
    fun attach(cloudConfig: CloudConfig, context: Context, params: Map<String, String>)

    /** A check failed at [time] (ms, as text). */
    fun saveRetryTime(time: String)

    fun resetRetry()

    /** The download timeout for the current attempt, in ms. */
    fun getRetryCount(): Long
}

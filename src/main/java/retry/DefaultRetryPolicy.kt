/*
 * Counts failed config checks and schedules each retry as a canUpdate(true) call on one daemon
 * thread shared by all instances. resetRetry starts the count over.
 */
package retry

import android.content.Context
import app.cloudconfig.CloudConfig
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Tries a failed check again up to three times, 30 s, 60 s and 90 s after the failure, with longer timeouts. */
class DefaultRetryPolicy : RetryPolicy {
    /**
     * Null until attach, so a retry that fires before it does nothing.
     */
    private var cloudConfig: CloudConfig? = null
    @Volatile
    private var retries = 0

    override fun attach(cloudConfig: CloudConfig, context: Context, params: Map<String, String>) {
        this.cloudConfig = cloudConfig
    }

    override fun saveRetryTime(time: String) {
        if (retries >= MAX_RETRIES) return
        retries++
        timer.schedule({ cloudConfig?.canUpdate(true) }, retries * 30L, TimeUnit.SECONDS)
    }

    override fun resetRetry() {
        retries = 0
    }

    /**
     * Grows with the failures: 10 000 ms at first, 20 000 after one and 40 000 after three.
     */
    override fun getRetryCount(): Long = (retries + 1) * 10_000L

    companion object {
        private const val MAX_RETRIES = 3
        private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "cloudconfig-retry").apply { isDaemon = true } }
    }
}

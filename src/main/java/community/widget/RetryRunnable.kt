/*
 * Runnable whose run reports a timeout to the registered RetryCallback and does nothing when none
 * is set.
 */
package community.widget

class RetryRunnable : Runnable {
    private var listener: RetryCallback? = null

    fun setListener(listener: RetryCallback?) {
        this.listener = listener
    }

    override fun run() {
        listener?.onTimeout()
    }

    interface RetryCallback {
        fun onTimeout()
    }
}

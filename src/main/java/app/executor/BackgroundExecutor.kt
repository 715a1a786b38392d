/*
 * Runs tasks on one shared, on-demand pool of daemon threads named cloudconfig, which never keep
 * the JVM alive.
 */
package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The config client's background threads. */
object BackgroundExecutor {
    val shared: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "cloudconfig").apply { isDaemon = true } }

    fun execute(task: Runnable) {
        shared.execute(task)
    }
}

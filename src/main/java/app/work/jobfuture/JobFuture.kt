/*
 * Presents a coroutine Job as a Guava ListenableFuture by delegating every future operation to a
 * SettableFuture. The result has to be supplied through complete before the job finishes normally.
 * When the job ends, cancellation cancels the future and any other failure becomes the future's
 * exception.
 */
package app.work.jobfuture

import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class JobFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {
    init {
        // If the job finishes normally before complete was called, require throws
        // IllegalArgumentException; for a failure, the cause is unwrapped when present.
        job.invokeOnCompletion {
            if (it == null) {
                require(underlying.isDone)
            } else if (it is CancellationException) {
                underlying.cancel(true)
            } else underlying.setException(it.cause ?: it)
        }
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        underlying.addListener(listener, executor)
    }

    fun complete(result: R) {
        underlying.set(result)
    }

    /**
     * Cancels only the future; the job itself keeps running.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        underlying.cancel(mayInterruptIfRunning)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun isDone(): Boolean = underlying.isDone
}

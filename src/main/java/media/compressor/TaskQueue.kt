/*
 * Spreads queued compression tasks over a set number of coroutine processor jobs that all read one
 * shared channel. Tasks come in through enqueueAll, pass the optional predicate, and reach the
 * subclass's processTask with options built for each item.
 */
package media.compressor

import app.compressor.engine.filterWithMap
import app.compressor.engine.getOrCreateScope
import app.compressor.engine.buildOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import java.io.Closeable

abstract class TaskQueue<O : TaskOptions, I : MediaInfo>(
  private val predicate: ((I, CompressTask<O, I>) -> Boolean)? = null) : Closeable {
  var scope: CoroutineScope? = null

  @get:Synchronized
  var processorCount: Int = 1
    private set

  /**
   * This channel has no buffer, so each send suspends until a processor receives the task.
   */
  private val taskChannel = Channel<CompressTask<O, I>>()
  private val jobs = mutableListOf<Job>()
  private val lock = Any()

  /**
   * Each call launches at most one new job, but it cancels the oldest jobs until the count
   * matches. For example, 4 jobs with processorCount 2 cancels the first two.
   */
  private fun adjustProcessorCount() = synchronized(lock) {
    if(jobs.size < processorCount) {
      // Each processor job consumes the queued tasks that pass the predicate
      val processorJob = getOrCreateScope().launch {
        for(item in filterWithMap(taskChannel, predicate)) {
          processTask(item.task, item.buildOptions())
        }
      }
      jobs.add(processorJob)
    }
    if(jobs.size > processorCount) {
      repeat(jobs.size - processorCount) {
        jobs.removeAt(0).cancel()
      }
    }
  }

  fun setProcessorCount(count: Int) {
    if(count < 1) throw IllegalArgumentException("Max task processor count($count) can't be less than 1.")
    synchronized(this) {
      processorCount = count
    }
    adjustProcessorCount()
  }

  override fun close() {
    (scope as? Closeable)?.close()
    taskChannel.cancel()
  }

  fun enqueueAll(tasks: Collection<CompressTask<O, I>>) {
    // This makes sure a processor exists before sending starts, so each send can find a receiver.
    adjustProcessorCount()
    getOrCreateScope().launch {
      tasks.forEach {
        taskChannel.send(it)
      }
    }
  }

  protected abstract suspend fun processTask(task: CompressTask<O, I>, options: O): Result<Unit>

  private companion object
}

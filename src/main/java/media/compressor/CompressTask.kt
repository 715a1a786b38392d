/*
 * Models one compression job for a source Uri. Subclasses supply process and createOptions, and
 * the base class forwards cancel, fail, complete and progress events to at most one listener. Call
 * withOutPath before anything reads mediaOutPath, because reading an unset lateinit property
 * throws.
 */
package media.compressor

import android.net.Uri

abstract class CompressTask<O : TaskOptions, I : MediaInfo>(
  val source: Uri,
  internal val optionsBuilder: (O, I) -> Unit) {
  internal lateinit var mediaOutPath: String
  private var isCompleted = false
  private var isCancelled = false
  private var isFailed = false
  private var listener: TaskListener<O, I>? = null

  /**
   * This replaces any earlier listener, and passing null drops every later event.
   */
  fun setListener(listener: TaskListener<O, I>?) {
    this.listener = listener
  }

  abstract suspend fun process(): I?

  fun cancel() {
    isCancelled = true
    listener?.onCancel()
  }

  fun fail(cause: Throwable) {
    isFailed = true
    listener?.onError(cause)
  }

  fun complete() {
    isCompleted = true
    listener?.onComplete(this)
  }

  fun reportProgress(progress: Float) {
    listener?.onProgress(progress)
  }

  fun withOutPath(outPath: String) = apply {
    mediaOutPath = outPath
  }

  abstract fun createOptions(): O
  private companion object
  interface TaskListener<O : TaskOptions, I : MediaInfo> {
    fun onComplete(task: CompressTask<O, I>)
    fun onProgress(progress: Float) {}
    fun onCancel()
    fun onError(cause: Throwable)
  }
}

/*
 * Holds at most one listener each for progress, the finished file and errors. Each setter replaces
 * the earlier listener, and each notify call is a no-op when no listener is set. downloadTo fills
 * it through a receiver lambda and calls it on the IO dispatcher.
 */
package app.update2

import java.io.File

class DownloadCallbacks {
    private var progressListener: ((Double) -> Unit)? = null
    private var fileListener: ((File) -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null

    fun setErrorListener(listener: (Throwable) -> Unit) {
        this.errorListener = listener
    }

    fun setProgressListener(listener: (Double) -> Unit) {
        this.progressListener = listener
    }

    fun setFileListener(listener: (File) -> Unit) {
        this.fileListener = listener
    }

    fun notifyError(throwable: Throwable) {
        errorListener?.invoke(throwable)
    }

    fun notifyFile(file: File) {
        fileListener?.invoke(file)
    }

    fun notifyProgress(progress: Double) {
        progressListener?.invoke(progress)
    }
}

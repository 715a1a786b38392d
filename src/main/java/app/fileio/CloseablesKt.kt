package app.fileio

import java.io.Closeable

/**
 * Closes this, if it is not null; a failure while closing is added to [cause] as suppressed when [cause] is set.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        if (cause == null) {
            close()
        } else {
            // A close failure must not hide the original error, so it is attached to cause instead
            // of thrown.
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

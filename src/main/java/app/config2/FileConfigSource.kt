/*
 * Moves a finished download's temp file to the path the config manager resolves from the id,
 * version and a fixed type argument. get always returns that path's absolute form, whether the
 * download or copy succeeded or not. validateFile only reports progress and clears the busy flag
 * and does not affect the result. read goes through an Attachment built lazily around this
 * supplier.
 */
package app.config2

import app.condition.ConfigData
import app.config.IoSupplier
import app.stat.ConfigTask
import app.update.ConfigManager
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.sql.SQLException
import java.util.concurrent.atomic.AtomicBoolean

class FileConfigSource(
    private val dirConfig: ConfigManager,
    private val data: DownloadResult,
    private val stat: ConfigTask?,
) : IoSupplier<DownloadResult, String> {

    private val info: ConfigData? by lazy { data.configData }
    private val source by lazy { object : Attachment<DownloadResult, String>(this) {} }
    private val busy = AtomicBoolean(false)

    override fun get(): String {
        val outFile = prepareFile(data)
        // The return value does not depend on validation; a missing file still yields its path.
        validateFile(outFile)
        return outFile.absolutePath
    }

    private fun buildPath(): String {
        return dirConfig.resolveConfig(
            info?.configId ?: "",
            info?.configVersion ?: -1,
            2
        )
    }

    private fun prepareFile(inData: DownloadResult): File {
        val outFile = File(buildPath())
        // On a failed download nothing is copied or deleted, but the resolved path is still
        // returned.
        if (inData.success) {
            stat?.report(2)
            val isBusy = busy.compareAndSet(false, true)
            // The first call on an instance claims the flag and overwrites any existing file;
            // otherwise the copy runs only when the target is missing.
            if (isBusy || !outFile.exists()) {
                try {

                    outFile.sink().buffer().use { sink ->
                        File(inData.value ?: "").source().buffer().use { dst ->

                            sink.writeAll(dst)
                            sink.flush()
                        }
                    }

                    // The temp file is removed only after the copy finished without an exception.
                    File(inData.value ?: "").delete()
                } catch (error: Exception) {
                    // Copy errors are reported and swallowed, so the caller still receives the
                    // path.
                    stat?.error(error)
                }
            } else {
                val dbFile= File(inData.value ?: "")

                if(dbFile.exists())dbFile.delete()
            }
        }
        return outFile
    }

    private fun validateFile(file: File) {
        if (!file.exists()) return

        stat?.report(3)
        try {
            file.setWritable(true)
            // The flag is cleared whenever the target exists, before the readability check.
            busy.set(false)
            if (file.canRead()) {
                stat?.event(4, buildPath())
            }
        } catch (error: SQLException) {
            stat?.error(error)
        }
    }

    @Throws(IOException::class)
    fun read(): String {
        return this.source.get()
    }
}

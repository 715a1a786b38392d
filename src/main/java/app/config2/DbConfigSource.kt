/*
 * Takes a finished download and moves its temp file to the path the config manager resolves from
 * the result's id, version and type. It then checks that SQLite can open the moved file read-only.
 * get returns that check's outcome with the resolved path, so a failed download, copy or open
 * still yields the path with false. The busy flag is set when a copy begins and cleared only after
 * the database opens. read goes through an Attachment built lazily around this supplier.
 */
package app.config2

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import app.condition.ConfigData
import app.config.IoSupplier
import app.stat.ConfigTask
import app.update.ConfigManager
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class DbConfigSource(
    private val dirConfig: ConfigManager,
    private val data: DownloadResult,
    private val stat: ConfigTask?,
) : IoSupplier<DownloadResult, Pair<Boolean, String>> {

    /**
     * configData may be null; buildPath then falls back to an empty id, version -1 and type 0.
     */
    private val info: ConfigData? by lazy { data.configData }
    private val source by lazy { object : Attachment<DownloadResult, Pair<Boolean, String>>(this) {} }
    private val busy = AtomicBoolean(false)

    override fun get(): Pair<Boolean, String> {
        val outFile = prepareFile(data)
        // A null file from a failed download or copy counts as invalid without opening anything.
        val isValid = outFile?.let { validateDatabase(it) } ?: false
        return Pair(isValid, buildPath())
    }

    private fun buildPath(): String {
        return dirConfig.resolveConfig(
            info?.configId ?: "",
            info?.configVersion ?: -1,
            info?.configType ?: 0
        )
    }

    private fun prepareFile(inData: DownloadResult): File? {
        // A failed download leaves existing files untouched.
        if (!inData.success) return null

        stat?.report(2)
        // compareAndSet returns true only when the flag was false, so the first call on a fresh
        // instance always overwrites an existing target.
        val isBusy = busy.compareAndSet(false, true)
        val dbFile = File(buildPath())

        // When the flag is already held and the target exists, the existing file is kept and the
        // downloaded temp file is discarded.
        return if (isBusy || !dbFile.exists()) {
            val parentDir = dbFile.parentFile
            parentDir?.takeIf { !it.exists() }?.mkdirs()
            try {
                dbFile.sink().buffer().use { sink ->
                    File(inData.value ?: "").source().buffer().use { dst ->
                        sink.writeAll(dst)
                        sink.flush()
                    }
                }

                // The temp file is deleted only after a successful copy; if the copy throws, it
                // stays on disk.
                File(inData.value ?: "").delete()

                dbFile
            } catch (e: Exception) {
                stat?.error(e)
                null
            }
        } else {
            val tempFile = File(inData.value ?: "")

            if(tempFile.exists())tempFile.delete()

            dbFile
        }
    }

    private fun validateDatabase(databaseFile: File): Boolean {
        if (!databaseFile.exists()) return false

        stat?.report(3)
        try {
            databaseFile.setWritable(true)
            val database = SQLiteDatabase.openDatabase(
                databaseFile.absolutePath,
                null,
                SQLiteDatabase.OPEN_READONLY
            )
            // Reached only when openDatabase did not throw, so an SQLException leaves the flag
            // set.
            busy.set(false)
            // Opening read-only and closing right away only proves the file is a readable SQLite
            // database.
            if (database.isOpen) {
                database.close()
                stat?.event(4, buildPath())
                return true
            }
        } catch (error: SQLException) {
            stat?.error(error)
        }
        return false
    }

    @Throws(IOException::class)
    fun read(): Pair<Boolean, String> {
        return this.source.get()
    }
}

/*
 * Turns a successful download into an unpacked directory: the zip is extracted into the path the
 * manager resolves for the item's id, version and type 3, the download is then deleted, and the
 * result counts only if the directory holds something.
 */
package app.config2

import app.stat.ConfigTask
import app.update.ConfigManager
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded plugin-directory config (a zip) into its resolved directory, then deletes the
 * download. Steps on the task: 2 unpacking, 3 checking, 4 stored.
 */
class PluginExtractor(
    private val dirConfig: ConfigManager,
    private val data: DownloadResult,
    private val stat: ConfigTask?,
) {
    fun extract(): Boolean {
        val info = data.configData ?: return false
        // A missing item, a failed download or a missing path returns false without touching the
        // task.
        if (!data.success) return false
        val download = File(data.value ?: return false)
        val dir = File(dirConfig.resolveConfig(info.configId, info.configVersion, 3))
        return try {
            stat?.report(2)
            dir.mkdirs()
            ZipInputStream(download.inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    val out = File(dir, entry.name).canonicalFile
                    // entries may not leave the directory
                    require(out.path.startsWith(dir.canonicalPath + File.separator)) { "bad entry ${entry.name}" }
                    if (entry.isDirectory) out.mkdirs() else out.also { it.parentFile?.mkdirs() }.outputStream().use { zip.copyTo(it) }
                }
            }
            stat?.report(3)
            download.delete()
            val ok = dir.list()?.isNotEmpty() == true
            if (ok) stat?.event(4, dir.path)
            ok
        } catch (e: Exception) {
            stat?.error(e)
            dir.deleteRecursively()
            false
        }
    }
}

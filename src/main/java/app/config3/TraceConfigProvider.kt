package app.config3

import app.condition.ConfigTrace
import app.condition.isEndingInOne
import app.config.ConfigDataProvider
import java.io.File

/** Serves a file config (type 2): the traced file, and tells its listener when the file changes. */
class TraceConfigProvider(private val configTrace: ConfigTrace) : ConfigDataProvider<File> {
    private var fileListener: ((String, File) -> Unit)? = null

    /** The file in use, or null while there is none. */
    fun query(): File? = File(configTrace.configPath()).takeIf { configTrace.state().isEndingInOne() && it.isFile }

    override fun onConfigChanged(configId: String, version: Int, path: String) {
        if (configId != configTrace.configId()) return
        configTrace.updateVersion(version)
        configTrace.updateConfigPath(path)
        query()?.let { fileListener?.invoke(configId, it) }
    }

    fun registerFileListener(listener: (String, File) -> Unit) {
        fileListener = listener
        query()?.let { listener(configTrace.configId(), it) }
    }
}

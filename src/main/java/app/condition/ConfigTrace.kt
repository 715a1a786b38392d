package app.condition

import app.config.ReportSink
import app.update.ConfigManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The state of one config item: its type (1 database, 2 file, 3 plugin directory), the version and path of
 * the copy in use, its state (0 new, 1 ready, 101 downloading, 200 failed) and the last failure code. Each
 * change of state tells the listeners.
 */
class ConfigTrace(
    @get:JvmName("id") val configId: String,
    val dirConfig: ConfigManager,
    private val sink: ReportSink,
) {
    var configType: Int = 0
    var configVersion: Int = -1
    var configPath: String = ""
    private var stateValue = 0
    private var failure = 0
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun getConfigId() = configId
    fun configId() = configId
    fun configType() = configType
    fun getType() = configType
    fun setType(type: Int) {
        configType = type
    }

    fun getVersion() = configVersion
    fun version() = configVersion
    fun updateVersion(version: Int) {
        configVersion = version
    }

    fun getPath() = configPath
    fun configPath() = configPath
    fun updateConfigPath(path: String) {
        configPath = path
    }

    fun getState() = stateValue
    fun state() = stateValue
    fun failureType() = failure

    fun setState(state: Int, failureType: Int = 0) {
        stateValue = state
        failure = failureType
        listeners.forEach { it() }
    }

    /** Ready: version, path and state 1 at once. */
    fun ready(version: Int, path: String) {
        configVersion = version
        configPath = path
        setState(1)
    }

    /** No usable copy and no download under way. */
    fun needUpdate() = !stateValue.isEndingInOne() && !stateValue.isInMidRange()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /** Reports a copy that can't be used (packCode is the config type). */
    fun fileHandler() = FileHandler { id, packCode, container ->
        sink.reportException(packCode, id, -1, IllegalStateException("config file unusable: $container"))
    }

    fun interface FileHandler {
        fun onFailure(configId: String, packCode: Int, container: File)
    }
}

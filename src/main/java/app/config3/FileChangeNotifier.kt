/*
 * Keeps the latest config file for each configId and passes changes on to File listeners.
 * registerProvider hooks supported providers so that they call onConfigChanged, which ignores a
 * file equal to the one already stored; otherwise it stores the file, notifies the listeners
 * registered under that id and logs the change.
 */
package app.config3

import app.cloudconfig.CloudConfig
import app.config.CloudService
import app.config.ConfigDataProvider
import app.executor.ConfigListener
import app.logging.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 内部服务类，维护文件监听器并处理配置文件变更。
 * 通过 [ConfigDataProvider] 监听配置变化并通知监听器。
 */
@Suppress("unused")
internal class FileChangeNotifier(
    private val cloudconfig: CloudConfig,
    private val logger: Logger,
) : CloudService {

    private val configFiles = ConcurrentHashMap<String, File>()
    private val fileListeners = ConcurrentHashMap<String, ConfigListener<File>>()

    /**
     * Only TraceConfigProvider and FileConfigProvider are wired. Other providers are ignored.
     */
    fun registerProvider(provider: ConfigDataProvider<*>) {
        when (provider) {
            is TraceConfigProvider -> provider.registerFileListener { configId, file ->
                onConfigChanged(configId, file)
            }

            is FileConfigProvider -> provider.setFileListener { configId, file ->
                onConfigChanged(configId, file)
            }
        }
    }

    private fun onConfigChanged(configId: String, file: File) = when {
        // File equality compares paths, so repeated reports of the same path do not fire listeners
        // again.
        configFiles[configId] == file -> Unit
        else -> {
            configFiles[configId] = file
            // Map keys are unique, so this filter matches at most one listener.
            fileListeners
                .filter { it.key == configId }
                .forEach { entry -> entry.value.onChanged(file) }
            log("on File configChanged: $configId -> $file ..")
        }
    }

    private fun log(o: Any?, s: String = "FileService") = logger.log(s, o.toString())
}

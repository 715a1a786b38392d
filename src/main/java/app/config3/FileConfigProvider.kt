/*
 * Reads a manifest directory named by the trace path and returns it as TapManifest records. query
 * first checks the trace's failure type and, for a recognised code, returns only a failed
 * manifest. Otherwise it decodes the directory's TapManifest file and points each entry at a
 * matching sibling file. onConfigChanged and setFileListener report the current directory to one
 * listener.
 */
package app.config3

import app.condition.ConfigTrace
import app.condition.ManifestEntry
import app.condition.QueryParams
import app.condition.TapManifest
import app.condition.isAtLeast200
import app.condition.isEndingInOne
import app.config.ConfigDataProvider
import java.io.File

class FileConfigProvider(
    private val configTrace: ConfigTrace,
) : ConfigDataProvider<TapManifest> {

    private var fileListener: ((String, File) -> Unit)? = null

    private val configId: String = configTrace.configId()
    /**
     * Starts from the trace path and changes only in onConfigChanged.
     */
    private var configFile: File = File(configTrace.configPath())


    private fun appendStatusEntries(
        manifests: MutableList<TapManifest>,
    ) {
        // -8 and -1 report the trace version as errorCode with round 1, -3 gives errorCode -2 with
        // round 1, -2 gives errorCode -3 with round 2, and any other value adds nothing.
        when (configTrace.failureType()) {
            -8 -> manifests.add(
                TapManifest(
                    configId = configId,
                    errorCode = configTrace.version(),
                    entries = emptyList(),
                    loadedAtMs = null,
                    success = false,
                    errorRound = 1,
                ),
            )

            -3 -> manifests.add(
                TapManifest(
                    configId = configId,
                    errorCode = -2,
                    entries = emptyList(),
                    loadedAtMs = null,
                    success = false,
                    errorRound = 1,
                ),
            )

            -2 -> manifests.add(
                TapManifest(
                    configId = configId,
                    errorCode = -3,
                    entries = emptyList(),
                    loadedAtMs = null,
                    success = false,
                    errorRound = 2,
                ),
            )

            -1 -> manifests.add(
                TapManifest(
                    configId = configId,
                    errorCode = configTrace.version(),
                    entries = emptyList(),
                    loadedAtMs = null,
                    success = false,
                    errorRound = 1,
                ),
            )
        }
    }

    private fun notifyListener() {
        fileListener?.invoke(configId, configFile)
    }

    override fun onConfigChanged(configId: String, version: Int, path: String) {
        // The file comes from the trace's path, not from the path argument.
        val newFile = File(configTrace.configPath())
        if (configTrace.configId() != configId) return
        if (!newFile.exists()) return
        configFile = newFile
        notifyListener()
    }

    fun setFileListener(fileListener: (String, File) -> Unit) {
        // Passing the same function instance again does not notify a second time.
        if (this.fileListener != fileListener) {
            this.fileListener = fileListener
            if (configTrace.state().isEndingInOne() || configTrace.state().isAtLeast200()) {
                notifyListener()
            }
        }
    }

    fun query(
        queryParams: QueryParams,
    ): List<TapManifest> {
        val allManifests = mutableListOf<TapManifest>()
        val nameMap = LinkedHashMap<String, String>()
        val entries = mutableListOf<ManifestEntry>()


        // 追加状态文件数据
        appendStatusEntries(allManifests)
        // A failure entry ends the query before any file is read.
        if (allManifests.isNotEmpty()) return allManifests

        // A missing path or a plain file yields one default TapManifest.
        if (!configFile.exists() || !configFile.isDirectory) {
            return listOf(TapManifest())
        }

        // 解析文件配置信息
        val currentList = configFile.listFiles()


        // 解析manifest文件
        currentList?.forEach { item ->
            when (item.name) {
                "TapManifest" -> {
                    // An unreadable or empty file adds nothing.
                    val result: ByteArray = if (item.canRead()) item.readBytes() else ByteArray(0)
                    if (result.isNotEmpty()) {
                        allManifests += TapManifest.ADAPTER.decode(result)
                    }
                }

                else -> nameMap[item.name] = item.absolutePath
            }
        }

        // A directory without a decodable manifest yields one default TapManifest.
        if (allManifests.isEmpty()) return listOf(TapManifest())
        val selectors = allManifests[0].entries
        selectors.forEach { bean ->
            // 按文件名包含条目id过滤，取最后一个匹配文件的路径
            val matchedFiles = nameMap.filter { it.key.contains(bean.pluginName ?: "") }
            // An entry with no matching file keeps its original path.
            entries.add(matchedFiles.values.lastOrNull()?.let { bean.copy(path = it) } ?: bean)
        }

        // Only the first manifest is rewritten: it gets the resolved entries and is marked
        // successful with errorRound 0.
        allManifests[0] = allManifests[0].copy(
            entries = entries,
            errorRound = 0,
            success = true,
        )
        return allManifests
    }
}

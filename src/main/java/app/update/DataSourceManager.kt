/*
 * Keeps the state of one CloudConfig instance's config items as ConfigTrace objects, keyed by id
 * in StateListener. load installs built-in configs that read successfully, traces what
 * ConfigManager lists on disk and hands that to a callback. fetch and update ask the server
 * through ConfigUpdateLogic, which reports back through StateListener and report. In report, a
 * download at step 4 with error code 0 is stored and marked done. Statistics are forwarded at
 * statisticRatio percent.
 */
package app.update

import android.content.Context
import app.cloudconfig.CloudConfig
import app.condition.ConfigData
import app.condition.ConfigItem
import app.condition.ConfigTrace
import app.config.BytesSupplier
import app.config.ConfigSource
import app.config.ReportSink
import app.config.areaUrl
import app.config.AreaCode
import app.config2.DbConfigSource
import app.config2.DownloadResult
import app.config2.FileConfigSource
import app.config2.PluginExtractor
import app.config2.StreamConfigReader
import app.config3.UrlConfigSource
import app.http.HttpClient
import app.stat.ConfigTask
import build.MatchConditions
import retry.DefaultRetryPolicy
import retry.RetryPolicy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.random.Random

/**
 * The config items of one CloudConfig instance: their traces, the copies on disk, and the update checks and
 * downloads (through [ConfigUpdateLogic]) that bring new versions.
 */
class DataSourceManager private constructor(
    private val cloudConfig: CloudConfig,
    private val productId: String,
    private val statisticRatio: Int,
    private val configManager: ConfigManager,
    private val matchConditions: MatchConditions,
) : ConfigTaskFactory {
    /**
     * There is one listener per manager. It is passed to ConfigUpdateLogic and to each
     * ConfigTrace, so all progress lands in the same trace map.
     */
    private val stateListener = StateListener()
    /**
     * Holds the ids that callers asked for, even ones with no trace yet, so that fetch can include
     * them.
     */
    private val registered = CopyOnWriteArraySet<String>()

    // built on first use: the instance's services are registered after it is constructed
    private val updateLogic by lazy {
        // Services registered on the CloudConfig take precedence; otherwise defaults are used,
        // such as the CN area url as the config source.
        val client = cloudConfig.findService(HttpClient::class.java) ?: HttpClient.defaultClient()
        ConfigUpdateLogic(
            configManager, cloudConfig.logger, stateListener, client,
            cloudConfig.findService(ConfigSource::class.java) ?: UrlConfigSource(AreaCode.CN.areaUrl()),
            cloudConfig.findService(RetryPolicy::class.java) ?: DefaultRetryPolicy(),
            UpdateChecker(client, cloudConfig.logger, productId, matchConditions), SIGNATURE_KEY, this
        )
    }

    fun getStateListener(): StateListener = stateListener

    fun registerConfigs(ids: List<String>) {
        // Empty ids are dropped; duplicates collapse in the set.
        registered.addAll(ids.filter { it.isNotEmpty() })
    }

    /** Traces the copies on disk and the built-in ones, then hands them on with a call that tells their listeners. */
    fun load(context: Context, localConfigs: List<BytesSupplier>, ids: List<String>, callback: (List<ConfigData>, () -> Unit) -> Unit) {
        registerConfigs(ids)
        localConfigs.forEach { supplier ->
            try {
                // A supplier that yields null is skipped without error.
                val bytes = supplier.readBytes() ?: return@forEach
                // The reader creates a trace for each id it reports. Only a successful read with
                // config data is installed.
                val result = StreamConfigReader(configManager, bytes.inputStream(), SIGNATURE_KEY) { stateListener.trace(it) }.read()
                result.configData?.takeIf { result.success }?.let { install(it, result) }
            } catch (e: Exception) {
                logError("local config not loaded", e)
            }
        }
        // Listeners are not told yet. The callback gets a function to call when it wants them
        // told.
        callback(loadLocal()) { stateListener.notifyListeners() }
    }

    /** Refreshes the traces from the copies on disk. */
    fun requestUpdate() {
        loadLocal()
        stateListener.notifyListeners()
    }

    /**
     * Only a newer version moves a trace. If a trace is at version 3, data at version 5 sets
     * version 5, its resolved path and state 1. Data at version 3 or lower changes nothing except
     * a type that is still 0.
     */
    private fun loadLocal(): List<ConfigData> = configManager.listLocalConfigs().onEach { data ->
        val trace = stateListener.trace(data.configId)
        if (trace.configType == 0) trace.configType = data.configType
        if (data.configVersion > trace.configVersion) {
            trace.configVersion = data.configVersion
            trace.configPath = configManager.resolveConfig(data.configId, data.configVersion, data.configType)
            trace.setState(1)
        }
    }

    private fun install(data: ConfigData, result: DownloadResult) {
        val task = ConfigTask(data.configId, data.configVersion)
        // Types 1, 2 and 3 pick the database, file and plugin readers. Any other type leaves the
        // task at step -1, so nothing is stored.
        when (data.configType) {
            1 -> DbConfigSource(configManager, result, task).read()
            2 -> FileConfigSource(configManager, result, task).read()
            3 -> PluginExtractor(configManager, result, task).extract()
        }
        if (task.isSuccess()) stored(data.configId, data.configType, data.configVersion)
    }

    private fun stored(configId: String, type: Int, version: Int) {
        configManager.updateConfigVersion(configId, version)
        val trace = stateListener.trace(configId)
        // A type of 0 keeps the type the trace already has.
        if (type != 0) trace.configType = type
        trace.ready(version, configManager.resolveConfig(configId, version, trace.configType))
    }

    /** Checks the given items (all known ones when empty) with the server; false when the server can't be asked. */
    fun fetch(context: Context, keyList: List<String>): Boolean {
        // An empty request means every registered id plus every traced one, with ids found in both
        // counted once.
        val keys = keyList.ifEmpty { (registered + stateListener.ids()).toList() }
        if (keys.isEmpty()) return false
        return updateLogic.requestUpdateConfigs(context, keys)
    }

    fun update(context: Context, configId: String, networkConnected: Boolean) {
        registerConfigs(listOf(configId))
        // Offline, the traces are only refreshed from disk and the listeners are told.
        if (networkConnected) fetch(context, listOf(configId)) else requestUpdate()
    }

    /**
     * A missing code becomes empty and a missing version becomes -1.
     */
    override fun createConfigTask(config: ConfigItem): ConfigTask = ConfigTask(config.configCode ?: "", config.version ?: -1)

    /** A download's outcome: a stored one is put in use; then it goes to the statistics, sampled at the ratio. */
    override fun report(context: Context, tag: String, operation: String, bizType: Map<String, String>) {
        val code = bizType["config_code"].orEmpty()
        // Reads the keys written by ConfigTask.getReportParams. For example, step "4", error_code
        // "0" and config_version "7" store version 7. A version that is not a number becomes -1.
        if (bizType["step"] == "4" && bizType["error_code"] == "0" && code.isNotEmpty()) {
            val version = bizType["config_version"]?.toIntOrNull() ?: -1
            stored(code, stateListener.trace(code).configType, version)
            updateLogic.markDownloadDone(code, stateListener.trace(code).configType, version)
        }
        // Random.nextInt(100) gives 0 to 99, so a ratio of 10 forwards about one report in ten, 0
        // forwards none, and 100 or more forwards all.
        if (Random.nextInt(100) < statisticRatio) cloudConfig.report(context, tag, operation, bizType)
    }

    override fun logError(msg: String, operation: Throwable) {
        cloudConfig.logError(msg, operation)
    }

    /** The traces by config id; the update steps report to it. */
    inner class StateListener : ReportSink {
        private val traces = ConcurrentHashMap<String, ConfigTrace>()

        /**
         * getOrPut on the concurrent map creates the trace the first time an id is seen.
         */
        fun trace(configId: String): ConfigTrace = traces.getOrPut(configId) { ConfigTrace(configId, configManager, this) }

        fun ids(): Set<String> = traces.keys

        /**
         * Re-applies each trace's current state and failure type through setState.
         */
        fun notifyListeners() = traces.values.forEach { it.setState(it.getState(), it.failureType()) }

        override fun reportCode(codes: Int, message: String, sourceType: Int) {
            // Here message is the config id and codes is its type, which is used only when the
            // trace has no type yet. The state becomes 101.
            trace(message).apply { if (configType == 0) configType = codes }.setState(101)
        }

        override fun reportException(code: Int, message: String, id: Int, exception: Throwable) {
            cloudConfig.logger.warn("Trace[$message]", "$id: ${exception.message}")
            // message is the config id. A nonzero code fills a missing type, and state 200 carries
            // the id argument.
            trace(message).apply { if (configType == 0 && code != 0) configType = code }.setState(200, id)
        }

        /**
         * eventName is the config id, state is the version and statusMessage is the path.
         * ConfigManager and the trace both take these, and the trace then goes to state 1.
         */
        override fun reportEventWithDetail(code: Int, eventName: String, state: Int, statusMessage: String) {
            // a removed item: its files are gone
            configManager.updateConfigVersion(eventName, state)
            trace(eventName).apply {
                configVersion = state
                configPath = statusMessage
            }.setState(1)
        }

        override fun reportMessage(identifier: String) = log(identifier)
        override fun reportTag(tag: String) = log("checking $tag")
        override fun reportStatus(statusCode: Int, message: String, httpStatusCode: Int) = log("$statusCode $message ($httpStatusCode)")
        override fun reportKeys(keys: List<String>) = log("keys $keys")
        override fun reportItems(items: List<ConfigData>) = log("items $items")
        override fun reportFailedItems(items: List<ConfigData>) = log("failed $items")

        /**
         * Plain messages go to the debug log, tagged with the product id.
         */
        private fun log(msg: String) = cloudConfig.logger.debug("DataSource($productId)", msg)
    }

    companion object {
        // the config server's signing key is not part of the app's sources
        private const val SIGNATURE_KEY = ""

        /**
         * This is the only way to build an instance, since the constructor is private.
         */
        fun create(cloudConfig: CloudConfig, productId: String, statisticRatio: Int, configManager: ConfigManager, matchConditions: MatchConditions) =
            DataSourceManager(cloudConfig, productId, statisticRatio, configManager, matchConditions)
    }
}

/*
 * Builds, caches and runs a configuration client for one product id and set of match parameters.
 * It wires a service locator, a config manager and a data source manager that load local config
 * bytes, fetch remote configs and hand out a data provider for each module. Builder.build checks
 * the product id, picks a check-update source, and reuses a live instance from the weak-reference
 * registry or constructs a new one. For a new instance it registers the default services and then
 * calls initialize, which loads local data and fetches on a background executor. isInitialized
 * gates on-demand updates, and lastRequestTime throttles manual fetches.
 */
package app.cloudconfig

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.condition.ConfigTrace
import app.condition.isEndingInOne
import app.condition.isInMidRange
import app.config.AreaCode
import app.config.BytesSupplier
import app.config.ConfigCallAdapter
import app.config.ConfigParser
import app.config.ConfigSource
import app.config.ConfigDataProvider
import app.config.Converter
import app.config.ErrorLogger
import app.config.EventListener
import app.config.ReportSink
import app.config.Reporter
import app.config.StatsEventReporter
import app.config3.AdapterDefaults
import app.config3.ConverterDefaults
import app.config3.DatabaseConfigProvider
import app.config3.FileConfigProvider
import app.config3.TraceConfigProvider
import app.config3.UrlConfigSource
import app.update.ConfigManager
import app.update.DataSourceManager
import build.ApkBuildInfo
import build.BuildKey
import build.DeviceInfo
import build.MatchConditions
import cloudconfig.api.CallAdapter
import cloudconfig.api.ServiceFactory
import app.executor.BackgroundExecutor
import app.http.HttpClient
import app.http.NetworkCallback
import app.logging.LogLevel
import app.logging.Logger
import network.NetworkReceiver
import retry.DefaultRetryPolicy
import retry.RetryPolicy
import app.util.ChannelHelper
import util.LogHelper
import app.util.ServiceUtils
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * API入口类
 */
class CloudConfig private constructor(
    // context
    val context: Context,
    // 环境
    private val apiEnv: EnvType,
    // 日志输出器
    val logger: Logger,
    // 统计采样比
    statisticRatio: Int,
    // 配置中心配置初始化状态监听器提供器
    private val providerFactory: ConfigDataProvider.DataProviderFactory<*>,
    // 实体转换器提供器
    private val entityConverterFactory: Converter.ConverterStub,
    // 实体接口适配器提供器
    private val adapterFactories: MutableList<ConfigCallAdapter.CallAdapterFactory>,
    // 本地配置数据列表
    private val localConfigs: List<BytesSupplier>,
    // 同步配置列表
    private val defaultConfigs: MutableList<Class<*>>,
    // app中配置的ProductId
    private val productId: String,
    // app中配置的配置更目录
    configRootDir: String,
    // 匹配参数
    private val matchConditions: MatchConditions,
    // fireUntilFetch 是否开启，true为开启
    val fireUntilFetched: Boolean,  //首次初始化是否阻塞，等待网上配置初始化完成后返回
    // 网络切换更新开关，为false时，网络切换时，不主动触发配置更新，反之相反。
    private val networkChangeUpdateSwitch: Boolean
) : ErrorLogger,
    Reporter {
    /**
     * 注册的实体转换器列表
     */
    private val converterFactories: List<Converter.ConverterFactory> =
        listOf(ConverterDefaults.defaultConverterFactory())

    /**
     * 业务Service接口管理器
     */
    private val serviceManager: ServiceFactory = ServiceFactory(this)

    // 服务容器
    private val serviceLocator: ServiceLocator = ServiceLocator()

    // 数据提供器
    private val dataProviders = ConcurrentHashMap<String, ConfigDataProvider<*>>()

    // 配置管理器
    private val configManager: ConfigManager = ConfigManager(
        context, apiEnv, productId, configRootDir, matchConditions.toString(), logger, networkChangeUpdateSwitch
    )

    // 具体数据源管理器
    private val dataSourceManager: DataSourceManager = DataSourceManager.create(
        this, productId, statisticRatio, configManager, matchConditions
    )

    /**
     * Stamped only after a successful fetchConfigs and 0 until then, so the first throttle check
     * always passes because current time minus 0 is far above the window.
     */
    private var lastRequestTime: Long = 0
    /**
     * With fireUntilFetched false this becomes true right after the local load; otherwise it
     * becomes true after the first network attempt, or at once when offline. compareAndSet makes
     * the later sets harmless when it is already true.
     */
    private val isInitialized: AtomicBoolean = AtomicBoolean(false)

    // 网络变化监听器
    private var mNetworkChangeReceiver: NetworkReceiver? = null

    /**
     * 初始化注册retrofit，拉取业务线数据等操作
     */
    private fun initialize() {
        // Hands this instance to the ConfigSource registered by build; if no such service is
        // registered the call is skipped.
        findService(ConfigSource::class.java)?.registerCloudConfig(this)
        LogHelper.setLogger(logger) // log redirect
        // All loading below runs off the calling thread, so build returns before local data or
        // network results exist; callers check isInitialized() to know when loading has finished.
        BackgroundExecutor.execute {

            // Only with the switch on is a connectivity receiver registered; the permission
            // argument limits delivery to broadcasters that hold CHANGE_NETWORK_STATE.
            if (networkChangeUpdateSwitch) {
                val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                mNetworkChangeReceiver = NetworkReceiver(
                    this, configManager
                )
                context.registerReceiver(
                    mNetworkChangeReceiver,
                    intentFilter,
                    android.Manifest.permission.CHANGE_NETWORK_STATE,
                    null
                )
            }
            // build always registers a RetryPolicy (DefaultRetryPolicy when none was set), so on
            // that path the policy is attached with the match parameters.
            findService(RetryPolicy::class.java)?.attach(this, context, matchConditions.toParams())

            // 注册一些默认配置
            val ids = defaultConfigs.map { getServiceInfo(it).first }
            // ids are the config ids, the first element of getServiceInfo, for each default config
            // class. The callback's first argument is ignored, and the second notifies state
            // listeners.
            dataSourceManager.load(context, localConfigs, ids) { _, stateListener ->
                if (!fireUntilFetched) {
                    // Without fireUntilFetched the instance counts as initialized before listeners
                    // are notified, so provideConfig and updateConfig work with local data only.
                    isInitialized.set(true)
                }
                // 初始化通知配置
                stateListener()

                // Online: fetch every config using the empty default key list. The instance is
                // marked initialized whether the fetch succeeds or fails.
                if (isNetworkConnected) {
                    val result = fetchConfigs()
                    isInitialized.compareAndSet(false, true)
                    logDebug(
                        "on ConfigInstance initialized , net checkUpdating ${if (result) "success" else "failed"}, and fireUntilFetched[$fireUntilFetched]\n"
                    )

                    //如果网络更新失败，则尝试执行dataSourceManager的本地更新
                    if (!result) {
                        // A failed network fetch falls back to the data source manager's own
                        // update path.
                        dataSourceManager.requestUpdate()
                    }
                } else {
                    // Offline: mark initialized immediately and let the data source manager update
                    // without a network fetch.
                    isInitialized.compareAndSet(false, true)
                    dataSourceManager.requestUpdate()
                }
            }
        }
    }

    /**
     * 触发拉取所有配置项
     */
    private fun fetchConfigs(keyList: List<String> = ArrayList()): Boolean {
        // Only a successful fetch stamps lastRequestTime, so failed attempts never start the
        // throttle window.
        val result: Boolean = dataSourceManager.fetch(context, keyList)
        if (result) {
            lastRequestTime = System.currentTimeMillis();
        }

        return result
    }

    private fun canRequestUpdate(retryState: Boolean): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Refuses when 120 000 ms or less have passed since the last successful fetch, unless
        // retryState is set. Example: success at 1 000 000, call at 1 100 000, difference 100 000
        // ≤ 120 000, so it returns false; the same call with retryState true returns true.
        if (currentTimeMillis - lastRequestTime <= 120 * 1000 && !retryState) {
            logWarning(
                "you has already requested in last 90 seconds [Gateway version checker] from CheckUpdate", "Update($productId)"
            )
            return false
        }
        return true
    }

    /**
     * Walks adapterFactories starting after skipPast and returns the first non-null adapter.
     * indexOf gives -1 for null or an absent factory, so start becomes 0. Example: factories [A,
     * B, C] with skipPast B gives start 2, so only C is tried, and a failure message lists A and B
     * as skipped and C as tried.
     */
    private fun nextCallAdapter(
        skipPast: ConfigCallAdapter.CallAdapterFactory?, returnType: Type?, annotations: Array<Annotation>?
    ): ConfigCallAdapter<*, *> {
        // Null arguments are rejected with IllegalArgumentException before any factory is asked.
        requireNotNull(returnType) { "returnType == null" }
        requireNotNull(annotations) { "annotations == null" }

        val start: Int = adapterFactories.indexOf(skipPast) + 1
        var i: Int = start
        val count: Int = adapterFactories.size
        while (i < count) {
            val adapter: ConfigCallAdapter<*, *>? = adapterFactories[i].create(returnType, annotations, this)
            if (adapter != null) {
                return adapter
            }
            i++
        }

        // No factory matched, so the error names every factory by class, split into skipped
        // (before start) and tried (from start on).
        val builder: StringBuilder = StringBuilder("Could not locate call adapter for ").append(returnType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            i = 0
            while (i < start) {
                builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
                i++
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        i = start
        val count1: Int = adapterFactories.size
        while (i < count1) {
            builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
            i++
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Works the same way as nextCallAdapter, but over converterFactories, which holds only the
     * default converter factory; the first non-null converter wins, otherwise
     * IllegalArgumentException.
     */
    private fun <In, Out> nextConverter(
        skipPast: Converter.ConverterFactory?, inType: Type, outType: Type
    ): Converter<In, Out> {
        val start: Int = converterFactories.indexOf(skipPast) + 1
        var i: Int = start
        val count: Int = converterFactories.size
        while (i < count) {
            val converter: Converter<In, Out>? = converterFactories[i].create(this, inType, outType)
            if (converter != null) {
                return converter
            }
            i++
        }

        val builder: StringBuilder = StringBuilder("Could not locate converter from ").append(inType)
            .append(" to ").append(outType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            i = 0
            while (i < start) {
                builder.append("\n   * ").append(converterFactories[i].javaClass.name)
                i++
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        i = start
        val count1: Int = converterFactories.size
        while (i < count1) {
            builder.append("\n   * ").append(converterFactories[i].javaClass.name)
            i++
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Used on the cached-instance path; a null or empty array does nothing. Otherwise the class
     * ids are registered and updateNow runs, so the network check and the throttle still apply.
     */
    private fun loadDefaultConfigs(configs: Array<out Class<*>>?) {
        if (configs.isNullOrEmpty()) {
            return
        }
        dataSourceManager.registerConfigs(configs.map { aClass -> getServiceInfo(aClass).first })
        updateNow()
    }

    /**
     * 获取指定模块的数据提供器，[newEntity]为true时重新创建并替换缓存的提供器
     *
     * @param moduleId 配置ID
     * @param type 配置类型
     */
    fun provideConfig(moduleId: String, type: Int, newEntity: Boolean = false): ConfigDataProvider<*>? {
        // Cache hit: the stored provider is returned as is unless newEntity forces a rebuild.
        if (!newEntity && dataProviders.containsKey(moduleId)) {
            return dataProviders[moduleId]
        }

        val trace: ConfigTrace = getConfigTrace(moduleId)
        // A type of 0 means unset, so only the first non-zero type sticks; a trace that already
        // has a type ignores the type passed here.
        if (trace.getType() == 0) {
            trace.setType(type)
        }

        // An update is requested only after initialization and only when the trace reports it is
        // needed; before that the call would be dropped anyway.
        if (isInitialized.get() && trace.needUpdate()) {
            updateConfig(moduleId)
        }
        // The provider receives the trace, and the listener added next forwards config id, version
        // and path to it on qualifying state changes.
        val provider: ConfigDataProvider<*> = providerFactory.create(context, trace)
        trace.addListener {
            // The provider is told only for states where isEndingInOne or isInMidRange holds. Other
            // state changes are ignored.
            if (trace.getState().isEndingInOne() || trace.getState().isInMidRange()) {
                provider.onConfigChanged(trace.getConfigId(), trace.getVersion(), trace.getPath())
            }
        }
        // The new provider is registered with the default service and then replaces any earlier
        // cache entry for moduleId.
        serviceManager.getDefaultService().registerProvider(provider)
        dataProviders[moduleId] = provider
        return provider
    }

    /**
     * Maps configType 1, 2 and 3 to DatabaseConfigProvider, TraceConfigProvider and
     * FileConfigProvider. A missing entry is also "not that class", so it is built. Example: type
     * 2 with a cached DatabaseConfigProvider calls provideConfig(id, 2, true). Any other type is
     * only logged.
     */
    open fun onConfigChecked(configType: Int, configId: String, version: Int) {
        logDebug(
            "onConfigChecked: NetWork configType:${configType}, configId:${configId}, version:${version}",
            "ConfigState"
        )
        when (configType) {
            1 -> if (dataProviders[configId] !is DatabaseConfigProvider) {
                provideConfig(configId, 1, true)
            }

            2 -> if (dataProviders[configId] !is TraceConfigProvider) {
                provideConfig(configId, 2, true)
            }

            3 -> if (dataProviders[configId] !is FileConfigProvider) {
                provideConfig(configId, 3, true)
            }

            else -> logDebug(
                "NewWork excation configType：${configType},configId:${configId},version:${version}",
                "ConfigCheck"
            )
        }
    }

    /**
     * 为指定配置项拉取配置信息
     *
     * @param configId 配置项Id
     */
    fun updateConfig(configId: String) {
        // Requests before initialization are dropped, not queued.
        if (!isInitialized.get()) {
            // 未初始化，不采取任何机制
            return
        }
        // The current connectivity is passed along so the data source manager can choose how to
        // update.
        dataSourceManager.update(context, configId, isNetworkConnected)
    }

    /**
     * 注册配置解析器
     */
    fun registerConfigParser(configParser: ConfigParser?, vararg clazz: Class<*>) {
        // A null parser, or one equal to the default parser, registers nothing.
        if (configParser == null || configParser == ConfigParser.defaultParser()) {
            return
        }
        serviceManager.registerParsers(configParser, apiEnv, logger, *clazz)
    }

    /**
     * Logging helpers send messages through this instance's logger, with a caller tag or the
     * default tag "CloudConfig".
     */
    private fun logWarning(msg: Any?, tag: String) {
        logger.warn("$tag", msg.toString())
    }

    private fun logCloudConfigWarning(msg: String) {
        logger.warn("CloudConfig", msg)
    }

    private fun logDebug(msg: Any?, tag: String = "CloudConfig") {
        logger.debug("$tag", msg.toString())
    }

    /**
     * Public entry point that starts the converter search at the first factory.
     */
    fun <In, Out> getConverter(inType: Type, outType: Type): Converter<In, Out> {
        return nextConverter(null, inType, outType)
    }

    /**
     * 寻找其他服务对象
     *
     * @param clazz 服务对象类
     *
     */
    open fun <T> findService(clazz: Class<T>): T? {
        // Returns null when nothing is registered for clazz; many callers here use ?. and skip
        // their work in that case.
        return serviceLocator.get(clazz)
    }

    /**
     * get service info
     */
    fun getServiceInfo(service: Class<*>): Pair<String, Int> {
        // The pair's first element is used in this file as the config id when loading and
        // registering configs.
        return serviceManager.parseConfig(service)
    }

    fun isInitialized(): Boolean {
        return isInitialized.get()
    }

    /**
     * 网络处于连通状态
     */
    val isNetworkConnected: Boolean
        get() {
            // Counts as disconnected when no NetworkCallback is registered; build always registers
            // one.
            val networkCallback: NetworkCallback? = findService(NetworkCallback::class.java)
            return networkCallback != null && networkCallback.isConnected
        }

    /**
     * 获取的业务Service
     *
     * @param service 业务Service接口Class
     */
    open fun <T> getProxy(service: Class<T>): T {
        return serviceManager.createProxy(service)
    }

    /**
     * Finds a parameter handler for one method parameter by delegating to the service manager.
     */
    fun <H> createParamHandler(
        method: Method,
        pos: Int,
        type: Type,
        annotations: Array<out Annotation>?,
        annotation: Annotation
    ): CallAdapter<H>? {
        return serviceManager.findAdapter(method, pos, type, annotations, annotation)
    }

    /**
     * Public entry point that starts the adapter search at the first factory.
     */
    fun getCallAdapter(returnType: Type, annotations: Array<Annotation>): ConfigCallAdapter<*, *> {
        return nextCallAdapter(null, returnType, annotations)
    }

    /**
     * 注册服务对象
     */
    open fun <T> registerService(clazz: Class<T>, impl: T) {
        // build registers all its services before initialize, because initialize looks up
        // ConfigSource, RetryPolicy and NetworkCallback.
        serviceLocator.register(clazz, impl)
    }

    /**
     * 获取[ConfigTrace] 跟踪类
     *
     * @param configId 配置ID
     */
    fun getConfigTrace(configId: String): ConfigTrace {
        // Traces come from the data source manager's state listener, keyed by config id.
        return dataSourceManager.getStateListener().trace(configId)
    }

    override fun logError(msg: String, throwable: Throwable) {
        // Errors are forwarded only if an ErrorLogger is registered; build registers one only when
        // exceptionHandler was set.
        findService(ErrorLogger::class.java)?.logError(msg, throwable)
    }

    override fun report(context: Context, categoryId: String, eventId: String, map: Map<String, String>) {
        // Events go to the registered EventListener with a fixed numeric id ahead of the category
        // and event ids.
        findService(EventListener::class.java)?.trackEvent(context, 20246, categoryId, eventId, map)
    }

    /**
     * A manual update is a non-retry canUpdate, so it is subject to the 120 000 ms throttle.
     */
    open fun updateNow(): Boolean {
        return canUpdate(false)
    }

    fun canUpdate(retryState: Boolean): Boolean {
        // Short-circuits in order: offline returns false without touching the throttle, a
        // throttled call returns false without fetching, and otherwise the result is the fetch
        // result.
        return isNetworkConnected && canRequestUpdate(retryState) && fetchConfigs()
    }

    /**
     * The same state listener that getConfigTrace uses for traces, exposed as a ReportSink.
     */
    fun getStateListener(): ReportSink {
        return dataSourceManager.getStateListener()
    }

    /**
     * Derived from the environment type; any non-release environment counts as debug.
     */
    open val isDebug: Boolean
        get() = apiEnv.isNonRelease()


    /**
     * Collects settings for build. When an instance with the same build key is still alive, most
     * of these settings are only compared and warned about, not applied.
     */
    class Builder {
        private var apiEnv: EnvType = EnvType.RELEASE // 默认正式环境
        private var logLevel: LogLevel = LogLevel.LEVEL_WARNING
        private var areaCode: AreaCode = AreaCode.CN  // 默认国内
        private var productId: String = ""
        private var productName: String = ""
        private var statisticRatio: Int = 100 //统计采样比
        private var sources: MutableList<BytesSupplier> = ArrayList()
        // Asset file names that build turns into lazily read byte suppliers appended to sources.
        private var assets: Array<String>? = null
        private var logHook: Logger.Hook? = null
        private var configParser: ConfigParser = ConfigParser.defaultParser()


        private var configClasses: Array<out Class<*>>? = null

        // 具体数据源提供器
        private var dataProviderFactory: ConfigDataProvider.DataProviderFactory<*> = ConfigDataProvider.defaultFactory

        // 实体转换器
        private var entityConverterFactory: Converter.ConverterStub = ConverterDefaults.defaultConverterStub()

        // 实体接口适配器
        private var entityAdaptFactories = mutableListOf(AdapterDefaults.defaultAdapterFactory())
        // When null, no ErrorLogger is registered and logError drops errors.
        private var exceptionHandler: ErrorLogger? = null
        private var statisticHandler: EventListener? = null
        private var httpClient: HttpClient = HttpClient.defaultClient()
        private var fireUntilFetched: Boolean = false
        // When null, build registers a DefaultRetryPolicy.
        private var mPolicy: RetryPolicy? = null
        private var networkChangeUpdateSwitch: Boolean = false

        /**
         * API 匹配条件，[ApkBuildInfo]。
         */
        private var matchParams: ApkBuildInfo = ApkBuildInfo()

        // When null, build picks a ConfigSource from the environment and area code.
        private var instance: ConfigSource? = null
        private var networkCallback: NetworkCallback = NetworkCallback.defaultCallback()

        /**
         * 设置API外部环境
         *
         * @param env [EnvType]
         */
        fun setApiEnv(env: EnvType): Builder {
            this.apiEnv = env
            // A non-release environment forces verbose logging, so a later setLogLevel call
            // overrides it: setApiEnv(non-release) followed by setLogLevel(LEVEL_WARNING) ends at
            // warning.
            if (env.isNonRelease()) {
                setLogLevel(LogLevel.LEVEL_VERBOSE)
            }
            return this
        }

        /**
         * 设置API地区
         *
         * @param areaCode [AreaCode]
         */
        fun setAreaCode(areaCode: AreaCode): Builder {
            this.areaCode = areaCode
            return this
        }

        /**
         * Please ensure Internet permission had been granted!
         *
         * fire to callback until config fetched...
         */
        fun setFireUntilFetched(): Builder {
            // Makes initialization mark the instance initialized only after the first network
            // attempt instead of right after the local load.
            fireUntilFetched = true
            return this
        }


        /**
         * 注册业务Service
         *
         * @param clazz 业务Service的Class
         */
        fun setConfigClasses(vararg clazz: Class<*>): Builder {
            // Keeps the vararg array itself; build copies it into a list for a new instance.
            this.configClasses = clazz
            return this
        }

        /**
         * 设置日志拦截器
         *
         * @param hook [Logger.Hook]
         */
        fun setLogHook(hook: Logger.Hook): Builder {
            logHook = hook
            return this
        }

        /**
         * 设置CloudConfig日志输出级别
         */
        fun setLogLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        /**
         * 设置工程的ProductId
         */
        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        /**
         * 设置自定义的API匹配条件
         *
         * @param params [ApkBuildInfo]
         */
        fun setMatchParams(params: ApkBuildInfo): Builder {
            this.matchParams = params
            return this
        }

        // An empty region is looked up through ServiceUtils; otherwise it is trimmed and
        // uppercased, so " cn " becomes "CN". adg keeps its last four digits: 123456 becomes 3456.
        // A null app id becomes an empty string.
        private fun buildMatchConditions(params: ApkBuildInfo, context: Context, logger: Logger): MatchConditions {
            val deviceInfo = DeviceInfo(context)
            val appId: String = ChannelHelper.getAppId(context) ?: ""
            return MatchConditions(
                appId,
                params.region.isEmpty()
                    .let {
                        if (it) ServiceUtils.getRegion(context, logger)
                        else params.region.trim().uppercase(Locale.getDefault())
                    },
                deviceInfo.getDeviceModel(),
                deviceInfo.getOsVersion(),
                params.buildNo,
                params.channelId,
                brand = deviceInfo.getBrand(),
                adg = params.adg % 10000,
                customParams = params.customParams.toMap()
            )
        }

        // For a reused instance, settings that differ are only logged as warnings. The log hook, a
        // custom parser and the default config classes are still applied.
        private fun checkCachedInstance(entity: CloudConfig) {
            if (apiEnv.ordinal != entity.apiEnv.ordinal) {
                entity.logCloudConfigWarning("you have set different apiEnv with same cloudInstance[$productId], current env is ${entity.apiEnv}")
            }

            if (httpClient != entity.findService(HttpClient::class.java)) {
                entity.logCloudConfigWarning("you have reset httpClient with cloudInstance[$productId]")

            }

            if (exceptionHandler != null && exceptionHandler != entity.findService(ErrorLogger::class.java)) {
                entity.logCloudConfigWarning("you have reset ExceptionHandler with cloudInstance[$productId]")
            }
            if (statisticHandler != null && statisticHandler != entity.findService(EventListener::class.java)) {
                entity.logCloudConfigWarning("you have reset StatisticHandler with cloudInstance[$productId]")
            }

            if (mPolicy != null && mPolicy != entity.findService(RetryPolicy::class.java)) {
                entity.logCloudConfigWarning("you have reset IRetryPolicy with cloudInstance[$productId]")
            }

            if (networkCallback != null && networkCallback != entity.findService(NetworkCallback::class.java)) {
                entity.logCloudConfigWarning("you have reset INetworkCallback with cloudInstance[$productId]")

            }

            if (dataProviderFactory != entity.providerFactory) {
                entity.logCloudConfigWarning("you have set different dataProviderFactory with same cloudInstance[$productId]..")
            }

            if (entityConverterFactory != entity.entityConverterFactory) {
                entity.logCloudConfigWarning("you have set different entityConverterFactory with same cloudInstance[$productId]..")
            }

            if (entityAdaptFactories != entity.adapterFactories) {
                entity.logCloudConfigWarning("you have set different entityAdaptFactories with same cloudInstance[$productId]..")
            }

            if (logHook != null) {
                entity.logger.addHook(logHook!!)
            }

            // The parser is registered only when it is custom and config classes were given.
            if (configParser != ConfigParser.defaultParser()) {
                configClasses?.takeIf { it.isNotEmpty() }?.let {
                    entity.registerConfigParser(configParser, *configClasses!!)
                }
            }
            // Registers the given classes and triggers updateNow, which obeys the network check
            // and the throttle.
            entity.loadDefaultConfigs(configClasses)
            entity.logger.info("CloudConfig", "use cached cloudConfig Instance...")
        }

        /**
         * 最终实例对象创建方法
         * 同一匹配条件与productId下复用已创建的实例
         * 当控制配置[fireUntilFetched]时，
         * 请确保已配置使用网络的权限[android.Manifest.permission.INTERNET]
         *
         * @param context [Context]
         */
        fun build(context: Context): CloudConfig {
            var logger: Logger

            // A blank product id fails with IllegalArgumentException before anything is created.
            require(productId.isNotBlank()) {
                "ensure you have set correct product id before use configs!"
            }

            // A non-release environment uses a URL source for its check-update address; release
            // uses the area code's source. This happens before the cache lookup, so a reused
            // instance ignores it.
            if (instance == null) {
                instance = if (apiEnv.isNonRelease())
                    UrlConfigSource(apiEnv.getCheckUpdateUrl())
                else
                    areaCode.newCheckUpdate()
            }

            // Each asset is opened through the application context only when readBytes is called,
            // and the whole file is read each time.
            if (assets != null) {
                sources.addAll(assets?.map { fileName ->
                    object : BytesSupplier {
                        @Throws(IOException::class)
                        override fun readBytes(): ByteArray {
                            val input = context.applicationContext.assets.open(fileName)
                            return input.readBytes().also { input.close() }
                        }
                    }
                }?.toMutableList() ?: ArrayList<BytesSupplier>())
            }
            // A fresh logger is made on every build; on the cached path it is discarded, and the
            // hook goes to the cached instance's logger instead.
            logger = Logger(logLevel, "NearX.CloudConfig($productId)")
            logHook?.let { logger.addHook(it) }
            val buildKey = matchParams.createBuildKey(productId)
            val entity = CloudConfig.registry[buildKey]?.get()
            // The weak reference can be cleared once the instance is collected; entity is then
            // null, a new instance is built and the registry entry is overwritten.
            if (CloudConfig.registry[buildKey] != null && entity != null) {
                checkCachedInstance(entity)
                return entity
            }

            val configs: MutableList<Class<*>> = configClasses?.toMutableList() ?: ArrayList()
            val configContext: Context = context.applicationContext
            val matches = buildMatchConditions(matchParams, context, logger)

            val cloudConfig = CloudConfig(
                configContext,
                apiEnv,
                logger,
                statisticRatio,
                dataProviderFactory,
                entityConverterFactory,
                entityAdaptFactories,
                sources,
                configs,
                productId,
                productName,
                matches,
                fireUntilFetched,
                networkChangeUpdateSwitch
            )
            // Registered before services and initialize, so a later build with the same key finds
            // this instance.
            registry[buildKey] = WeakReference(cloudConfig)

            ///////////////////////////////////////////////////////////////////////////
            // 校验工程的配置配置项，并注册到服务管理器中
            ///////////////////////////////////////////////////////////////////////////
            cloudConfig.registerService(
                EventListener::class.java, statisticHandler ?: StatsEventReporter(
                    context.applicationContext, logger
                )
            )

            // Statistics always get a listener (StatsEventReporter by default); an ErrorLogger is
            // registered only if one was supplied.
            exceptionHandler?.let { cloudConfig.registerService(ErrorLogger::class.java, it) }
            cloudConfig.registerService(HttpClient::class.java, httpClient)
            instance?.let { cloudConfig.registerService(ConfigSource::class.java, it) }
            val policy = mPolicy ?: DefaultRetryPolicy()
            cloudConfig.registerService(RetryPolicy::class.java, policy)
            cloudConfig.registerService(NetworkCallback::class.java, networkCallback)

            // registerConfigParser ignores the default parser, so this registers only a custom
            // parser.
            configClasses?.takeIf { it.isNotEmpty() }?.let {
                cloudConfig.registerConfigParser(configParser, *configClasses!!)
            }

            // Runs last because initialize looks up the services registered above.
            cloudConfig.initialize()
            return cloudConfig
        }
    }

    companion object {

        /**
         * Holds weak references, so the registry does not keep instances alive; entries for
         * collected instances stay until the same key is built again.
         */
        private val mInstances: Lazy<MutableMap<BuildKey, WeakReference<CloudConfig>>> =
            lazy { mutableMapOf() }

        val registry: MutableMap<BuildKey, WeakReference<CloudConfig>>
            get() = mInstances.value
    }

}

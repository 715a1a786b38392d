/*
 * Checks a server for newer versions of named configuration items, then downloads, unpacks or
 * deletes them locally. requestUpdateConfigs probes the host and, on a background thread, pairs
 * each key with its local version for requestUpdate. requestUpdate skips codes already being
 * checked, calls the checker, validates the response and passes the item list to handleUpdateList.
 * handleUpdateList compares server and local versions and calls downloadConfig, which fetches the
 * item and stores it by type. skipTypes is cleared per response and filled during downloads to
 * pick dirConfig.state, while pendingIds holds started downloads until markDownloadDone removes
 * them.
 */
package app.update

import android.content.Context
import app.condition.CheckUpdateConfigItem
import app.condition.CheckUpdateConfigResponse
import app.condition.ConfigData
import app.condition.UpdateConfigItem
import app.config.ConfigSource
import app.config.ReportSink
import app.config2.DbConfigSource
import app.config2.FileConfigSource
import app.config2.PluginExtractor
import app.config2.RemoteConfigSource
import build.DeviceInfo
import app.executor.BackgroundExecutor
import app.http.HttpClient
import app.logging.Logger
import cloud.torranor.NetworkChecker
import retry.RetryPolicy
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

class ConfigUpdateLogic(
    private val dirConfig: ConfigManager,
    private val logger: Logger,
    private val stateListener: ReportSink,
    private val httpClient: HttpClient,
    private val areaHost: ConfigSource,
    private val retryPolicy: RetryPolicy,
    private val checkUpdateRequest: UpdateChecker,
    private val signatureKey: String,
    private val logic: ConfigTaskFactory
) {
    private val tag = javaClass.simpleName
    /**
     * Codes whose download has started, guarded by lock; handleUpdateList adds them and
     * markDownloadDone removes them.
     */
    private val pendingIds = ArrayList<String>()
    /**
     * Zero-length array used only as the monitor for pendingIds.
     */
    private val lock = ByteArray(0)
    /**
     * Codes whose update check is in flight. The check-and-add in requestUpdate is synchronized on
     * this set, while the removal in its finally block relies on the set's own thread safety.
     * Nullable because configCode can be null.
     */
    private val requestingIds = CopyOnWriteArraySet<String?>()
    /**
     * Filled during one batch of downloads: 1 after a wifi-only mismatch or a failed wifi-only
     * download while on wifi, and 0 after a failure while the network type is "UNKNOWN".
     * requestUpdate clears it before each handleUpdateList run.
     */
    private val skipTypes = CopyOnWriteArraySet<Int>()

    /**
     * Reports code -8. Callers pass either the local version or the server's -1 as version.
     */
    private fun reportRemovedConfig(config: UpdateConfigItem, version: Int) {
        val msg = "后台已删除停用配置，配置项code [${config.configCode}]，配置项Version [$version]，请检查对应配置项是否正确！！"
        stateListener.reportException(config.configType ?: 0, config.configCode ?: "", -8, IllegalArgumentException(msg))
    }

    private fun reportAlreadyExists(config: UpdateConfigItem) {
        stateListener.reportException(config.configType ?: 0, config.configCode ?: "", -5, IllegalArgumentException("配置项已存在。"))
    }

    /**
     * Saves the current time as a string retry timestamp once, then reports -101 with type 0 for
     * every requested item.
     */
    private fun reportRequestError(list: List<CheckUpdateConfigItem>) {
        retryPolicy.saveRetryTime(System.currentTimeMillis().toString())
        list.forEach {
            stateListener.reportException(0, it.configCode ?: "", -101,
                IllegalStateException("配置项 ：${it.configCode} 请求检查更新出错.....")
            )
        }
    }

    private fun reportInvalidConfig(configId: String, configType: Int?) {
        val errorMsg = "非法的产品id 或 配置项code [$configId]，请检查配置后台对应配置项是否正确！！"
        logger.warn("DataSource", errorMsg)
        stateListener.reportException(configType ?: 0, configId, -2, IllegalArgumentException(errorMsg))
    }

    /**
     * Reports -11 and returns false at the first requested code missing from the response, so
     * request [a, b] with response [a] reports b. Extra codes in the response are not checked, and
     * a null or empty item list counts as a match.
     */
    private fun checkResponseMatch(willCheckList: List<CheckUpdateConfigItem>, response: CheckUpdateConfigResponse): Boolean {
        val checkedConfigCodeList = ArrayList<String>()
        val responseList = response.itemList
        if (!responseList.isNullOrEmpty()) {
            val iterator = responseList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Null response codes are stored as "", so a requested item whose code is null
                // never matches and is reported.
                checkedConfigCodeList.add(next.configCode ?: "")
            }
            willCheckList.forEach {
                if (!checkedConfigCodeList.contains(it.configCode)) {
                    stateListener.reportException(0, it.configCode ?: "", -11,
                        IllegalStateException("response config_code:$checkedConfigCodeList no match request config_code:${it.configCode}, response data:${response.itemList}")
                    )
                    return false
                }
            }
            return true
        } else {
            return true
        }
    }

    private fun requestUpdate(context: Context, list: List<CheckUpdateConfigItem>) {
        try {
            val willCheckUpdateList = ArrayList<CheckUpdateConfigItem>()
            synchronized(requestingIds) {
                // skip items whose check is already in flight
                list.forEach {
                    if (!requestingIds.contains(it.configCode)) {
                        willCheckUpdateList.add(it)
                    }
                }
                if (willCheckUpdateList.isEmpty()) {
                    return
                } else {
                    // The apply block reports each code as a tag, with null becoming "null", and
                    // yields the code itself for the set.
                    requestingIds.addAll(willCheckUpdateList.map { it.configCode.apply { stateListener.reportTag(this.toString()) } })
                }
            }
            logMessage("will checking $willCheckUpdateList", "Request")
            // Codes are released as soon as the call returns or throws, before the response is
            // checked. A later call can therefore request them again even when this response is
            // rejected.
            val response = try {
                checkUpdateRequest.checkUpdate(areaHost.getConfigId(), willCheckUpdateList, dirConfig.getConditionsDimen())
            } finally {
                requestingIds.removeAll(willCheckUpdateList.map { it.configCode })
            }
            // On a mismatch nothing else happens: no retry time is saved and state is left
            // unchanged.
            if (checkResponseMatch(willCheckUpdateList, response)) {
                // Any error code other than 200, including null, is treated as a failed request
                // for every item.
                if (response.errorCode == null || response.errorCode != 200) {
                    logMessage("request failed, errorCode is ${response.errorCode}. please check network , request params or server response", "Request")
                    reportRequestError(willCheckUpdateList)
                } else {
                    val responseData = response.itemList
                    if (!responseData.isNullOrEmpty()) {
                        // The list is applied only when productMaxVersion is positive.
                        if (response.productMaxVersion != null && (response.productMaxVersion ?: -1) > 0) {
                            skipTypes.clear()
                            val handleRet = handleUpdateList(context, responseData)
                            // handleRet is also true when no item needed a download. Only in that
                            // case, or when every download succeeded, are the product version
                            // stored, state set to -1 and retries reset.
                            if (handleRet) {
                                val version = response.productMaxVersion
                                if (version != null) {
                                    dirConfig.updateProductVersion(version)
                                }
                                dirConfig.state = -1
                                retryPolicy.resetRetry()
                            } else {
                                // State 1 is chosen when a wifi restriction blocked or broke a
                                // download, and 0 otherwise.
                                if (skipTypes.contains(1)) {
                                    dirConfig.state = 1
                                } else {
                                    dirConfig.state = 0
                                }
                                // The retry time is saved unless the state is 1 and
                                // networkChangeUpdateSwitch is on.
                                if (dirConfig.state != 1 || !dirConfig.networkChangeUpdateSwitch) {
                                    retryPolicy.saveRetryTime(System.currentTimeMillis().toString())
                                }
                            }
                            // Runs whatever handleRet was, passing every returned item with null
                            // fields replaced by "", 0 and 0.
                            dirConfig.cleanupOtherConditions(responseData.map { ConfigData(it.configCode ?: "", it.configType ?: 0, it.version ?: 0) })
                        } else {
                            logMessage("unavailable checkUpdate Request, maxVersion is 0", "Request")

                            // With no usable max version, only items whose version is 0 or less
                            // (null counts as -1) are reported as invalid. Positive ones are
                            // ignored.
                            responseData.filter { (it.version ?: -1) <= 0 }.forEach {
                                reportInvalidConfig(it.configCode ?: "", it.configType)
                            }
                        }
                    } else {
                        logMessage("config update list is empty, need not to pull new configs", "Request")
                        // An empty item list is reported as a request error, yet a positive max
                        // version is still stored.
                        reportRequestError(willCheckUpdateList)
                        response.productMaxVersion?.let {
                            if (it > 0) {
                                dirConfig.updateProductVersion(it)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception is logged and handed to logic.logError, not rethrown, since this runs
            // on the background executor.
            logMessage("checkUpdateRequest failed, reason is $ex", "Request")
            logic.logError(ex.message ?: "", ex)
        }
    }

    /**
     * Returns task.isSuccess() once the pipeline ends, or false straight away on a wifi mismatch.
     * The task is created first so that case can still carry error code -12.
     */
    private fun downloadConfig(context: Context, config: UpdateConfigItem): Boolean {
        val networkType = DeviceInfo.getNetworkType(context)
        val task = logic.createConfigTask(config)
        val downTag = "Down[${config.configCode}]"
        logMessage("检查网络状态: 当前为「${if (config.networkType == 1) "仅Wifi下载" else "有网络均可下载"}」", downTag)
        // wifi-only item while the device is not on wifi
        if (config.networkType == 1 && (config.networkType != 1 || networkType != "WIFI")) {
            skipTypes.add(1)
            task.errorCode = -12
            stateListener.reportException(config.configType
                ?: 0, config.configCode ?: "", task.errorCode, IllegalStateException("当前设备网络类型 [$networkType] 与下载配置项：${config.configCode} 设置网络类型 [WIFI] 不匹配 ,请检查当前设置网络..."))
            return false
        } else {
            var exception: Throwable? = null
            var success = false
            try {
                // The retry count is narrowed to Int for the downloader.
                val downloader = RemoteConfigSource(dirConfig, httpClient, task, config, signatureKey, retryPolicy.getRetryCount().toInt())
                val downloadRet = downloader.read()
                if (downloadRet.isSuccess) {
                    logMessage("配置项 [${downloadRet.configData?.configId}]下载校验成功，文件目录为: ${downloadRet.filePath}", downTag)
                    val configType = config.configType
                    // Type 2 goes to files, 1 to the database and 3 to the plugin directory. Any
                    // other type is only logged, and the result then depends on the task's own
                    // state.
                    if (configType != null && configType == 2) {
                        logMessage("解压配置项[${downloadRet.configData?.configId}] 并存放至文件目录", downTag)
                        FileConfigSource(dirConfig, downloadRet, task).read()
                    } else if (configType != null && configType == 1) {
                        logMessage("解压配置项[${downloadRet.configData?.configId}] 并存放至 数据库", downTag)
                        DbConfigSource(dirConfig, downloadRet, task).read()
                    } else if (configType != null && configType == 3) {
                        logMessage("解压配置项[${downloadRet.configData?.configId}] 存放至插件包目录", downTag)
                        PluginExtractor(dirConfig, downloadRet, task).extract()
                    } else {
                        logMessage("未知的配置项${downloadRet.configData?.configId}]，解压失败", downTag)
                    }
                } else {
                    logMessage("配置项 [${downloadRet.configData?.configId}] 下载失败...", downTag)
                }
                // Success is read from the task, so a failure in the storing step also counts as a
                // failed download.
                success = task.isSuccess()
            } catch (ex: Throwable) {
                exception = ex
            } finally {
                // The nested try/finally runs the failure report and the report params even if
                // handleException throws. That exception then leaves this method and is caught in
                // requestUpdate.
                try {
                    if (exception != null) {
                        task.handleException(exception)
                    }
                } finally {
                    if (!task.isSuccess()) {
                        stateListener.reportException(config.configType
                            ?: 0, config.configCode ?: "", task.errorCode, IllegalStateException("下载失败异常配置项：${config.configCode}, 错误信息 ：message-> ${task.errorMessage}"))
                        // The network is read again after a failure. "UNKNOWN" adds 0, and wifi
                        // with a wifi-only item adds 1, which makes requestUpdate set state 1.
                        val currentNetwork = DeviceInfo.getNetworkType(context)
                        logMessage("cloudConfig:[${config.configCode}].... 下载失败了,当前网络状态：$currentNetwork", downTag)
                        if (currentNetwork == "UNKNOWN") {
                            skipTypes.add(0)
                        }
                        if (currentNetwork == "WIFI" && config.networkType == 1) {
                            skipTypes.add(1)
                        }
                    }
                    // Report params are sent after success and after failure whenever they are
                    // non-null.
                    task.getReportParams(context)?.let {
                        logic.report(context, "10010", "10011", it)
                    }
                }
            }
            return success
        }
    }

    /**
     * Returns the AND of all download results, so items that need no download never make it false.
     * Examples: local 3 and server 5 downloads; local 5 and server 5 reports -5; local 7 and
     * server 5 reports -8 with 7 for type 3 and -5 otherwise.
     */
    private fun handleUpdateList(context: Context, updateList: List<UpdateConfigItem>): Boolean {
        val iterator = updateList.iterator()
        var ret = true
        while (iterator.hasNext()) {
            val next = iterator.next()
            val version = next.version ?: 0
            // A null code gives local version -1, so any positive server version leads to a
            // download.
            val localVersion = next.configCode?.let { getLocalVersion(it) } ?: -1
            val cfgCode = next.configCode ?: ""
            val cfgType = next.configType ?: 0
            if (version > 0) {
                if (localVersion == version) {
                    reportAlreadyExists(next)
                } else if (localVersion > version) {
                    if (next.configType == null || next.configType != 3) {
                        reportAlreadyExists(next)
                    } else {
                        reportRemovedConfig(next, localVersion)
                    }
                } else {
                    logMessage("start download ConfigItem: $next", "Down[${next.configCode}]")
                    stateListener.reportCode(cfgType, cfgCode, version)
                    // The code is added to pendingIds before the download starts.
                    synchronized(lock) {
                        pendingIds.add(cfgCode)
                    }
                    // The infix and does not short-circuit, so later items still download after an
                    // earlier one failed.
                    ret = ret and downloadConfig(context, next)
                }
            } else if (version == -1) {
                // For types other than 3, version -1 deletes the files resolved for the local
                // version. If that path is absent, it reports -8 with -1 instead. Type 3 only
                // reports -8 with the local version.
                if (next.configType == null || next.configType != 3) {
                    val resolveConfig = dirConfig.resolveConfig(cfgCode, getLocalVersion(cfgCode), cfgType)
                    val deleteFile = File(resolveConfig)
                    if (deleteFile.exists()) {
                        dirConfig.deleteConfigFiles(cfgCode, cfgType, deleteFile)
                        logMessage("start delete local ConfigItem: $deleteFile", "Clean")
                        stateListener.reportEventWithDetail(cfgType, cfgCode, version, deleteFile.path)
                    } else {
                        logMessage("unavailable module was found $cfgCode", "Clean")
                        reportRemovedConfig(next, version)
                    }
                } else {
                    reportRemovedConfig(next, localVersion)
                }
            } else if (version == -2) {
                reportInvalidConfig(cfgCode, next.configType)
            } else if (version == 0) {
                val msg = "后台已停用配置，配置项code [$cfgCode]，请检查对应配置项是否正确！！"
                logger.error("DataSource", msg)
                stateListener.reportException(cfgType, cfgCode, -3, IllegalArgumentException(msg))
            }
        }
        return ret
    }

    /**
     * Removes one occurrence of configId from pendingIds under lock. type and version do not
     * affect the result.
     */
    fun markDownloadDone(configId: String, type: Int, version: Int) {
        synchronized(lock) {
            if (pendingIds.contains(configId)) {
                pendingIds.remove(configId)
            }
        }
    }

    /**
     * Returns true in both branches. When the host is unreachable no check is scheduled; otherwise
     * the check runs later on BackgroundExecutor.
     */
    fun requestUpdateConfigs(context: Context, keyList: List<String>): Boolean {
        val fullUrl = areaHost.getConfigId()
        logMessage("正在请求更新 方法：requestUpdateConfigs  请求Host ： " + fullUrl + " " + "  ", tag)
        val hostReachable = NetworkChecker.instance.isHostReachable(fullUrl)
        if (!hostReachable) {
            return true
        } else {
            BackgroundExecutor.execute(Runnable {
                // Null or empty keys are dropped, and each remaining key is paired with its
                // current local version.
                val checkedKeyList = keyList.filter { !it.isNullOrEmpty() }.map { CheckUpdateConfigItem(it, getLocalVersion(it)) }
                requestUpdate(context, checkedKeyList)
            })
            return true
        }
    }

    /**
     * Version lookup is delegated to dirConfig by code.
     */
    private fun getLocalVersion(name: String): Int {
        return dirConfig.getConfigVersion(name)
    }

    private fun logMessage(message: Any?, tag: String) {
        logger.debug(tag, message.toString())
    }
}

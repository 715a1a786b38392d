/*
 * Manages local storage of cloud config data for one product key (product id, channel, and a test
 * suffix outside release) and one conditions tag (a hash of the conditions string). Lazy
 * properties build the directory tree on first access: the config dir, then the per-conditions
 * dir, then its files and temp subdirectories. They also set the database name prefix and a
 * SharedPreferences file that holds version numbers and loaded flags. listLocalConfigs scans files
 * and databases and keeps the newest version per id, deleting the older ones.
 * cleanupOtherConditions removes data left by other conditions tags, and resolveConfig maps id,
 * version and type to a storage path.
 */
package app.update

import android.content.Context
import android.content.SharedPreferences
import app.cloudconfig.EnvType
import app.condition.ConfigData
import app.logging.Logger
import app.util.ChannelHelper
import app.util.ServiceUtils
import java.io.File
import java.io.FileFilter
import java.util.UUID

class ConfigManager(
        private val context: Context, env: EnvType, productId: String, configRootDir: String,
        conditions: String, private val logger: Logger?, val networkChangeUpdateSwitch: Boolean
) : app.config.ConfigProvider {
    /**
     * Lazy, so prefsName (declared further down) is already initialised when this first runs.
     */
    private val prefs by lazy<SharedPreferences> {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    private val sharedPrefsDir by lazy {
        File(context.dataDir, "shared_prefs")
    }

    /**
     * Starts with "Nearx", which is what cleanupOtherConditions relies on to spot sibling
     * conditions directories.
     */
    private val conditionsTag = "Nearx" + ServiceUtils.hash(conditions)

    /**
     * For example, productId "abc" with no channel in a non-release env gives "abc_app_test".
     */
    private val productKey = productId + "_" + (ChannelHelper.getChannel(context)
            ?: "app") + (if (env.isNonRelease()) "_test" else "")

    /**
     * Database names are this prefix followed by "<configId>@<version>".
     */
    private val databasePrefix = "Nearx_${productKey}_${conditionsTag}_"

    /**
     * When the custom root cannot be created, this falls back to the app-private dir so later
     * paths still resolve.
     */
    private val configDir by lazy {
        if (configRootDir.isNotEmpty()) {
            //  不使用默认的目录
            File("$configRootDir${File.separator}$productKey").let {
                if (!it.exists()) {
                    // 目录不存在
                    if (!it.mkdirs()) {
                        // 目录创建失败，使用默认的目录
                        logEvent("create Dir[$it] failed.., use Default Dir")
                        context.getDir(productKey, Context.MODE_PRIVATE)
                    } else it
                } else {
                    it
                }
            }
        } else {
            context.getDir(productKey, Context.MODE_PRIVATE)
        }
    }

    private val prefsName = "CloudConfig@" + "Nearx_${ServiceUtils.hash(productKey)}_$conditionsTag"

    private val conditionDir by lazy {
        File(configDir.toString() + File.separator + conditionsTag).also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    }

    private val filesDir by lazy {
        File(conditionDir.toString() + File.separator + "files").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    }

    var state = -2

    private val tempDir by lazy {
        File(conditionDir.toString() + File.separator + "temp").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    /**
     * Checks existence on every call, unlike a lazy value, so a temp path is still usable if the
     * directory was removed after first use.
     */
    private fun ensureTempDir() = File(conditionDir.toString() + File.separator + "temp").also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }

    /**
     * Merges one on-disk entry into list by config id. A newer version deletes the older source
     * and is inserted at index 0. The stale entry stays in the list, but listLocalConfigs keeps
     * only the first per id. Example: list [(a,3)] and file a@5 gives [(a,5),(a,3)], which filters
     * to (a,5). An equal or lower version deletes the incoming file instead.
     */
    private fun mergeConfigFile(type: Int, list: MutableList<ConfigData>, file: File) {
        val partData = parseConfigName(type, file)
        val find = list.find { partData.first == it.configId } //在Data中找列表中的配置名字是否存在
        if (find != null) { //在Data中找列表中的配置名字存在
            if (find.configVersion < partData.second) { //比较version版本号 大小  传进来的file的版本大，把它加入这条配置中
                // Rebuilds the path of the older version of the same type so it can be deleted.
                val dataSource = File(resolveConfig(partData.first, find.configVersion, type))
                deleteConfig(type, dataSource)
                logEvent("delete old data source($type): $dataSource")
                list.add(0, ConfigData(partData.first, type, partData.second)) //最后的version大，加入到这个configid的列表中
            } else { //比较version版本号 大小  传进来的file的版本小，这份配置可以删除
                logEvent("delete old data source($type): $find")
                deleteConfig(type, file)
            }
        } else {
            list.add(ConfigData(partData.first, type, partData.second))
        }
    }

    /**
     * Preference keys used here are configId for its version, "<configId>_<version>" for loaded
     * flags, plus "ConditionsDimen" and "ProductVersion".
     */
    fun getConfigVersion(configId: String, defaultVersion: Int = 0): Int {
        return prefs.getInt(configId, defaultVersion)
    }

    fun updateConfigVersion(configId: String, versionCode: Int) {
        prefs.edit().putInt(configId, versionCode).apply()
    }
    
    /**
     * 获取条件维度
     */
    fun getConditionsDimen(): Int {
        // Returns 0 when the key has never been written.
        return prefs.getInt("ConditionsDimen", 0)
    }

    fun updateProductVersion(productMaxVersion: Int) {
        prefs.edit().putInt("ProductVersion", productMaxVersion).apply()
        logEvent("update product version. {ProductVersion -> $productMaxVersion}", "DataSource")
    }

    fun isConfigLoaded(configId: String, configVersion: Int): Boolean {
        return prefs.getBoolean("${configId}_$configVersion", false)
    }

    fun markConfigLoaded(configId: String, configVersion: Int) {
        prefs.edit().putBoolean("${configId}_$configVersion", true).apply()
    }

    fun listLocalConfigs(): List<ConfigData> {
        val dataSources = mutableListOf<ConfigData>()
        // Entries that are regular files become type 2 and directories become type 3. If listFiles
        // returns null, nothing is added.
        filesDir.listFiles(FileFilter { file -> configNameRegex.matches(file.name) })?.forEach {
            logEvent(">> local cached fileConfig is $it")
            if (it.isFile) {
                /**
                 *   type  配置为  File
                 **/
                mergeConfigFile(2, dataSources, it)
            } else {
                /**
                 *   type  配置为  Files
                 **/
                mergeConfigFile(3, dataSources, it)
            }
        }
        context.databaseList().filter {
            it.matches(Regex("^$databasePrefix\\S+@\\d+$"))
        }.forEach {
            logEvent(">> find local config database is [$it]")
            // File only carries the database name here; parseConfigName strips databasePrefix from
            // it.
            mergeConfigFile(1, dataSources, File(it))
        }
        val unique = HashSet<String>()
        // HashSet.add returns false for repeats, so only the first entry per configId survives.
        return dataSources.filterTo(ArrayList()) { unique.add(it.configId) }
    }

    private fun parseConfigName(type: Int, config: File) = config.name.run {
        val prefix = if (type == 2 || type == 3) "Nearx_" else databasePrefix
        // Example: "Nearx_foo@7" with prefix "Nearx_" gives ("foo", 7). A non-numeric version
        // becomes 0.
        substring(prefix.length).split("@").run { first() to (last().toIntOrNull() ?: 0) }  //第一个是配置名字  第二个是配置版本
    }

    private fun clearPrefs(prefsName: String) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().run {
            clear() //清除所有
            // commit writes synchronously, so the clear has finished before the caller deletes the
            // file.
            commit()
        }
    }

    private fun deleteConfig(type: Int, file: File) {
        if (type == 1)
            // Databases are removed through Context by name; files and directories are deleted
            // recursively.
            context.deleteDatabase(file.name)
        else
            deleteRecursively(file)
    }

    private fun deleteRecursively(file: File) {
        // Children are deleted first because a non-empty directory cannot be deleted.
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                deleteRecursively(it)
            }
        }
        file.delete()
    }

    /**
     * 删除指定configId 其他版本的配置文件
     */
    fun deleteConfigFiles(configId: String, configType: Int, configFile: File) {
        if (configType == 1) {
            // Matches every version of configId, including the one named by configFile.
            context.databaseList().filter { it.matches(Regex("^$databasePrefix$configId@\\d+$")) }.forEach { old ->
                context.deleteDatabase(old)
                logEvent("delete old data source($configType): $old")
            }
        } else {
            configFile.parentFile?.listFiles { _, name -> name.matches(Regex("^Nearx_${configId}@\\d+$")) }?.forEach {
                deleteRecursively(it)
                logEvent("delete old data source($configType): $it")
            }
        }
        // Drops the stored version for configId too.
        prefs.edit().remove(configId).apply()
    }

    private fun removeOtherConditions(configDatas: List<ConfigData>, config: Any) {
        // A String is a database name, which getDatabasePath turns into a File so parseConfigName
        // can read its name.
        val parts = if (config is String) parseConfigName(1, context.getDatabasePath(config)) else parseConfigName(2, config as File)
        configDatas.filter { it.configId == parts.first }.forEach {
            // Deletes the entry only when a known config shares its id but has a different
            // version.
            if (it.configVersion != parts.second) {
                logEvent("delete other conditions data source: $config")
                if (config is String) context.deleteDatabase(config) else deleteRecursively(config as File)
            }
        }
    }

    /**
     * 清理其他条件的配置
     */
    fun cleanupOtherConditions(configDatas: List<ConfigData>) {
        // Removes sibling conditions directories whose names start with "Nearx" other than the
        // current tag.
        configDir.listFiles()
                .filter { it.name.startsWith("Nearx") && it.name != conditionsTag }
                .forEach {
                    logEvent("delete other conditions file source: $it")
                    deleteRecursively(it)
                }

        filesDir.listFiles()?.forEach {
            removeOtherConditions(configDatas, it)
        }

        context.databaseList()
                .filter {
                    // Taken together, this selects every database of this product key, whatever
                    // its conditions tag.
                    it.matches(Regex("Nearx_${productKey}_\\S+@\\d+$")) &&
                            (it.matches(Regex("^$databasePrefix\\S+@\\d+$")) ||
                                    !it.matches(Regex("^$databasePrefix\\S+@\\d+$")))
                }.forEach {
                    removeOtherConditions(configDatas, it)
                }

        // Same product hash but a different conditions tag. The prefs are cleared through the API
        // before the XML file is deleted.
        sharedPrefsDir.listFiles { _, name ->
            name.startsWith("CloudConfig@Nearx_${ServiceUtils.hash(productKey)}_") && name != "$prefsName.xml"
        }?.forEach {
            logEvent("delete other conditions sharedPreference: $it")
            clearPrefs(it.nameWithoutExtension)
            it.delete()
        }
    }

    // configType: 1 数据库，2 文件，3 目录，其他为临时文件
    override fun resolveConfig(configId: String, configVersion: Int, configType: Int, fileName: String): String {
        val filePrefix = "$configId@${configVersion}"
        return when (configType) {
            1 -> context.getDatabasePath(databasePrefix + filePrefix).absolutePath
            2 -> filesDir.toString() + File.separator + "Nearx_$filePrefix"
            3 -> filesDir.toString() + File.separator + File.separator + "Nearx_${filePrefix}"
            else -> ensureTempDir().toString() + File.separator + "Nearx_${filePrefix}_" + UUID.randomUUID() + "_" + fileName
        }
    }

    /**
     * Does nothing when no logger was supplied.
     */
    private fun logEvent(message: String, tag: String = "DirData") {
        logger?.log(tag, message)
    }

    companion object {
        /**
         * Matches the "Nearx_<id>@<version>" names resolveConfig builds for types 2 and 3, as long
         * as the id uses only these characters.
         */
        private val configNameRegex = Regex("^Nearx_[A-Za-z0-9_-]+@\\d+$")
    }
}

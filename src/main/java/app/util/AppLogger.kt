/*
 * Wraps Timber in static logging calls that put "Community/" in front of each tag. Tag-only calls
 * pass through the String extension helpers into log(), which drops any priority below the
 * threshold. Calls that carry a throwable take a separate path so the stack trace reaches Timber.
 * The DebugTree is planted the first time the object is used, so callers need no setup. logVersion
 * writes a version tag that is built from the package info and then cached.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import timber.log.Timber

object AppLogger {
    private var versionTag: String = ""
    /**
     * Compared with android.util.Log priorities. 5 is Log.WARN, so debug and info calls are
     * dropped: debugWithTag passes 3, and 3 < 5 returns early.
     */
    private val level = 5
    init{
        Timber.plant(Timber.DebugTree())
    }

    /**
     * Checks the threshold against ERROR rather than a passed priority, and hands the throwable to
     * Timber so its stack trace is logged.
     */
    private fun Throwable.logE(message:String, tag:String){
        if (level <= Log.ERROR) Timber.tag("Community/$tag").e(this, message)
    }

    /**
     * After the first success this is cached as "Community_<versionName>_RELEASE", or as
     * "_RELEASE" when versionName is empty. A null context or a failed lookup leaves the cache
     * empty, so a later call retries.
     */
    @JvmStatic
    private fun getVersionTag(context: Context?): String {
        if (context == null) {
            return ""
        }
        if (TextUtils.isEmpty(versionTag)) {
            val packageManager = context.packageManager
            val sb = StringBuilder()
            if (packageManager != null) {
                try {
                    val version = packageManager.getPackageInfo(context.packageName, 0).versionName
                    if (!TextUtils.isEmpty(version)) {
                        sb.append("Community")
                        sb.append("_")
                        sb.append(version)
                    }
                    sb.append("_")
                    sb.append("RELEASE")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            versionTag = sb.toString()
        }
        return versionTag
    }

    private fun log(priority: Int, tag: String, msg:String){
        if (priority < level) return
        val logger = Timber.tag("Community/$tag")
        when (priority) {
            Log.VERBOSE -> logger.v(msg)
            Log.DEBUG -> logger.d(msg)
            Log.INFO -> logger.i(msg)
            Log.WARN -> logger.w(msg)
            Log.ERROR -> logger.e(msg)
            else -> {}
        }
    }
    @JvmStatic
    fun debug(message: String) = "".logD(message)
    @JvmStatic
    fun debugWithTag(tag: String, message: String) = tag.logD(message)
    @JvmStatic
    fun errorWithTag(tag: String, message: String) = tag.logE(message)
    @JvmStatic
    fun infoWithTag(tag: String, message: String) = tag.logI(message)
    @JvmStatic
    @JvmOverloads
    fun errorWithThrowable(tag: String, message: String? = null, e: Throwable){
        e.logE(message.orEmpty(),tag)
    }
    @JvmStatic
    fun warnWithTag(tag: String, message: String) = tag.logW(message)
    @JvmStatic
    fun d(tag: String, message: String) = tag.logD(message)
    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String?, throwable: Throwable? = null) =
        if (throwable != null) throwable.logE(message.orEmpty(), tag) else tag.logE(message.orEmpty())
    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)
    @JvmStatic
    fun logException(tag: String, message: String?, throwable: Throwable) = error(tag, message, throwable)
    @JvmStatic
    fun printException(tag: String, message: String?, throwable: Throwable) = error(tag, message, throwable)
    /**
     * Goes straight to Timber at error level, so the version line is written whatever the
     * threshold.
     */
    @JvmStatic
    fun logVersion(context: Context) = Timber.tag("Community").e(getVersionTag(context))


    private fun String.logD(message: String) = log(Log.DEBUG, this, message)
    private fun String.logE(message: String) = log(Log.ERROR, this, message)
    private fun String.logI(message: String) = log(Log.INFO, this, message)
    private fun String.logW(message: String) = log(Log.WARN, this, message)
}

/*
 * Reads facts about packages through PackageManager: the host app's manifest meta-data, label,
 * package name, version code and debuggable flag, plus whether other packages are installed and
 * their versions. Each method does its own lookup and keeps no state, so every result reflects the
 * moment of the call and the calls can be made in any order. Failures become fallback values
 * instead of exceptions: null for strings, -1 for integer meta-data, 0 for version codes and false
 * for presence checks, most of them logged.
 */
package com.ixlalor.community.jsbridge.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import app.util.AppLogger

@Suppress("DEPRECATION")
object ApkInfoHelper {

    private const val TAG = "ApkInfoHelper"

    @SuppressLint("WrongConstant")
    fun getAppCode(context: Context): String? {
        val pm = context.packageManager
        return try {
            var info: ApplicationInfo =
                pm.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val value: Any? =
                info.metaData.getInt("OPPO_APPCODE")
            value.toString()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "getAppCode error", e)
            null
        }
    }

    fun getAppFormatVersion(context: Context?): String {
        return StringBuilder().toString()
    }

    @SuppressLint("WrongConstant")
    fun getAppIntMetaData(context: Context?, key: String?): Int {
        var metaDataInt: Int
        if (context == null || TextUtils.isEmpty(key)) {
            return -1
        }
        try {
            val pm = context.packageManager
            val applicationInfo = pm.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            metaDataInt = -1
            if (applicationInfo != null) {
                val obj: Any? = applicationInfo.metaData
                if (obj != null) {
                    val any = applicationInfo.metaData[key]
                    if (any is Int) {
                        metaDataInt = any
                    } else {
                        metaDataInt = applicationInfo.metaData.getFloat(key, -1.0f).toInt()
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            metaDataInt = -1
            e.printStackTrace()
        }

        return metaDataInt
    }

    @SuppressLint("WrongConstant")
    fun getAppMetaData(context: Context?, key: String?): String? {
        var value: String? = null
        if (context == null || TextUtils.isEmpty(key)) {
            return null
        }
        try {
            val pm = context.packageManager
            val applicationInfo = pm.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            if (applicationInfo != null && applicationInfo.metaData != null) {
                value = applicationInfo.metaData.getString(key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Resolves the label through its resource id. Only NameNotFoundException becomes null; other
     * failures, such as a label that has no resource id, reach the caller.
     */
    fun getAppName(context: Context): String? {
        var applicationName: String?
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            applicationName = context.resources.getString(labelRes)
        } catch (e: PackageManager.NameNotFoundException) {
            applicationName = null
            e.printStackTrace()
        }
        return applicationName
    }

    fun getPackageName(context: Context): String? {
        val pm = context.packageManager
        val packageName: String
        try {
            val info = pm.getPackageInfo(context.packageName, 0)
            packageName = info.packageName
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(
                TAG,
                "getPackageName error",
                e
            )
            return null
        }

        return packageName
    }

    /**
     * Counts how many names in the list resolve to an installed package through hasAPK. An empty
     * list gives 0, and a name that appears twice is counted twice.
     */
    fun getPackageNumber(context: Context, packageList: List<String>): Int {
        var count = 0
        for (packageName: String in packageList) {
            if (hasAPK(context, packageName)) {
                count++
            }
        }
        return count
    }

    /**
     * Reads the deprecated int versionCode of the host package; 0 means the lookup failed.
     */
    fun getVersionCode(context: Context): Int {
        val pm = context.packageManager
        val versionCode: Int
        try {
            val info = pm.getPackageInfo(context.packageName, 0)
            versionCode = info.versionCode
        } catch (e: java.lang.Exception) {
            AppLogger.errorWithThrowable(
                TAG,
                "getVersionName error",
                e
            )
            return 0
        }

        return versionCode
    }

    fun getVersionName(context: Context, pkgName: String): String? {
        val pm = context.packageManager
        val versionName: String?
        try {
            val info = pm.getPackageInfo(pkgName, 0)
            versionName = info.versionName
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(
                TAG,
                "getVersionName error",
                e
            )
            return null
        }
        return versionName
    }

    @SuppressLint("WrongConstant")
    fun hasAPK(context: Context, packageName: String?): Boolean {
        try {
            val pm: PackageManager = context.packageManager
            pm.getPackageInfo(packageName!!, 1)
            return true
        } catch (oe: Exception) {
            return false
        }
    }

    fun isDebugMode(context: Context): Boolean {
        return try {
            // Masks the debuggable bit out of the flags. Kotlin applies the infix and before the
            // comparison, so any nonzero result means debuggable.
            0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断app是否安装
     */
    fun isInstallApp(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A failed lookup leaves applicationInfo null, so a missing package and any other error
        // both read as false.
        return applicationInfo != null
    }

    /**
     * Performs the same version-code lookup for any package. It returns 0 for a missing package
     * and for other errors alike, so callers cannot tell the two apart.
     */
    fun getVersionCode(context: Context, packageName: String): Int {
        val pm: PackageManager = context.packageManager
        return try {
            pm.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(
                TAG,
                "getVersionCode error",
                e
            )
            0
        }
    }

}

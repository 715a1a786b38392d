/*
 * Describes a server-side APK update and handles its download, checking and cleanup in the app
 * cache directory. Downloads are named as the package name, an underscore, versionCode and .apk,
 * which is the shape clearOldDownloads matches. So cached files older than the installed version
 * are removed and newer ones stay. downloadTo reuses a cached file whose SHA-256 matches, or else
 * streams and hashes the response and reports the outcome through DownloadCallbacks.
 */
package app.update2

import android.app.Activity
import android.os.SystemClock
import app.base.BaseApp
import app.repo.ProfileRepository
import app.util.PackageInstaller
import app.util.verifySHA256
import app.util.versionCode
import com.ixlalor.community.profile.R
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import network.error.ApiException
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.HashingSource
import okio.buffer
import okio.sink
import java.io.File

/**
 * 版本信息类，包含应用版本相关的信息
 *
 * @property versionName 版本名称（显示用）
 * @property versionCode 版本代码（用于版本比较）
 * @property url 更新包下载地址
 * @property apkHashCode APK文件的SHA256哈希值，用于校验文件完整性
 * @property fileSize APK文件大小（字节）
 * @property startElapsedTime 记录的系统时间，用于有效期判断
 */
data class VersionInfo(
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("url") val url: String,
    @SerializedName("versionCode") val versionCode: Long,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("hashCode") val apkHashCode: String,
) {
    // 记录的系统时间，用于有效期判断
    var startElapsedTime: Long = 0

    companion object {

        /**
         * 清理旧的APK文件
         */
        fun clearOldDownloads() {
            // Only the entry name decides whether a cache entry is a leftover APK.
            fun isOutdatedApk(file: File, name: String): Boolean {
                val packageName = BaseApp.getInstance().packageName
                // 使用Regex判断文件是否匹配格式，并尝试提取版本号
                val regex = Regex("${packageName}_(\\d+).apk")
                // A parsed version counts as outdated only below the installed versionCode. An
                // unknown installed code becomes Long.MAX_VALUE, so every versioned file then
                // counts as outdated. Example: with 120 installed, <package>_118.apk is deleted
                // and <package>_120.apk is kept.
                return regex.find(name)
                    ?.groupValues
                    ?.getOrNull(1)
                    ?.toLongOrNull()
                    ?.let { version ->
                        version < BaseApp.getInstance().versionCode() ?: Long.MAX_VALUE
                    }
                    ?: regex.matches(name)
            }

            // 遍历缓存目录下的APK文件，删除旧的下载文件
            BaseApp.getInstance().cacheDir.listFiles { dir, name ->
                isOutdatedApk(dir, name)
            }?.filter { it.isFile }?.forEach { file ->
                try {
                    // Delete failures are ignored, so one stuck file does not stop the rest.
                    file.absoluteFile.delete()
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }

        /**
         * 安装APK文件
         *
         * @param activity 当前Activity
         * @param file APK文件对象
         */
        fun installApk(activity: Activity, file: File) {
            PackageInstaller.installApk(activity, file)
        }
    }

    /**
     * 是否比当前安装的版本更新，且记录时间距今未超过 [timeout]
     */
    fun isUpdateAvailable(timeout: Long = Long.MAX_VALUE): Boolean {
        // An unknown installed code becomes Long.MAX_VALUE, so no update is reported in that case.
        // While startElapsedTime stays 0, the age is the time since boot.
        return versionCode > (BaseApp.getInstance().versionCode() ?: Long.MAX_VALUE) &&
            SystemClock.elapsedRealtime() - startElapsedTime < timeout
    }

    /** 获取APK文件名（包含包名和版本号） */
    private fun getFileName(): String {
        // downloadTo appends .apk to this name.
        return "${BaseApp.getInstance().packageName}_$versionCode"
    }

    /**
     * 下载APK文件
     *
     * @param repository 数据仓库
     * @param callback 下载过程回调
     */
    suspend fun downloadTo(repository: ProfileRepository, callback: (DownloadCallbacks.() -> Unit)) {
        withContext(Dispatchers.IO) {
            // The caller's lambda registers its listeners before any work starts.
            val callbacks = DownloadCallbacks().apply(callback)
            var targetFile: File? = null
            runCatching {
                val fileName = getFileName()
                val apkFile = File(BaseApp.getInstance().cacheDir, "$fileName.apk")
                targetFile = apkFile
                // A cached file whose hash matches skips the network. Returning from withContext
                // also skips onSuccess and onFailure, so the file is reported only here.
                if (apkFile.exists() && apkFile.verifySHA256(apkHashCode)) {
                    callbacks.notifyProgress(1.0)
                    callbacks.notifyFile(apkFile)
                    return@withContext
                }
                apkFile.parentFile?.mkdirs()

                repository.downloadFile(url).run {
                    // 开始下载
                    val body: ResponseBody? = body()
                    val sha256: String? = if (body != null) {
                        // contentLength is -1 when the server sends no length, and the declared
                        // fileSize is used instead as the progress total.
                        val totalBytes = if (body.contentLength() != -1L) {
                            body.contentLength()
                        } else {
                            fileSize
                        }
                        // 下载文件，同时计算SHA256
                        val hex = HashingSource.sha256(body.source()).use { source ->
                            apkFile.sink().buffer().use { sink ->
                                var bytesDone: Long = 0L
                                var readBytes: Long
                                val chunkSize = 8 * 1024L
                                val cache = Buffer()
                                // Reads up to 8 KiB per pass while HashingSource updates the
                                // SHA-256, so the file is written and hashed in one pass. Example:
                                // after 8192 of 16384 bytes, progress is 0.5.
                                while ((source.read(cache, chunkSize).also { readBytes = it }) != -1L) {
                                    sink.write(cache, readBytes)
                                    bytesDone += readBytes
                                    val progress = bytesDone.toDouble() / totalBytes
                                    callbacks.notifyProgress(progress)
                                }
                            }
                            source.hash.hex()
                        }
                        body.closeQuietly()
                        hex
                    } else {
                        null
                    }
                    // A missing body becomes an ApiException carrying the HTTP code and error
                    // text, which sends control to onFailure.
                    sha256 ?: throw ApiException(code(), errorBody()?.string())
                }
            }.onFailure {
                Timber.tag("VersionInfo").e("downloadTo: $it")
                // Removes a partly written file before the error is reported.
                targetFile?.delete()
                callbacks.notifyError(it)
            }.onSuccess {
                // The comparison ignores hex case. A mismatch reports a localized verification
                // error instead of the file.
                if (hashMatches(it)) {
                    callbacks.notifyFile(targetFile!!)
                } else {
                    callbacks.notifyError(
                        ApiException(errMsg = BaseApp.getInstance().getString(
                            R.string.nova_community_verification_failed
                        ))
                    )
                }
            }
        }
    }

    private fun hashMatches(sha256: String): Boolean {
        return sha256.equals(this.apkHashCode, ignoreCase = true)
    }
}

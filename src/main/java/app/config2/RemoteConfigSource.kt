/*
 * Downloads a signed config package over HTTP into a temp_file, then reads its header and checks
 * the signature over the body against the public key. When the signature checks out, it writes the
 * body alone to a temp_config file and deletes the download. get wraps the outcome in a
 * DownloadResult whose ConfigData comes from the update item, not from the header. Each stage
 * reports a numeric step to the optional ConfigTask, and every failure ends in false with a null
 * path. read goes through an Attachment built lazily around this supplier.
 */
package app.config2

import app.condition.ConfigData
import app.condition.UpdateConfigItem
import app.config.IoSupplier
import app.http.HttpClient
import app.http.HttpRequest
import app.http.HttpResponse
import app.log.SignatureVerifier
import app.stat.ConfigTask
import app.update.ConfigManager
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException

class RemoteConfigSource(
    private val dirConfig: ConfigManager,
    private val client: HttpClient,
    private val stat: ConfigTask?,
    private val configItem: UpdateConfigItem,
    private val publicKey: String,
    private val retryTimeOut:Int,
) : IoSupplier<UpdateConfigItem, DownloadResult> {

    override fun get(): DownloadResult {
        val downloadPath = downloadConfig()
        val (success, path) = verifyAndExtract(downloadPath)
        // Missing item fields default to an empty id, type 0 and version -1.
        val configId: String = configItem.configId ?: ""
        val configType: Int = configItem.configType ?: 0
        val version: Int = configItem.configVersion ?: -1
        return DownloadResult(success, path, ConfigData(configId, configType, version))
    }

    fun getSourceUrl(): String {
        // Returns the config id as text, which becomes "null" when the id is absent; it keys the
        // temp_config path below.
        return configItem.configId.toString()
    }

    @Throws(IOException::class)
    fun read(): DownloadResult {
        return lazyLoader.value.get()
    }

    private val lazyLoader = lazy {
        object : Attachment<UpdateConfigItem, DownloadResult>(this) {}
    }

    companion object {
        private const val READ_TIMEOUT_MS = 10000
        /**
         * Caps the write timeout, for example a retryTimeOut of 45000 is sent as 30000 while 5000
         * passes unchanged.
         */
        private const val WRITE_TIMEOUT_MAX = 10 * 3000
    }

    private fun downloadConfig(): String? {
        return try {
            // A missing source URL returns null without reporting any error.
            val configUrl = configItem.sourceUrl ?: return null
            stat?.report(0)
            val request = HttpRequest.Builder()
                .url(configUrl)
                .timeouts(READ_TIMEOUT_MS, if (retryTimeOut <= WRITE_TIMEOUT_MAX) retryTimeOut else WRITE_TIMEOUT_MAX, -1)
                .build()
            val response: HttpResponse = client.execute(request)
            // Any non-successful response returns null and writes no file.
            if (response.isSuccessful()) {
                val tempFilePath = dirConfig.resolveConfig(
                    configItem.configId ?: "",
                    configItem.configVersion ?: -1,
                    fileName = "temp_file"
                )
                File(tempFilePath).run {
                    sink().buffer().use { sink ->
                        response.body?.let(sink::write)
                        sink.flush()
                    }
                    tempFilePath
                }
            } else null
        } catch (e: Exception) {
            // Every exception, including those from the HTTP client, is reported and turned into a
            // null path.
            stat?.error(e)
            null
        }
    }

    private fun verifyAndExtract(filePath: String?): Pair<Boolean, String?> {
        // A null path from a failed download skips straight to false with a null path.
        if (filePath != null) {
            var openedSource: java.io.Closeable? = null
            try {
                stat?.report(1)
                // Header: two shorts, header length, config id, version, type and signature; the rest is the config body
                val bufferedSource = File(filePath).source().buffer()
                openedSource = bufferedSource
                bufferedSource.readShort()
                bufferedSource.readShort()
                val headerSize = bufferedSource.readInt()
                val cidSize = bufferedSource.readShort().toInt()
                bufferedSource.readByteArray(cidSize.toLong())
                val configVersion = bufferedSource.readInt()
                bufferedSource.readByte()
                // headerSize counts the bytes after itself: 2 for the id length, the id, 4 for
                // version, 1 for type, then the signature; for example 300 with a 10-byte id
                // leaves 283 signature bytes.
                val signSize = headerSize - 2 - cidSize - 4 - 1
                val signMsg = bufferedSource.readByteArray(signSize.toLong())
                // Everything after the signature is read to end of file and is the only data the
                // signature is checked against.
                val unSignConfig = bufferedSource.readByteArray()

                bufferedSource.close()
                val expectedSign = SignatureVerifier.verify(
                    unSignConfig,
                    signMsg,
                    publicKey,
                )
                if (expectedSign) {
                    // The header version decides this path, while the returned ConfigData carries
                    // the item's version.
                    val tempPath = dirConfig.resolveConfig(
                        getSourceUrl(),
                        configVersion,
                        fileName = "temp_config"
                    )
                    with(File(tempPath).sink().buffer()) {
                        write(unSignConfig)
                        flush()
                        close()
                    }

                    // The download is deleted only on success; a failed check leaves it on disk.
                    File(filePath).delete()
                    return true to tempPath
                } else {
                    // A bad signature reports -101 and an error, then fails.
                    stat?.report(-101)
                    stat?.error(IllegalArgumentException("配置项文件头部签名校验失败....请检查下载配置项文件是否正常"))
                    return false to null
                }
            } catch (e: Exception) {
                // Closes the source if the exception came before the explicit close; runCatching
                // keeps a failing close from escaping.
                runCatching { openedSource?.close() }
                stat?.error(e)
            }
        }
        return false to null
    }

}

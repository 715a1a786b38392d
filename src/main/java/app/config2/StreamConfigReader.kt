/*
 * Reads a signed config package from a stream, skips it when it is already present, and otherwise
 * checks its signature and writes the body to a temp_config file. The config id from the header
 * must be a plain name before it reaches the config manager. A package already loaded at that
 * version, or one no newer than an existing file, returns no trace. A valid package creates a
 * trace through newTrace and records its version with the manager. get maps a trace to a
 * successful DownloadResult and anything else to failure with an empty path. The stream is closed
 * on every path.
 */
package app.config2

import app.condition.ConfigData
import app.condition.ConfigTrace
import app.config.IoSupplier
import app.log.SignatureVerifier
import app.update.ConfigManager
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.io.InputStream

class StreamConfigReader(
    private val dirConfig: ConfigManager,
    private val inputStream: InputStream,
    private val publicKey: String,
    private val newTrace: (configId: String) -> ConfigTrace,
) : IoSupplier<InputStream, DownloadResult> {

    /**
     * Holds the config id of the last parsed package, not a file path.
     */
    private var lastPath: String = ""
    private val parserLazy = lazy {
        object : Attachment<InputStream, DownloadResult>(this) {}
    }

    @Throws(IOException::class)
    override fun get(): DownloadResult {
        val trace = parseStream(inputStream)
        return if (trace == null) {
            // Covers every skip, parse error or rejected signature alike.
            DownloadResult(false, "", null)
        } else {
            DownloadResult(true, trace.configPath, ConfigData(trace.configId, trace.configType, trace.configVersion))
        }
    }

    private fun parseStream(inputStream: InputStream?): ConfigTrace? {
        if (inputStream != null) {
            try {
                // Header: two shorts, header length, config id, version, type and signature; the rest is the config body
                val bufferedSource = inputStream.source().buffer()
                bufferedSource.readShort()
                bufferedSource.readShort()
                val headerSize = bufferedSource.readInt()
                val cidSize = bufferedSource.readShort().toInt()
                val cid = bufferedSource.readByteArray(cidSize.toLong())
                val configVersion = bufferedSource.readInt()
                val configType = bufferedSource.readByte().toInt()
                // Same layout as the download header: for example headerSize 300 with a 10-byte id
                // leaves 283 signature bytes.
                val signSize = headerSize - 2 - cidSize - 4 - 1
                val signMsg = bufferedSource.readByteArray(signSize.toLong())
                val unSignConfig = bufferedSource.readByteArray()
                bufferedSource.close()

                // Kotlin decodes the id bytes as UTF-8.
                val configId = String(cid)
                // Rejects "." and "..", and any name containing a slash, backslash or NUL, before
                // the id is used to build paths.
                if (!isPlainName(configId)) {
                    return null
                }
                lastPath = configId

                if (dirConfig.isConfigLoaded(lastPath, configVersion)) {
                    return null
                }

                // The stored version's path is built with the incoming package's type.
                val difVersion = dirConfig.getConfigVersion(lastPath)
                val finalVersion = dirConfig.resolveConfig(
                    lastPath,
                    difVersion,
                    configType
                )

                // For example, stored 5, incoming 4 and the file exists: a trace records version 5
                // and the existing path, yet null is returned and no signature is checked.
                if (difVersion >= configVersion && File(finalVersion).exists()) {
                    newTrace(lastPath).apply {
                        this.configType = configType
                        this.configVersion = difVersion
                        this.configPath = finalVersion
                    }
                    return null
                }

                if (!SignatureVerifier.verify(unSignConfig, signMsg, publicKey)) {
                    return null
                }

                val tempPath = dirConfig.resolveConfig(
                    lastPath,
                    configVersion,
                    fileName = "temp_config"
                )

                File(tempPath).apply {
                    with(sink().buffer()) {
                        write(unSignConfig)
                        flush()
                        close()
                    }
                }

                return newTrace(lastPath).also { trace ->
                    trace.configType = configType
                    trace.configVersion = configVersion
                    trace.configPath = tempPath
                    // The stored version is raised only after the body has been written.
                    trace.dirConfig.updateConfigVersion(trace.configId, configVersion)
                }
            } catch (e: Exception) {
                // Any read, short header or write failure is swallowed as a null result.
                return null
            } finally {
                inputStream.close()
            }
        }
        // Without a stream there is nothing to parse, and the safe call makes this a no-op.
        inputStream?.close()
        return null
    }

    @Throws(IOException::class)
    fun read(): DownloadResult {
        return parserLazy.value.get()
    }

    private fun isPlainName(name: String): Boolean {
        // Guards against path traversal and embedded NULs in the config id.
        return name != "." && name != ".." && name.none { it == '/' || it == '\\' || it == '\u0000' }
    }
}

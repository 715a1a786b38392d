/*
 * Abstracts a source of raw bytes that may return null or fail with IOException.
 */
package app.config

import java.io.IOException

interface BytesSupplier {

    @Throws(IOException::class)
    fun readBytes(): ByteArray?
}

package app.fileio

import java.io.ByteArrayOutputStream

/**
 * The size argument is only the initial buffer capacity; the buffer still grows as needed.
 */
internal class ExposedBufferStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the internal buffer of the [ByteArrayOutputStream], without copying.
     *
     * **NOTE:** This array _may_ be larger than the content, use [toByteArray] to get only the actual data.
     */
    val buffer: ByteArray get() = buf
}

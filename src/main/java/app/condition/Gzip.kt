/*
 * Gzip compression and decompression of whole byte arrays on top of Okio, plus thin extension
 * wrappers that turn files and Java streams into Okio sinks and sources and layer gzip and
 * buffering on them. The wrappers are meant to be chained in order: stream to sink, sink to gzip,
 * gzip to buffer.
 */
package app.condition

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.GzipSink
import okio.GzipSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * Compresses this [ByteArray] with gzip and returns the result in a new byte array.
 */
fun ByteArray.gzip(): ByteArray {
    // The output buffer starts at the input size only as a capacity hint. It grows as needed.
    val result = ByteArrayOutputStream(this.size)
    // The inner use block closes the buffered gzip sink, which flushes it and writes the gzip
    // trailer. That must happen before toByteArray is read.
    result.use { bytesOut ->
        bytesOut.toSkin().toGzip().toBuffer().use { gzipSink ->
            gzipSink.write(this)
        }
    }
    // Reading happens only after the gzip chain is closed. Reading inside the inner block would
    // return a stream with no trailer.
    return result.toByteArray()
}

/**
 * Decompresses this [ByteArray] with gzip and returns the result in a new byte array.
 */
fun ByteArray.unGzip(): ByteArray {
    val bytesIn = ByteArrayInputStream(this)
    val gzipSource = GzipSource(bytesIn.source())
    val source = gzipSource.buffer()
    // readByteArray reads until the gzip stream is exhausted, and use closes the whole source
    // chain. Okio throws an IOException on input that is not valid gzip.
    val unGzippedData = source.use { it.readByteArray() }
    return unGzippedData
}

fun ByteString.sizes(): Int {
    return size
}

fun Sink.toBuffer():BufferedSink{
    return this.buffer()
}

fun Source.toBuffer():BufferedSource{
    return this.buffer()
}

fun Sink.toGzip(): GzipSink{
    return GzipSink(this)
}

fun Source.toGzip(): GzipSource{
    return GzipSource(this)
}

fun File.toSink(): Sink {
    return this.sink()
}

/**
 * 返回一个包装自[OutputStream]的[Sink]
 */
fun OutputStream.toSkin(): Sink = this.sink()

fun File.toSource(): Source {
    return this.source()
}

/**
 * 返回一个包装自[InputStream]的[Source]
 */
fun InputStream.toSource(): Source = this.source()

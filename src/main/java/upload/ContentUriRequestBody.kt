package upload

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Streams the content behind a content Uri as a request body of the given type. */
class ContentUriRequestBody(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val contentType: MediaType
) : RequestBody() {
    override fun contentType(): MediaType = contentType

    override fun contentLength(): Long =
        resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

    override fun writeTo(sink: BufferedSink) {
        resolver.openInputStream(uri)?.use { sink.writeAll(it.source()) }
    }
}

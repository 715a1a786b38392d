/*
 * Small HTTP layer over HttpURLConnection. A Builder collects the URL, headers and timeouts into
 * an HttpRequest. The default HttpClient opens a connection with them, reads the status, body and
 * headers into an HttpResponse, and disconnects in a finally block. NetworkCallback's default
 * reports connectivity through the app instance.
 */
package app.http

import app.base.BaseApp
import java.net.HttpURLConnection
import java.net.URL

class HttpRequest(
    val url: String, val headers: Map<String, String>, val connectTimeout: Int, val readTimeout: Int
) {
    class Builder {
        private var url = ""
        /**
         * Keeps insertion order, and setting the same name twice keeps the last value. build hands
         * this map itself to the request, not a copy.
         */
        private val headers = LinkedHashMap<String, String>()
        /**
         * Both timeouts default to 10000 ms, which is 10 seconds.
         */
        private var connectTimeout = 10000
        private var readTimeout = 10000

        fun url(url: String) = apply { this.url = url }
        fun header(name: String, value: String) = apply { headers[name] = value }

        /** Connect and read timeouts in ms; the write timeout is unused by the URL connection. */
        fun timeouts(connect: Int, read: Int, write: Int) = apply {
            // Zero or negative values keep the current timeout, so timeouts(0, 5000, 0) changes
            // only the read timeout.
            if (connect > 0) connectTimeout = connect
            if (read > 0) readTimeout = read
        }

        fun build() = HttpRequest(url, headers, connectTimeout, readTimeout)
    }
}

class HttpResponse(
    private val code: Int, private val message: String, private val headers: Map<String, String>, val body: ByteArray?
) {
    fun code() = code
    fun message() = message
    fun headers() = headers
    /**
     * Only 2xx codes count as success, so a 304 or a redirect code does not.
     */
    fun isSuccessful() = code in 200..299
}

/** The config client's transport. */
interface HttpClient {
    fun execute(request: HttpRequest): HttpResponse

    companion object {
        private val default = object : HttpClient {
            override fun execute(request: HttpRequest): HttpResponse {
                val conn = URL(request.url).openConnection() as HttpURLConnection
                try {
                    conn.connectTimeout = request.connectTimeout
                    conn.readTimeout = request.readTimeout
                    request.headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }
                    val code = conn.responseCode
                    // Codes below 400 read the normal stream and all others read the error stream,
                    // which may be null and then gives a null body.
                    val body = (if (code < 400) conn.inputStream else conn.errorStream)?.use { it.readBytes() }
                    // HttpURLConnection reports the status line under a null key, so it is
                    // dropped; repeated headers are joined with commas.
                    val headers = conn.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
                    return HttpResponse(code, conn.responseMessage ?: "", headers, body)
                } finally {
                    // Runs on success and on exceptions, releasing the connection either way.
                    conn.disconnect()
                }
            }
        }

        fun defaultClient(): HttpClient = default
    }
}

/** Tells the config client whether it may go to the network. */
interface NetworkCallback {
    val isConnected: Boolean

    companion object {
        private val default = object : NetworkCallback {
            override val isConnected: Boolean
                get() = util.isNetworkAvailable(BaseApp.instance)
        }

        fun defaultCallback(): NetworkCallback = default
    }
}

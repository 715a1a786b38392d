/*
 * Lazily builds one shared client with the signing interceptor and the same timeouts. Unlike
 * NetworkManager's clients, it has no cookie jar, disk cache or user-agent interceptor.
 */
package app.forum

import okhttp3.OkHttpClient
import app.network.SignInterceptor
import java.util.concurrent.TimeUnit

object OkHttpClientHolder {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(SignInterceptor())
            .connectTimeout(NetworkTimeouts.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(NetworkTimeouts.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(NetworkTimeouts.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }
}

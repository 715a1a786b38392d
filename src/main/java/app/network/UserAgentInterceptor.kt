/*
 * Adds the given User-Agent only to requests that lack one.
 */
package app.network

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = with(chain.request()) {
        // TextUtils.isEmpty treats a missing header as empty, so any non-empty header is kept.
        if (!TextUtils.isEmpty(header("User-Agent"))) {
            chain.proceed(this)
        } else {
            val builder = newBuilder().header("User-Agent", userAgent).build()
            chain.proceed(builder)
        }
    }
}

package app.forum

import android.content.Context
import ap.c_2
import ap.z_2
import app.common.util.AppInfo
import app.common.util.ForumConfig
import app.forum2.ForumCallAdapterFactory
import app.network.SignInterceptor
import app.network.UserAgentInterceptor
import app.network.gson.GsonConverterFactory
import app.util.createKeyValueStore
import app.util.normalizeHttpUrl
import community.network.RetrofitManager
import eq.u_2
import gq.k_2
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.TimeUnit
import yo.a_2 as JavaNetCookieJar

class NetworkManager(
    private val context: Context,
    private val config: ForumConfig
) {

    companion object InstanceFactory {
        @Volatile
        private var instance: NetworkManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set. Later
         * calls ignore their context and config and return the first instance.
         */
        fun getInstance(context: Context, config: ForumConfig): NetworkManager {
            if (instance == null) {
                synchronized(NetworkManager::class) {
                    if (instance == null) {
                        instance = NetworkManager(context, config)
                    }
                }
            }
            return instance!!
        }

        /**
         * Returns null until getInstance has run. Each call builds a new client instead of reusing
         * one.
         */
        fun getClient() = instance?.buildOkHttpClient()
    }

    private val cookieStore = createKeyValueStore("myCookies", true)

    fun buildOkHttpClient(): z_2 {
        return z_2
            .a_2()
            .f(JavaNetCookieJar(cookieManager))
            .a(SignInterceptor())
            .e(NetworkTimeouts.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .N(NetworkTimeouts.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .P(NetworkTimeouts.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .apply {
                // 12 MiB response cache
                d(c_2(context.cacheDir, 12L * 1024 * 1024))
                a(UserAgentInterceptor(AppInfo.userAgent))
            }
            .c()
    }

    fun addCookie(name: String, value: String, url: String = config.baseUrl) {
        // URI.create throws IllegalArgumentException when the normalized URL still isn't a valid
        // URI.
        val uri = URI.create(normalizeHttpUrl(url))
        val cookie = HttpCookie(name, value).apply {
            // Int.MAX_VALUE seconds is about 68 years, so the cookie effectively never expires.
            maxAge = Int.MAX_VALUE.toLong()
        }
        cookieStore.add(uri, cookie)
    }

    private fun buildRetrofit(baseUrl: String): u_2 {
        return u_2.b_2()
            .d(baseUrl)
            .b(k_2.f())
            .b(GsonConverterFactory.create())
            .a(ForumCallAdapterFactory.create())
            .g(buildOkHttpClient())
            .e()
    }

    /**
     * Must stay declared after cookieStore, because property initializers run in declaration
     * order.
     */
    private val cookieManager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)

    private val serviceCache = mutableMapOf<String, u_2>()

    /**
     * Each distinct baseUrl gets one buildRetrofit result, built on first use and reused after
     * that.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String = config.baseUrl): T {
        return serviceCache.getOrPut(baseUrl) { buildRetrofit(baseUrl) }
            .c(serviceClass)
    }

    fun setCookie(name: String, value: String) {
        // Goes through RetrofitManager.instance rather than this manager's cookieStore, and uses
        // config.cookieUrl instead of baseUrl.
        RetrofitManager.instance.addCookie(name, value, config.cookieUrl)
    }

    fun clearCookies() {
        cookieStore.removeAll()
    }
}

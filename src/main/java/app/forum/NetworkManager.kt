/*
 * Keeps one process-wide instance that builds OkHttp clients and Retrofit instances sharing one
 * cookie manager over cookieStore and one lazily created disk cache. createService keeps one
 * Retrofit per base URL, each with its own client from buildOkHttpClient. Cookies from addCookie
 * go straight into cookieStore, so every client sends them through JavaNetCookieJar, and
 * clearCookies empties that same store. getInstance(context, config) must run before getClient or
 * getInstance().
 */
package app.forum

import android.content.Context
import app.common.util.AppInfo
import app.common.util.ForumConfig
import app.forum2.ForumCallAdapterFactory
import app.network.SignInterceptor
import app.network.UserAgentInterceptor
import app.network.gson.GsonConverterFactory
import app.util.createKeyValueStore
import app.util.normalizeHttpUrl
import community.network.RetrofitManager
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.TimeUnit

class NetworkManager(
    private val context: Context,
    private val config: ForumConfig
) {

    companion object InstanceFactory {
        @Volatile
        private var instance: NetworkManager? = null

        /**
         * Double-checked locking on the class, with the volatile field making the instance visible
         * to other threads. Once the instance exists, later calls return it and ignore their
         * arguments.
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
         * Returns null until an instance exists, and otherwise builds a new client on each call.
         */
        fun getClient() = instance?.buildOkHttpClient()

        /**
         * Throws NullPointerException if called before getInstance(context, config).
         */
        fun getInstance(): NetworkManager = instance!!
    }

    private val cookieStore = createKeyValueStore("myCookies", true)

    /**
     * Created on the first client build and shared by every client this instance builds.
     */
    private val responseCache by lazy { Cache(context.cacheDir, 12L * 1024 * 1024) }

    fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient
            .Builder()
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addInterceptor(SignInterceptor())
            .connectTimeout(NetworkTimeouts.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(NetworkTimeouts.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(NetworkTimeouts.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .apply {
                // 12 MiB response cache
                cache(responseCache)
                addInterceptor(UserAgentInterceptor(AppInfo.getUserAgent()))
            }
            .build()
    }

    /**
     * A maxAge of Int.MAX_VALUE seconds means the cookie does not expire in practice. With the
     * default url, the cookie is filed under config.baseUrl.
     */
    fun addCookie(name: String, value: String, url: String = config.baseUrl) {
        val uri = URI.create(url.normalizeHttpUrl())
        val cookie = HttpCookie(name, value).apply {
            maxAge = Int.MAX_VALUE.toLong()
            // CookieManager sends no cookie without a path
            path = "/"
        }
        cookieStore.add(uri, cookie)
    }

    /**
     * Scalars is registered first, so String and primitive bodies go to it and everything else
     * falls through to Gson.
     */
    private fun buildRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .addCallAdapterFactory(ForumCallAdapterFactory.create())
            .client(buildOkHttpClient())
            .build()
    }

    /**
     * Initialized after cookieStore because it is declared later. buildOkHttpClient reads it, so
     * it must not run before construction finishes.
     */
    private val cookieManager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)

    private val serviceCache = mutableMapOf<String, Retrofit>()

    /**
     * Keyed only by base URL, so two service interfaces on the same URL share one Retrofit and one
     * client.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String = config.baseUrl): T {
        return serviceCache.getOrPut(baseUrl) { buildRetrofit(baseUrl) }
            .create(serviceClass)
    }

    /**
     * Unlike addCookie, this goes through RetrofitManager.serviceCreator and uses
     * config.cookieUrl.
     */
    fun setCookie(name: String, value: String) {
        RetrofitManager.serviceCreator.addCookie(name, value, config.cookieUrl)
    }

    fun clearCookies() {
        cookieStore.removeAll()
    }
}

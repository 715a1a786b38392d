/*
 * Process-wide holder for the NetworkManager that creates Retrofit services; init must be called
 * before any service is created, and shutdown clears its cookies.
 */
package community.network

import android.annotation.SuppressLint
import android.content.Context
import app.common.util.ForumConfig
import app.forum.NetworkManager

@SuppressLint("StaticFieldLeak")
object RetrofitManager {
    lateinit var serviceCreator: NetworkManager

    val instance get() = this

    fun init(context: Context, config: ForumConfig) {
        serviceCreator = NetworkManager.getInstance(context, config)
    }

    fun shutdown() {
        // This guard lets shutdown be called before init without throwing on the unset lateinit.
        if (this::serviceCreator.isInitialized)
            serviceCreator.clearCookies()
    }
}

package app.context

import android.content.Context
import ap.z_2
import app.base.BaseApp
import app.forum.NetworkManager
import app.forum.OkHttpClientHolder
import app.image3.ImageCacheLoader

/**
 * Holds the application context and sets up the shared image loader.
 */
object AppContextHolder {

    lateinit var applicationContext: Context

    fun init(context: Context) {
        // Keeps the application context rather than the caller's, so an activity is not retained.
        applicationContext = context.applicationContext
        // Until BaseApp is ready, a fresh client is used instead of the shared ones.
        val client: z_2 = if (BaseApp.isInitialized()) {
            NetworkManager.InstanceHolder.getOrNull() ?: OkHttpClientHolder.instance.client
        } else {
            z_2()
        }
        b7.a_2.b(ImageCacheLoader.init(applicationContext, client))
    }
}

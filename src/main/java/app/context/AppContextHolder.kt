/*
 * Stores the application context, then gives BigImageViewer an image loader whose OkHttp client
 * depends on whether the app instance exists.
 */
package app.context

import android.content.Context
import app.base.BaseApp
import app.forum.NetworkManager
import app.forum.OkHttpClientHolder
import app.image3.ImageCacheLoader
import com.github.piasy.biv.BigImageViewer
import okhttp3.OkHttpClient

/**
 * Holds the application context and sets up the shared image loader.
 */
object AppContextHolder {

    /**
     * lateinit: reading it before init throws.
     */
    lateinit var applicationContext: Context

    fun init(context: Context) {
        applicationContext = context.applicationContext
        val client: OkHttpClient = if (BaseApp.hasInstance()) {
            // Falls back to the shared holder client when the manager returns null.
            NetworkManager.getClient() ?: OkHttpClientHolder.client
        } else {
            OkHttpClient()
        }
        BigImageViewer.initialize(ImageCacheLoader.init(applicationContext, client))
    }
}

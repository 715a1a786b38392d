/*
 * Builds ExoPlayer media sources and routes remote video through a local HttpProxyCacheServer,
 * caching it on disk in the app cache's Video folder, up to 1 GiB. One shared instance comes from
 * getInstance. init must run before a remote URI reaches createMediaSource, because it creates the
 * cache that rewrites those URIs and sets the user agent. createMediaSource uses HLS for .m3u8
 * URIs and progressive HTTP for other http(s) URIs. Any other URI gets a plain DefaultDataSource
 * with no proxy.
 */
package app.media

import android.content.Context
import android.net.Uri
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File

class MediaPlayerManager {

    private val TAG = "MediaPlayerManager"

    companion object {
        @Volatile
        private var instance: MediaPlayerManager? = null

        /**
         * Returns the stored instance when there is one; otherwise creates and stores one while
         * holding the companion's lock.
         */
        fun getInstance(): MediaPlayerManager =
            instance ?: synchronized(this) { MediaPlayerManager().also { instance = it} }
    }

    /**
     * Placeholder user agent until init replaces it with one built from the package name.
     */
    private var mUserAgent = "community"
    @Volatile
    private var cache: HttpProxyCacheServer? = null

    private fun createCache(context: Context): HttpProxyCacheServer {
        // 1024 * 1024 * 1024L = 1,073,741,824 bytes; the L suffix makes the product a Long.
        var cacheSize = 1024 * 1024 * 1024L
        var cacheDir = getVideoCacheDir(context)
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(cacheDir)
            .maxCacheSize(cacheSize) // 1G cache
            .build()
    }

    private fun getProxyUrl(url: String): String? {
        return cache?.getProxyUrl(url)
    }

    private fun getVideoCacheDir(context: Context): File {
        return File(context.cacheDir, "Video")
    }

    /**
     * The HTTP factory carries mUserAgent, so sources built before init send the placeholder
     * agent.
     */
    private fun createDataSourceFactory(context: Context): DefaultDataSource.Factory {
        val httpFactory: DefaultHttpDataSource.Factory =
            DefaultHttpDataSource.Factory().setUserAgent(mUserAgent)
        return DefaultDataSource.Factory(context, httpFactory)
    }

    fun createMediaSource(context: Context, uri: String): MediaSource {
        // Tested before the http(s) branch, so an HLS playlist served over https goes to
        // HlsMediaSource and not ProgressiveMediaSource.
        return if (uri.endsWith(".m3u8")) {
            val mediaItem = MediaItem.fromUri(Uri.parse(getProxyUrl(uri)))
            HlsMediaSource.Factory(createDataSourceFactory(context))
                .createMediaSource(mediaItem)
        } else if (uri.startsWith("https://") || uri.startsWith("http://")) {
            val mediaItem = MediaItem.fromUri(Uri.parse(getProxyUrl(uri)))
            ProgressiveMediaSource.Factory(createDataSourceFactory(context))
                .createMediaSource(mediaItem)
        } else {
            // Non-HTTP URIs bypass both the proxy cache and the custom user agent.
            val mediaItem = MediaItem.fromUri(Uri.parse(uri))
            ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(mediaItem)
        }
    }

    fun init(context: Context) {
        cache = createCache(context)
        mUserAgent = Util.getUserAgent(context, context.packageName)
    }
}

// Stands in for com.danikula:videocache (HttpProxyCacheServer), which no registry here serves: the player
// streams straight from the given URL, with no local caching proxy.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** A file already cached under the cache directory is played from there; any other URL as given. */
    public String getProxyUrl(String url) {
        File cached = new File(cacheRoot, Integer.toHexString(url.hashCode()));
        return cached.isFile() ? android.net.Uri.fromFile(cached).toString() : url;
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}

package app.forum

import android.annotation.SuppressLint
import app.util.AppLogger
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * In-memory cookie store.
 *
 * @constructor creates a new in memory cookie store with diagnostic name [name].
 */
open class InMemoryCookieStore(
    private val name: String
) : CookieStore {

    /**
     * Keys come from normalizeUri, so there is one list per scheme and host. Insertion order fixes
     * the order of returned cookies. Every access takes lock except getCookiesByUri.
     */
    @get:JvmName("cookiesByUriMap")
    protected val cookiesByUri = LinkedHashMap<URI, ArrayList<HttpCookie>>()
    private val lock = ReentrantLock()

    /**
     * Get cookies but only if they match the given URI.
     * Must be called with the lock held.
     */
    private fun collectCookiesForUri(uri: URI): List<HttpCookie> {
        val toReturn = ArrayList<HttpCookie>()

        val it = cookiesByUri.keys.iterator()
        while (it.hasNext()) {
            val comparator = it.next()
            // Expired cookies found under a matching key are dropped from the store as a side
            // effect.
            if (comparator === uri || uri.compareTo(comparator) == 0) {
                val cookies = cookiesByUri[comparator]
                if (cookies != null) {
                    val cookieIT = cookies.iterator()
                    while (cookieIT.hasNext()) {
                        val thisCookie = cookieIT.next()
                        if (!thisCookie.hasExpired()) {
                            // Duplicates are judged by HttpCookie.equals.
                            if (!toReturn.contains(thisCookie)) {
                                toReturn.add(thisCookie)
                            }
                        } else {
                            cookieIT.remove()
                        }
                    }
                }
            }
        }

        return toReturn
    }

    /**
     * Get cookies but only if they match the host of the given URI.
     * Must be called with the lock held.
     */
    private fun collectCookiesForHost(uri: String): List<HttpCookie> {
        val toRemove = ArrayList<HttpCookie>()
        val toReturn = ArrayList<HttpCookie>()

        // Every URI's list is scanned, so a cookie stored under another host is still returned
        // when its domain matches.
        for ((_, value) in cookiesByUri) {
            val cookies = value

            for (cookie in cookies) {
                val domain = cookie.getDomain()
                // Version 0 cookies use the lenient check below; version 1 cookies use the RFC
                // 2965 check; any other version never matches.
                if (((cookie.getVersion() == 0 && domainMatches(domain, uri))
                                || (cookie.getVersion() == 1 && HttpCookie.domainMatches(domain, uri)))
                        ) {
                    if (!cookie.hasExpired()) {
                        if (!toReturn.contains(cookie)) {
                            toReturn.add(cookie)
                        }
                    } else {
                        // Removal waits until the loop ends, because removing during a for-each
                        // would throw ConcurrentModificationException.
                        toRemove.add(cookie)
                    }
                }
            }

            for (cookie in toRemove) {
                cookies.remove(cookie)
            }

            toRemove.clear()
        }

        return toReturn
    }

    /**
     * Checks if the domain is a match for the host.
     *
     * @param domain The domain being checked
     * @param hostname The hostname of the server
     * @return true if the domain is a good match for the hostname
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun domainMatches(domain: String?, hostname: String?): Boolean {
        if (domain == null || hostname == null) {
            return false
        }

        // a ".local" domain matches any host without a dot (case-insensitive)
        val isLocalDomain = ".local".equals(domain, ignoreCase = true)
        if (isLocalDomain) {
            if (hostname.indexOf('.', 0) == -1) {
                return true
            }
        }

        // other domains need an embedded dot (ignoring a leading one) that is not the last char
        val dotIndex = domain.indexOf('.', if (domain.indexOf('.', 0) == 0) 1 else 0)
        if (!isLocalDomain && ((dotIndex == -1) || (dotIndex == domain.length - 1))) {
            return false
        }

        val n = domain.length
        val l = hostname.length
        val k = l - n

        if (k == 0) {
            return hostname.equals(domain, ignoreCase = true)
        } else if (k > 0) {
            val hostLast = hostname.substring(k)
            return hostLast.equals(domain, ignoreCase = true)
        } else if (k == -1) {
            if (domain[0] == '.') {
                val domainSubstring = domain.substring(1)
                return hostname.equals(domainSubstring, ignoreCase = true)
            }
        }

        return false
    }

    override fun add(uri: URI?, cookie: HttpCookie?) {
        if (cookie == null) {
            AppLogger.infoWithTag(
                javaClass.simpleName,
                "tried to add null cookie in cookie store named $name. Doing nothing."
            )
            return
        }

        if (uri == null) {
            AppLogger.infoWithTag(
                javaClass.simpleName,
                "tried to add null URI in cookie store named $name. Doing nothing."
            )
            return
        }

        lock.lock()
        try {
            // Path, port, query and fragment are dropped, so all cookies for one scheme and host
            // share a list.
            val normalizedUri = normalizeUri(uri)
            storeCookie(normalizedUri, cookie)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Store a cookie for the given normalized URI, replacing an equal one.
     * Must be called with the lock held.
     */
    private fun storeCookie(uri: URI, cookie: HttpCookie) {
        val oldCookies = cookiesByUri[uri]
        if (oldCookies != null) {
            // Remove then add replaces an equal cookie with the new one and moves it to the end.
            oldCookies.remove(cookie)
            oldCookies.add(cookie)
        } else {
            val cookies = ArrayList<HttpCookie>()
            cookies.add(cookie)
            cookiesByUri[uri] = cookies
        }
    }

    override fun get(uri: URI?): List<HttpCookie> {
        if (uri == null) {
            AppLogger.infoWithTag(
                javaClass.simpleName,
                "getting cookies from cookie store named $name for null URI results in empty list"
            )
            return emptyList()
        }

        val toReturn = ArrayList<HttpCookie>()

        lock.lock()
        try {
            val uriHost = uri.host

            // get all cookies that domain match the URI
            if (uriHost != null) {
                // Domain-matched cookies come first; the exact-URI ones are appended only when not
                // already present.
                toReturn.addAll(collectCookiesForHost(uriHost))
            }

            // get any cookies that matched the URI exactly
            val uriCookies = collectCookiesForUri(normalizeUri(uri))

            // add the new cookies, but ONLY if they don't match one already added
            val toAdd = ArrayList<HttpCookie>()
            for (cookie in uriCookies) {
                if (!toReturn.contains(cookie)) {
                    toAdd.add(cookie)
                }
            }
            toReturn.addAll(toAdd)
        } finally {
            lock.unlock()
        }

        return toReturn
    }

    override fun getCookies(): MutableList<HttpCookie?> {
        val rt = ArrayList<HttpCookie?>()

        lock.lock()
        try {
            // filter out expired cookies as a side effect
            for (cookies in cookiesByUri.values) {
                val it = cookies.iterator()
                while (it.hasNext()) {
                    val cookie = it.next()
                    if (cookie.hasExpired()) {
                        it.remove()
                    } else if (!rt.contains(cookie)) {
                        rt.add(cookie)
                    }
                }
            }
        } finally {
            lock.unlock()
        }

        // Callers get a snapshot; changing it throws UnsupportedOperationException.
        return Collections.unmodifiableList(rt)
    }

    override fun getURIs(): MutableList<URI?> {
        lock.lock()
        try {
            val tempList = java.util.ArrayList<URI?>(cookiesByUri.keys)
            tempList.remove(null)
            return Collections.unmodifiableList(tempList)
        } finally {
            lock.unlock()
        }
    }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        var rv = false

        if (cookie == null) {
            AppLogger.infoWithTag(
                javaClass.simpleName,
                "tried to remove null cookie from cookie store named $name. Doing nothing."
            )
            // A null argument still returns true.
            return true
        }

        if (uri == null) {
            AppLogger.infoWithTag(
                javaClass.simpleName,
                "tried to remove null URI from cookie store named $name. Doing nothing."
            )
            return true
        }

        lock.lock()
        try {
            // Only the list under this normalized key is searched; a cookie stored under another
            // host stays.
            val cookies = cookiesByUri[normalizeUri(uri)]
            if (cookies != null) {
                rv = cookies.remove(cookie)
            }
        } finally {
            lock.unlock()
        }

        return rv
    }

    override fun removeAll(): Boolean {
        var rv: Boolean

        lock.lock()
        try {
            // True whenever any key existed, even if its list was empty.
            rv = !cookiesByUri.isEmpty()
            cookiesByUri.clear()
        } finally {
            lock.unlock()
        }

        return rv
    }

    internal fun normalizeUri(uri: URI): URI {
        return try {
            // A missing scheme defaults to "http". On URISyntaxException the raw URI is kept as
            // the key, and only a compareTo match in collectCookiesForUri finds it again.
            URI(uri.scheme ?: "http", uri.host, null, null, null)
        } catch (e: URISyntaxException) {
            uri
        }
    }

    /**
     * Internal access to the in-memory cookies map.
     * Access is not synchronized.
     */
    fun getCookiesByUri(): LinkedHashMap<URI, ArrayList<HttpCookie>> {
        // This is the live map, so changes made through it go straight into the store.
        return cookiesByUri
    }

}

/*
 * Mirrors the in-memory cookie store into the SharedPreferences file "cookie", where each
 * normalized URI string maps to a JSON array of that URI's cookies. add and remove first update
 * the superclass and then rewrite or delete that URI's entry. Both run under a lock on
 * preferences, so the stored entry matches the in-memory list. The init block reloads every entry
 * into cookiesByUri during construction.
 */
package app.forum

import android.content.Context
import android.content.SharedPreferences
import app.base.BaseApp
import app.util.AppLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpCookie
import java.net.URI

class PersistentCookieStore(private val cookieStoreName: String) : InMemoryCookieStore(cookieStoreName) {

    /**
     * Returns true whatever the superclass returned, and clears every key in the file.
     */
    override fun removeAll(): Boolean {
        synchronized(preferences) {
            super.removeAll()
            preferences.edit().clear().apply()
        }
        return true
    }

    override fun add(uri: URI?, cookie: HttpCookie?) {
        synchronized(preferences) {
            super.add(uri, cookie)
            if (uri != null) {
                val index = normalizeUri(uri)
                val cookies = cookiesByUri[index]
                // If no list exists for the URI after super.add, the stored entry is left
                // unchanged.
                if (cookies != null) {
                    preferences.edit()
                        .putString(index.toString(), gson.toJson(ArrayList(cookies)))
                        .apply()
                }
            }
        }
    }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        synchronized(preferences) {
            val isRemoved = super.remove(uri, cookie)
            if (uri != null) {
                val index = normalizeUri(uri)
                val cookies = cookiesByUri[index]
                // If no list is left, the key is deleted; otherwise the remaining list is written
                // back.
                if (cookies == null) {
                    preferences.edit().remove(index.toString()).apply()
                } else {
                    preferences.edit().putString(index.toString(), gson.toJson(ArrayList(cookies))).apply()
                }
            }
            return isRemoved
        }
    }

    /**
     * Always the file named "cookie", whatever cookieStoreName is. It is declared before init, so
     * it is already set when init runs.
     */
    val preferences: SharedPreferences = BaseApp.instance.getSharedPreferences("cookie", Context.MODE_PRIVATE)

    private val gson = Gson()

    private val logTag = "SpCookieStore"

    /**
     * This subclass lets Gson see ArrayList<HttpCookie>, including its element type, at runtime.
     */
    private class CookieListTypeToken : TypeToken<ArrayList<HttpCookie>>()

    // Restores the cookies persisted per URI into the in-memory store
    init {
        preferences.all?.forEach {
            // A failing entry, such as a key that is not a valid URI, is logged and skipped, and
            // the other entries still load.
            try {
                val value = it.value ?: return@forEach
                val uri = URI.create(it.key as String)
                val type = CookieListTypeToken().type
                val cookies: ArrayList<HttpCookie> = gson.fromJson(value.toString(), type)
                cookiesByUri[uri] = cookies
            } catch (e: Throwable) {
                AppLogger.errorWithThrowable(logTag, "Error while loading key = ${it.key}, from cookie store named $cookieStoreName", e)
            }
        }
    }
}

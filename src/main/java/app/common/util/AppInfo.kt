/*
 * Supplies the common header set for OkHttp requests and keeps the session token in memory, backed
 * by DataStore. Strings such as the user agent and screen size are built once, when the object is
 * first touched, so BaseApp must already exist by then. Model and language are computed on first
 * use and then fixed, while time zone, network type and country are read on every call.
 */
package app.common.util

import android.os.Build
import okhttp3.Request
import app.base.BaseApp
import app.datastore.DataStore
import app.util.NetworkTypeHelper
import app.util.getScreenHeight
import app.util.getScreenWidth
import app.util.versionCode
import community.network.RetrofitManager

object AppInfo {
    /**
     * The part before the first dot is kept: "a.b.c" gives "a", while "app" has no dot and gives
     * "community".
     */
    private val packagePrefix = BaseApp.getInstance().packageName.substringBefore(".", "community")
    private val osVersionTag = "android${Build.VERSION.RELEASE}"
    private val userAgent = "${packagePrefix}/android/${BaseApp.getInstance().versionCode()}"
    private val screenSize = "${BaseApp.getInstance().getScreenWidth()}_${BaseApp.getInstance().getScreenHeight()}"
    private val appIdentifier = "${packagePrefix}${BaseApp.getInstance().versionCode()}"
    private val modelLazy = lazy { Build.MODEL.uppercase() }
    private val languageLazy = lazy { LocaleInfo.getLanguageTag() }
    private val countryLazy = lazy { LocaleInfo.getCountry() }
    private var cachedToken: String? = null

    fun addCommonParams(builder: Request.Builder): Request.Builder {
        return builder.apply {
            addHeader("model", getModel())
            addHeader("osVer", osVersionTag)
            addHeader("romV", Build.DISPLAY)
            addHeader("lang", getLanguage())
            // Sends an empty value when neither memory nor DataStore holds a token.
            addHeader("token", getToken())
            addHeader("tz", LocaleInfo.getTimeZoneId())
            addHeader("ua", BaseApp.getInstance().deviceId)
            addHeader("scrSz", screenSize)
            addHeader("nt", NetworkTypeHelper.networkType)
            addHeader("country", LocaleInfo.getCountry())
            addHeader("source", "APP")
        }
    }

    private fun getModel() = modelLazy.value
    private fun getLanguage() = languageLazy.value

    // Falls back to the persisted token and caches it when it is not empty.
    fun getToken() =
        cachedToken ?: DataStore.getString("account_token", "").also { if (it.isNotEmpty()) setToken(it) }

    fun getAppIdentifier() = appIdentifier

    fun getUserAgent() = userAgent

    /**
     * Both stores are cleared, so getToken returns empty until a token is set or saved again.
     */
    fun clearToken() {
        cachedToken = null
        DataStore.removeString("account_token")
    }

    fun setToken(token: String?) {
        cachedToken = token
    }

    /**
     * A null token clears only the cache, so the next getToken reloads the persisted one.
     */
    fun saveToken(token: String?) {
        cachedToken = token
        if (token != null) {
            RetrofitManager.apply {
                serviceCreator.addCookie("OPLUSCOMMUNITY-TOKEN", token)
                serviceCreator.setCookie("OPLUSCOMMUNITY-TOKEN", token)
            }
            DataStore.putString("account_token", token)
        }
    }
}

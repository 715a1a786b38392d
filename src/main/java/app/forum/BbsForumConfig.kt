/*
 * Supplies the app's forum configuration: site identity, service endpoints, a region key, an HTTP
 * version string, a video text provider and a list of host-name patterns. Only the base URL and
 * host are computed on demand. The base URL is read from DataStore on every access, and the host
 * is parsed from it each time, so changing the stored server link changes both. Each host pattern
 * matches its domain or any subdomain of it, and the list is rebuilt on every read.
 */
package app.forum

import app.common.util.ForumConfig
import app.datastore.DataStore
import app.util.CountFormatter
import app.util.VideoTextProvider
import java.util.regex.Pattern

/**
 * Kotlin object, so all callers share one instance; ForumProvider.getForum returns it.
 */
object BbsForumConfig : ForumConfig {
    /**
     * Fixed identifier that stays the same when the stored server link changes.
     */
    override val siteName: String = "oneplusbbs"
    override val host: String
        get() = java.net.URI(baseUrl).host
    override val baseUrl: String
        get() = DataStore.getValue("key_server_link", "https://bbs.vendor.example")
    /**
     * Constant rather than derived from baseUrl, so changing the stored server link leaves API
     * calls on this host.
     */
    override val apiUrl: String = "https://bbs-api-cn.vendor.example"
    /**
     * Also fixed, unlike baseUrl, so these pages keep this host whatever server link is stored.
     */
    override val personalInfoUrl: String = "https://bbs.vendor.example/wap/personalCollected"
    override val thirdPartyShareUrl: String = "https://bbs.vendor.example/wap/sharedList"
    override val regionKey: String = "overseasOPPOPlus"
    /**
     * Uses the existing CountFormatter rather than a new provider instance.
     */
    override val videoTextProvider: VideoTextProvider = CountFormatter
    /**
     * "h2" is the standard protocol identifier for HTTP/2.
     */
    override val httpVersion: String = "h2"

    // A new mutable list is built on every access
    override val trustedHostPatterns: List<Pattern>
        get() = arrayListOf(
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vendor\\.example$"),
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vendorgroup\\.example$"),
            // Google
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*forms\\.gle$"),
            // Zoom
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*zoom\\.us$"),
            // Yahoo
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*yahoo\\.com$"),
            // Reddit
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*reddit\\.com$"),
            // Microsoft Office
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*office\\.com$"),
            // LinkedIn
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*linkedin\\.com$"),
            // Discord
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*discord\\.com$"),
            // Twitch
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*twitch\\.tv$"),
            // Amazon
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*amazon\\.com$"),
            // Netflix
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*netflix\\.com$"),
            // TikTok
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*tiktok\\.com$"),
            // Yahoo Japan
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*yahoo\\.co\\.jp$"),
            // DuckDuckGo
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*duckduckgo\\.com$"),
            // MSN
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*msn\\.com$"),
            // eBay
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*ebay\\.com$"),
            // Weather.com
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*weather\\.com$"),
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vendorlink\\.example$"),
            // Microsoft
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*microsoftonline\\.com$"),
            // Bing
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*bing\\.com$"),
            // Telegram
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*t\\.me$"),
            // BiliBili
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*bilibili\\.com$"),
            // Naver
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*naver\\.com$"),
            // Vkontakte (VK)
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vk\\.com$"),
            // SurveyMonkey
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*surveymonkey\\.com$"),
            // AccuWeather
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*accuweather\\.com$"),
            // Docomo Japan
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*docomo\\.ne\\.jp$"),
            // Yahoo Japan
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*yahoo\\.co\\.jp$"),
            Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vendorcloud\\.example$"),
        )
}

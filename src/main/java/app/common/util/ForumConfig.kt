package app.common.util

import app.util.VideoTextProvider
import java.util.regex.Pattern

/**
 * The forum the app serves: its site, hosts and URLs. BaseApp.config holds the one in use.
 */
interface ForumConfig {
    val siteName: String
    val host: String
    val baseUrl: String
    val apiUrl: String
    val personalInfoUrl: String
    val thirdPartyShareUrl: String
    val regionKey: String
    val videoTextProvider: VideoTextProvider
    val httpVersion: String
    val trustedHostPatterns: List<Pattern>

    // Scheme of the app's own links
    val scheme: String
        get() = siteName

    // Links to these hosts open inside the app
    val linkPatterns: List<Pattern>
        get() = trustedHostPatterns

    // Cookies are set for the site itself
    val cookieUrl: String
        get() = baseUrl
}

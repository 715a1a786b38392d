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
    val favoritesUrl: String
    val sharedListUrl: String
    val regionKey: String
    val protocol: VideoTextProvider
    val httpVersion: String
    val trustedHostPatterns: List<Pattern>

    // Links to these hosts open inside the app
    val linkPatterns: List<Pattern>
        get() = trustedHostPatterns

    // Cookies are set for the site itself
    val cookieUrl: String
        get() = baseUrl
}

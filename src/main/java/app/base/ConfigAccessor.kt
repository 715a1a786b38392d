/*
 * Reads each setting from the running app's config on every access, so BaseApp.instance must
 * already be set; isHttp2Enabled is true only when httpVersion is exactly "h2".
 */
package app.base

import app.util.VideoTextProvider

object ConfigAccessor {
    val apiHost: String?
        get() = BaseApp.instance.config.apiUrl

    val imageHost: String?
        get() = BaseApp.instance.config.host

    val isHttp2Enabled: Boolean
        get() = BaseApp.instance.config.httpVersion == "h2"

    val environment: String?
        get() = BaseApp.instance.config.baseUrl

    val router: VideoTextProvider?
        get() = BaseApp.instance.config.videoTextProvider
}

/*
 * Maps each region to its base URL through CloudConfigEnv and wraps that URL's check-update
 * endpoint in a UrlConfigSource.
 */
package app.config

import app.config3.UrlConfigSource
import app.env.CloudConfigEnv
import app.log.LogUtils

enum class AreaCode(private val code: String) {
    CN("cn"),
    EU("eu"),
    SA("in"),
    SEA("sg"),
    ;

    fun resolveBaseUrl(): String {
        return try {
            when (this) {
                CN -> CloudConfigEnv.cnUrl()
                else -> CloudConfigEnv.regionUrl(this.code)
            }
        } catch (e: Throwable) {
            LogUtils.error("AreaCode", "无效的url, 请确保您已接入 cloudconfig-env 模块", e)
            ""
        }
    }

    fun newCheckUpdate(): UrlConfigSource {
        val checkUpdateUrl = areaUrl()
        return UrlConfigSource(checkUpdateUrl)
    }
}

/*
 * Lists the environments. DEV and TEST count as non-release. Update checks use ApiHost.api.
 */
package app.cloudconfig

import app.api.ApiHost

enum class EnvType {
    RELEASE,
    TEST,
    DEV;

    fun isNonRelease(): Boolean = when (this) {
        DEV, TEST -> true
        else -> false
    }

    fun getCheckUpdateUrl(): String {
        return ApiHost.api + "/v2/checkUpdate"
    }

}

/*
 * Detects a ROM whose OTA version name contains "hydrogen", reading the system property by
 * reflection once and caching the answer.
 */
package app.util

import org.joor.Reflect

object RomChecker {

    private var cachedHydrogen: Boolean? = null

    private fun getSystemProperty(key: String): String {
        // Any reflection failure yields an empty string, so the check reports false and that false
        // is cached too.
        return try {
            Reflect.on("android.os.SystemProperties")
                .call("get", key)
                .get<String>()
        } catch (e: Exception) {
            ""
        }
    }

    val isHydrogenOs: Boolean
        get() {
            if (cachedHydrogen == null) {
                val ota = getSystemProperty("ro.build.ota.versionname")
                cachedHydrogen = ota.contains("hydrogen", ignoreCase = true)
            }

            return cachedHydrogen == true
        }
}

package build

import android.os.Build

/** What the config server matches items on: the app, region, device and build. */
data class MatchConditions(
    val packageName: String,
    val regionCode: String,
    val model: String,
    val platformOsVersion: String,
    val buildNumber: String,
    val channelId: String,
    val brand: String = "",
    val adg: Int = 0,
    val customParams: Map<String, String> = emptyMap(),
    val versionCode: Int = 0,
    val platformAndroidVersion: Int = Build.VERSION.SDK_INT,
    val preview: Int = 0,
) {
    /** Dimension 0 sends every condition; dimension 1 leaves out the device (model and brand). */
    fun matchFor(dimen: Int): MatchConditions = if (dimen == 1) copy(model = "", brand = "") else this

    fun toParams(): Map<String, String> = mapOf(
        "package_name" to packageName, "region" to regionCode, "model" to model, "os_version" to platformOsVersion,
        "build_number" to buildNumber, "channel" to channelId, "brand" to brand, "adg" to adg.toString(),
    ) + customParams
}

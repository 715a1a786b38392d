package build

/**
 * APK构建键
 */
data class BuildKey(
    val productId: String,
    val channelId: String,
    val buildNo: String,
    val region: String,
    val adg: String,
    val customParams: Map<String, String>
)

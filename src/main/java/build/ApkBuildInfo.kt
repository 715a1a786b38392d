/*
 * Holds APK build parameters and turns them into a BuildKey for a given product, converting adg to
 * a string.
 */
package build

/**
 * APK构建信息类
 * 用于存储APK的构建相关参数
 * 每个实例拥有自己独立的自定义参数map
 */
data class ApkBuildInfo(
    val channelId: String = "0",
    val buildNo: String = "0",
    val region: String = "",
    val adg: Int = 0,
    val customParams: MutableMap<String, String> = mutableMapOf()
) {
    private var extra: String = ""

    /**
     * 生成BuildKey
     */
    fun createBuildKey(productId: String): BuildKey {
        return BuildKey(productId, channelId, buildNo, region, adg.toString(), customParams)
    }
}

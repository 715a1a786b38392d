/*
 * Maps span size multiples to pixel sizes and back; unlisted values and a null pixel size fall
 * back to the 18 px tier.
 */
package app.richtext3

// 将 span 的 size 变化映射为以下 3 个档（单位：px）及其对应的 scale
object FontScale {
    fun toPixelSize(multiple: Float): Int {
        return when (multiple) {
            0.875f -> 18
            1.125f -> 24
            1.375f -> 30
            else -> 18
        }
    }

    fun toMultiple(px: Int?): Float {
        return when (px ?: 18) {
            18 -> 0.875f
            24 -> 1.125f
            30 -> 1.375f
            else -> 0.875f
        }
    }
}

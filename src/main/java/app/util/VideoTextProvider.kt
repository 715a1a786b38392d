package app.util

/**
 * CountFormatter implements this for counts only; its other methods return empty or false.
 */
interface VideoTextProvider {
    fun formatCount(count: Long): String
    fun isVideoLink(videoLink: String?): Boolean
    fun getVideoTitle(videoLink: String?): String
    fun getDefaultTitle(): String
    fun getPlaceholder(): String
}

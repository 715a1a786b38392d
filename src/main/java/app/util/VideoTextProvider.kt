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

    /** The form of a video link that two links of the same video share; the link itself by default. */
    fun resolveUrl(videoLink: String?): String? = videoLink
}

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

    /** The video id that two links of the same YouTube video share; any other text as it is. */
    fun resolveUrl(videoLink: String?): String? = videoLink?.let {
        Regex("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/)([\\w-]{11})").find(it)?.groupValues?.get(1) ?: it
    }
}

package app.model

import android.os.Parcelable
import fa.c_2
import kotlinx.parcelize.Parcelize

/**
 * 社区数据扩展信息
 */
@Parcelize
data class ExtendBody(
    @c_2("url") val url: String,
    @c_2("type") private val type: String,
    @c_2("source") private val source: String,
) : Parcelable {
    /**
     * Only an exact, case-sensitive "image" type counts as an image.
     */
    fun isImage(): Boolean = type == "image"

    companion object {
        fun fromYoutubeUrl(url: String): ExtendBody = ExtendBody(url, "video", "youtube")
    }
}

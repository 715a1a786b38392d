/*
 * Parcelable media reference with a url plus private type and source strings, which are read only
 * by the image check and the YouTube video factory.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 社区数据扩展信息
 */
@Parcelize
data class ExtendBody(
    @SerializedName("url") val url: String,
    @SerializedName("type") private val type: String,
    @SerializedName("source") private val source: String,
) : Parcelable {
    fun isImage(): Boolean = type == "image"

    companion object {
        fun fromYoutubeUrl(url: String): ExtendBody = ExtendBody(url, "video", "youtube")
    }
}

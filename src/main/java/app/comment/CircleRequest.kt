/*
 * Parcelable record of a circle application. Gson maps JSON keys such as applyReason, nickname and
 * signature onto differently named Kotlin properties.
 */
package app.comment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("applyReason") val reason: String,
    @SerializedName("uid") val userId: Long,
    @SerializedName("nickname") val userName: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("signature") val introduce: String,
    @SerializedName("ctime") val createTime: Long,
    @SerializedName("status") val status: Int
) : Parcelable

package app.reward

import com.google.gson.annotations.SerializedName

/**
 * 勋章请求体参数。
 */
data class MedalBody(
    /**
     * 勋章id。
     */
    @SerializedName("id") val id: Long,
)

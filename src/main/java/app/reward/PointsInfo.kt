package app.reward

import com.google.gson.annotations.SerializedName

/**
 * 积分信息。
 */
data class PointsInfo(
    /**
     * 用户id。
     */
    @SerializedName("uid") val userId: String,
    /**
     * 积分数。
     */
    @SerializedName("amount") val amount: Long,
    /**
     * 用户所在国家/地区。
     */
    @SerializedName("countryCode") val countryCode: String,
    /**
     * 积分商店地址。
     */
    @SerializedName("storeUrl") val pointStoreUrl: String?,
)

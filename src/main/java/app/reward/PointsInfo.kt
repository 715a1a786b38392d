package app.reward

/**
 * 积分信息。
 */
data class PointsInfo(
    /**
     * 用户id。
     */
    @fa.c_2("uid") val userId: String,
    /**
     * 积分数。
     */
    @fa.c_2("amount") val amount: Long,
    /**
     * 用户所在国家/地区。
     */
    @fa.c_2("countryCode") val countryCode: String,
    /**
     * 积分商店地址。
     */
    @fa.c_2("storeUrl") val pointStoreUrl: String?,
)

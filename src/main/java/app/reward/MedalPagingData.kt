package app.reward

import com.google.gson.annotations.SerializedName

/**
 * 勋章分页数据。
 */
data class MedalPagingData(
    /**
     * 是否还有下一页。
     */
    @SerializedName("next") val hasMore: Boolean,
    /**
     * 勋章集合。
     */
    @SerializedName("medalBaseVOS") val data: List<MedalDetailDTO>?,
)

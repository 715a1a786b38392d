package app.reward

/**
 * 勋章分页数据。
 */
data class MedalPagingData(
    /**
     * 是否还有下一页。
     */
    @fa.c_2("next") val hasMore: Boolean,
    /**
     * 勋章集合。
     */
    @fa.c_2("medalBaseVOS") val data: List<MedalDetailDTO>?,
)

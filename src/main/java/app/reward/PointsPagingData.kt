package app.reward

/**
 * rows may be missing, so data can be null; next sets hasMore.
 */
data class PointsPagingData(
    @fa.c_2("next") val hasMore: Boolean,
    @fa.c_2("rows") val data: List<PointRecord>?,
)

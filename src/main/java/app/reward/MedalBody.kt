package app.reward

/**
 * 勋章请求体参数。
 */
data class MedalBody(
    /**
     * 勋章id。
     */
    @fa.c_2("id") val id: Long,
)
